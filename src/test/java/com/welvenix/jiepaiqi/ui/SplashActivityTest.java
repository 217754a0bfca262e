/*
 * Checks the start screen. On a first start it shows the agreement panel: agree opens the main
 * screen and closes, and decline just closes. A stored false first-start flag skips straight to
 * the main screen, and the two links in the agreement text open the policy page.
 */
package com.welvenix.jiepaiqi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.constant.Constant;
import com.welvenix.jiepaiqi.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Finds the ClickableSpan that covers exactly the given link text, taps it, and returns the
     * intent that the tap started.
     */
    private static Intent clickLink(SplashActivity splash, String link) {
        TextView content = splash.findViewById(R.id.activity_splash_content);
        Spanned text = (Spanned) content.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Compares the spanned text itself, so this relies on SpannableUtil having placed the
            // span over the whole bracketed title.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) {
                span.onClick(content);
            }
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsAgreementAndAgreeOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.activity_splash_all).getVisibility());

        splash.findViewById(R.id.activity_splash_agree).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineClosesWithoutOpeningMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.activity_splash_no_agree).performClick();
        assertTrue(splash.isFinishing());
        // Refusing the agreement starts no activity at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedFlagSkipsAgreement() {
        // This is the flag MainActivity clears once storage access is granted.
        SharedPreferencesUtils.saveBooleanData(RuntimeEnvironment.getApplication(), Constant.firstEnter, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The panel is hidden and the main screen opens without any tap.
        assertEquals(View.GONE, splash.findViewById(R.id.activity_splash_all).getVisibility());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void policyLinksOpenPolicyPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent service = clickLink(splash, "《服务协议》");
        assertEquals(Constant.serviceUrl, service.getStringExtra("url"));
        assertEquals("服务协议", service.getStringExtra("title"));

        Intent yinSi = clickLink(splash, "《隐私政策》");
        // The privacy link starts the policy page, which is then built from that same intent to
        // check what it shows.
        assertEquals(YinSiActivity.class.getName(), yinSi.getComponent().getClassName());
        YinSiActivity page = Robolectric.buildActivity(YinSiActivity.class, yinSi).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.activity_yin_si_title)).getText().toString());
        // The page loads the url extra in its own WebView.
        assertEquals(Constant.yinSiUrl,
                shadowOf((WebView) page.findViewById(R.id.activity_yin_si_web)).getLastLoadedUrl());
        assertFalse(page.isFinishing());
        // The back icon finishes the page.
        page.findViewById(R.id.activity_yin_si_back).performClick();
        assertTrue(page.isFinishing());
    }
}
