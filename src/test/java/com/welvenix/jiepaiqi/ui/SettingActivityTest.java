/*
 * Checks the settings screen. It covers opening the screen from the main screen, stepping the
 * tempo between 40 and 240 with each step stored, and the main screen picking up the new tempo
 * when it resumes. It also checks that the two policy rows open the policy page with the matching
 * address and title.
 */
package com.welvenix.jiepaiqi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.constant.Constant;
import com.welvenix.jiepaiqi.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tempoStepsAreStoredAndShownOnMainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.activity_main_more_app).performClick();
        // The more-app icon on the main screen starts SettingActivity, and that intent is reused
        // to build it.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing main here lets a later resume re-run its resume step, as returning to it would.
        main.pause();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals("40", text(setting, R.id.activity_setting_number));

        setting.findViewById(R.id.activity_setting_down).performClick();
        // With nothing stored the tempo starts at 40, which is also the lower bound, so a step
        // down changes nothing.
        assertEquals("40", text(setting, R.id.activity_setting_number));
        setting.findViewById(R.id.activity_setting_up).performClick();
        setting.findViewById(R.id.activity_setting_up).performClick();
        assertEquals("42", text(setting, R.id.activity_setting_number));
        // Each step is saved at once, not only when leaving the screen.
        assertEquals(42, SharedPreferencesUtils.getIntData(setting, Constant.SUDU, 40));

        setting.findViewById(R.id.activity_setting_back).performClick();
        assertTrue(setting.isFinishing());
        main.resume();
        // The main screen shows the new tempo after resuming, so it picks up the stored value
        // then.
        assertEquals(" \u266A = 42", text(main.get(), R.id.activity_main_andate));
    }

    @Test
    public void tempoStopsAtUpperBound() {
        SharedPreferencesUtils.saveIntData(RuntimeEnvironment.getApplication(), Constant.SUDU, 240);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.activity_setting_up).performClick();
        // 240 is the upper bound, so a step up there does nothing.
        assertEquals("240", text(setting, R.id.activity_setting_number));
        setting.findViewById(R.id.activity_setting_down).performClick();
        assertEquals(239, SharedPreferencesUtils.getIntData(setting, Constant.SUDU, 40));
    }

    @Test
    public void policyRowsOpenPolicyPages() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.activity_setting_yinsi).performClick();
        // getNextStartedActivity hands back the started intents one at a time, so each row's
        // intent is checked in turn.
        Intent yinSi = shadowOf(setting).getNextStartedActivity();
        assertEquals(YinSiActivity.class.getName(), yinSi.getComponent().getClassName());
        assertEquals(Constant.yinSiUrl, yinSi.getStringExtra("url"));
        assertEquals("隐私政策", yinSi.getStringExtra("title"));

        setting.findViewById(R.id.activity_setting_service).performClick();
        Intent service = shadowOf(setting).getNextStartedActivity();
        assertEquals(Constant.serviceUrl, service.getStringExtra("url"));
        assertEquals("服务协议", service.getStringExtra("title"));
    }
}
