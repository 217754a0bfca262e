/*
 * Builds a styled copy of the given text in which the two bracketed titles become ClickableSpans.
 * A tap on either calls the matching SpannerListener method, so the caller decides what each link
 * opens.
 */
package com.welvenix.jiepaiqi.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welvenix.jiepaiqi.interfaces.SpannerListener;

/**
 * Makes 《服务协议》 and 《隐私政策》 in the agreement text clickable links.
 */
public class SpannableUtil {

    public static SpannableStringBuilder setSpannable(Context context, String text, final SpannerListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        setLink(builder, text, "《服务协议》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onServiceClick();
            }
        });
        setLink(builder, text, "《隐私政策》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onYinSiClick();
            }
        });
        return builder;
    }

    // ClickableSpan draws its text in the link colour
    private static void setLink(SpannableStringBuilder builder, String text, String link, ClickableSpan span) {
        // Only the first occurrence is linked. When the title is not in the text, the text stays
        // plain and no span is added.
        int start = text.indexOf(link);
        if (start >= 0) {
            // Exclusive ends keep text typed right next to the link out of it.
            builder.setSpan(span, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
