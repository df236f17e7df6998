package com.zenbelia.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * 手机相册选择器
 */
public class PhoneSelectHelper
{
    /**
     * 调起camera
     * @param activity
     */
    public static void openCamare( Activity activity)
    {
        // The request code is 909; callers must match 909 in onActivityResult.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(9 * 100 + 9);
    }

    /**
     * 调起camera
     *
     * @param fragment
     */
    public static void openCamare( Fragment fragment)
    {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .forResult(9 * 100 + 9);
    }

    /**
     * 打开图片单选页面，CODE为自己定义的用于回调的CODE
     * @param activity
     * @param CODE
     */
    public static void openSingleImg( Activity activity,int CODE)
    {
        // The single-select and multi-select pickers share these settings; change them together so
        // both behave the same.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif( false)// 是否显示gif图片 true or false
                .previewEggs( true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize( 100)// 小于多少kb的图片不压缩
                .forResult(CODE);//结果回调onActivityResult code
    }

    /**
     * 打开图片单选页面，CODE为自己定义的用于回调的CODE
     * @param fragment
     * @param CODE
     */
    public static void openSingleImg( Fragment fragment,int CODE)
    {
        PictureSelector.create( fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif( false)// 是否显示gif图片 true or false
                .previewEggs( true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize( 100)// 小于多少kb的图片不压缩
                .forResult(CODE);//结果回调onActivityResult code
    }

    /**
     * 打开图片多选，maxSelectNum为最大可选数，CODE为自己定义的用于回调的CODE
     * @param activity
     * @param maxSelectNum
     * @param CODE
     */
    public static void openMultipleImg( Activity activity,int maxSelectNum,int CODE)
    {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif( false)// 是否显示gif图片 true or false
                .previewEggs( true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize( 100)// 小于多少kb的图片不压缩
                .forResult(CODE); //结果回调onActivityResult code
    }

    /**
     * 打开图片多选，maxSelectNum为最大可选数，CODE为自己定义的用于回调的CODE
     * @param fragment
     * @param maxSelectNum
     * @param CODE
     */
    public static void openMultipleImg( Fragment fragment,int maxSelectNum,int CODE)
    {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif( false)// 是否显示gif图片 true or false
                .previewEggs( true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize( 100)// 小于多少kb的图片不压缩
                .forResult(CODE); //结果回调onActivityResult code
    }

    /**
     * 历史标记的数据，重新打选， 打开图片多选，maxSelectNum为最大可选数，CODE为自己定义的用于回调的CODE
     * @param selectList 图片集合
     * @param activity
     * @param maxSelectNum
     * @param CODE
     */
    public static void openMultipleImg( Activity activity,int maxSelectNum, List<LocalMedia> selectList,int CODE)
    {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif( false)// 是否显示gif图片 true or false
                .previewEggs( true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize( 100)// 小于多少kb的图片不压缩
                .selectionMedia(selectList)//是否传入已选图片
                .forResult(CODE); //结果回调onActivityResult code
    }

    /**
     * 历史标记的数据，重新打选， 打开图片多选，maxSelectNum为最大可选数，CODE为自己定义的用于回调的CODE
     * @param selectList
     * @param fragment
     * @param maxSelectNum
     * @param CODE
     */
    public static void openMultipleImg( Fragment fragment,int maxSelectNum, List<LocalMedia> selectList,int CODE)
    {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif( false)// 是否显示gif图片 true or false
                .previewEggs(  true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize( 100)// 小于多少kb的图片不压缩
                .selectionMedia(selectList)//是否传入已选图片
                .forResult(CODE); //结果回调onActivityResult code
    }

    /**
     * 清理缓存
     * @param context
     */
    public static void cleanCache( Context context){
        // Deletes the picker's cache files; compressed paths from earlier results may no longer
        // exist afterwards.
        PictureFileUtils.deleteCacheDirFile(context);
    }

    /**
     * 选择完后点击图片预览，结果页面删除或者添加要同步当前的状态
     * @param activity
     * @param position
     * @param selectList
     */
    public static void preViewImg( Activity activity,int position,List<LocalMedia> selectList)
    {
        // The position indexes into selectList and must be within its size.
        PictureSelector.create(activity).externalPicturePreview(position, selectList);
    }

    /**
     * 选择完后点击图片预览，结果页面删除或者添加要同步当前的状态
     * @param fragment
     * @param position
     * @param selectList
     */
    public static void preViewImg( Fragment fragment,int position,List<LocalMedia> selectList)
    {
        PictureSelector.create(fragment).externalPicturePreview(position, selectList);
    }

    /**
     * 获取拍照或者相册结果
     * @param data
     * @return
     */
    public static List<LocalMedia> onImageResult(Intent data){
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        return selectList;
    }


    /**
     * 获取第一张图片的路径，有压缩路径时优先返回压缩路径，没有结果时返回空串
     * @param data
     * @return
     */
    public static String getFirstFilePath(Intent data){
        List<LocalMedia> selectedimgPaths = onImageResult(data);
        String path = "";
        // An empty or null result gives an empty string, not null.
        if (null != selectedimgPaths && selectedimgPaths.size() != 0) {
            //有压缩
            if(selectedimgPaths.get(0).getCompressPath() != null){
                path = selectedimgPaths.get(0).getCompressPath();
            }else {
                //无压缩
                path = selectedimgPaths.get(0).getPath();
            }
        }
        return path;
    }

}
