/*
 * Stand-in for the PictureSelector library's entry point. Instead of its own gallery screens it
 * asks Android: openGallery(..).forResult(code) starts ACTION_GET_CONTENT for images and
 * openCamera(..).forResult(code) starts ACTION_IMAGE_CAPTURE, both with startActivityForResult.
 * obtainMultipleResult reads the returned Intent (its clip data and data uris, or a camera
 * thumbnail saved to the cache folder) into LocalMedia, with path and compressPath set to the
 * file path or uri string. Like the library, a multiple pick opened with selectionMedia(list)
 * returns that earlier selection followed by the new images, up to maxSelectNum.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context sAppContext;
    /** What the latest forResult asked for; obtainMultipleResult completes it. */
    private static List<LocalMedia> sPreselected = new ArrayList<>();
    private static int sMaxSelect;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        Context c = getContext();
        if (c != null) {
            sAppContext = c.getApplicationContext();
        }
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Context getContext() {
        return mActivity != null ? mActivity : (mFragment != null ? mFragment.getActivity() : null);
    }

    void startForResult(Intent intent, int requestCode, List<LocalMedia> preselected, int maxSelect) {
        synchronized (PictureSelector.class) {
            sPreselected = preselected == null ? new ArrayList<LocalMedia>() : new ArrayList<>(preselected);
            sMaxSelect = maxSelect;
        }
        try {
            if (mActivity != null) {
                mActivity.startActivityForResult(intent, requestCode);
            } else if (mFragment != null) {
                mFragment.startActivityForResult(intent, requestCode);
            }
        } catch (RuntimeException e) {
            // no gallery or camera app on this device: nothing is picked
        }
    }

    /** Shows one of the images in whatever viewer Android offers. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Context context = getContext();
        if (context == null || medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String where = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        if (where == null) {
            return;
        }
        Uri uri = where.startsWith("/") ? Uri.fromFile(new File(where)) : Uri.parse(where);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no viewer available
        }
    }

    /** The images an activity result carries; an empty list for no result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        int max;
        synchronized (PictureSelector.class) {
            // Unlike the library, which reads the picked list from the result intent, the earlier
            // selection and limit here come from the latest forResult in this process, so a result
            // read after another request gets that request's list.
            result.addAll(sPreselected);
            max = sMaxSelect;
        }
        List<String> paths = new ArrayList<>();
        List<String> types = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addUri(clip.getItemAt(i).getUri(), paths, types);
            }
        }
        addUri(data.getData(), paths, types);
        if (paths.isEmpty()) {
            // The library hands the camera a file to write the full photo into; this stub passes
            // none, so a camera shot is only the camera app's small thumbnail.
            String saved = saveCameraThumbnail(data.getExtras());
            if (saved != null) {
                paths.add(saved);
                types.add("image/jpeg");
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            if (max > 0 && result.size() >= max) {
                break;
            }
            boolean known = false;
            for (LocalMedia m : result) {
                if (paths.get(i).equals(m.getPath()) || paths.get(i).equals(m.getCompressPath())) {
                    known = true;
                }
            }
            if (!known) {
                LocalMedia media = new LocalMedia();
                media.setPath(paths.get(i));
                media.setCompressPath(paths.get(i));
                media.setPictureType(types.get(i));
                media.setMimeType(PictureMimeType.ofImage());
                result.add(media);
            }
        }
        return result;
    }

    private static void addUri(Uri uri, List<String> paths, List<String> types) {
        if (uri == null) {
            return;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        if (path == null || paths.contains(path)) {
            return;
        }
        paths.add(path);
        types.add(typeOf(uri));
    }

    private static String typeOf(Uri uri) {
        String type = null;
        try {
            if (sAppContext != null && "content".equals(uri.getScheme())) {
                type = sAppContext.getContentResolver().getType(uri);
            }
        } catch (RuntimeException e) {
            type = null;
        }
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (ext != null && !ext.isEmpty()) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            }
        }
        return type != null ? type : "image/jpeg";
    }

    /** A camera app without an output file returns a small bitmap under "data". */
    private static String saveCameraThumbnail(Bundle extras) {
        Object bitmap = extras == null ? null : extras.get("data");
        if (!(bitmap instanceof Bitmap) || sAppContext == null) {
            return null;
        }
        File file = new File(PictureFileUtils.getCacheDir(sAppContext),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
