/*
 * Requests runtime permissions from a fixed list and reports grants through one static listener.
 * requestMultiPermissions saves the listener, collects the missing permissions and either calls
 * back at once or asks the system in one batch with code 100. The activity must forward its result
 * to requestPermissionsResult, which reports each granted permission by its index in PERMISSIONS.
 */
package com.zenbelia.mall.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zenbelia.mall.global.SPMobileApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：请求码为权限在 PERMISSIONS 中的下标，全部授予时为 CODE_MULTI_PERMISSION
 */
public class PermissionUtils {

    /**
     * Larger than the last PERMISSIONS index (8), so it never collides with a per-permission code.
     */
    public static final int CODE_MULTI_PERMISSION = 100;

    /**
     * Order matters: a permission's position here is the code passed to onPermissionGranted, e.g.
     * CAMERA is 4.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * Only the most recent listener is kept; a second request before the first result replaces it.
     */
    private static PermissionGrant sGrant;

    public static boolean checkPermissionUtils(String permission) {
        return ContextCompat.checkSelfPermission(SPMobileApplication.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 一次请求所有未授予的权限；都已授予时直接回调 CODE_MULTI_PERMISSION
     */
    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        sGrant = grant;
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (!checkPermissionUtils(permission)) {
                denied.add(permission);
            }
        }
        // When nothing is missing no system dialog appears and the listener gets 100 right away.
        if (denied.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
            return;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), CODE_MULTI_PERMISSION);
    }

    /**
     * 由 Activity 的 onRequestPermissionsResult 转发：每个授予的权限回调其下标
     */
    public static void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or arriving before any requestMultiPermissions call,
        // are ignored.
        if (requestCode != CODE_MULTI_PERMISSION || sGrant == null) {
            return;
        }
        // Bounded by both arrays so differing lengths cannot overrun either one.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            // Denied entries are skipped, so the listener hears nothing about them.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            // A granted ACCESS_FINE_LOCATION, for example, matches index 5 and calls
            // onPermissionGranted(5).
            for (int code = 0; code < PERMISSIONS.length; code++) {
                if (PERMISSIONS[code].equals(permissions[i])) {
                    sGrant.onPermissionGranted(code);
                }
            }
        }
    }
}
