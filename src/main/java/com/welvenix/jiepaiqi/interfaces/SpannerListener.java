/*
 * Receives taps on the two links that SpannableUtil places in agreement text.
 */
package com.welvenix.jiepaiqi.interfaces;

public interface SpannerListener {

    void onServiceClick();

    void onYinSiClick();
}
