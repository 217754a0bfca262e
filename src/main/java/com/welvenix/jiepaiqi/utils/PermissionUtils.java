package com.welvenix.jiepaiqi.utils;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Asks the remembered activity for storage access; the answer goes to its
 * onRequestPermissionsResult with the given request code.
 */
public class PermissionUtils {
    private static Activity mActivity;

    public PermissionUtils(Activity activity) {
        mActivity = activity;
    }

    public static void needPermission(int requestCode) {
        ActivityCompat.requestPermissions(mActivity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
