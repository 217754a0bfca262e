/*
 * Sets an activity's status bar to colorPrimaryDark: with wraps the activity, and init changes its
 * window.
 */
package com.welvenix.jiepaiqi.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.welvenix.jiepaiqi.R;

/**
 * Colours the status bar of an activity's window.
 */
public class StatusBarUtils {
    private Activity mActivity;

    private StatusBarUtils(Activity activity) {
        mActivity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public void init() {
        // The status bar colour only takes effect while the window draws the system bar
        // backgrounds.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
    }
}
