/*
 * Drives the main metronome screen under Robolectric. Each test builds MainActivity, acts on its
 * views, and checks the permission request, stored settings, the signature and dot grids, tick
 * timing, sounds and media volume. The main looper is advanced by hand with idle, so tick times
 * are checked to the millisecond. The sound pool is reached through its private field so its
 * playbacks can be read.
 */
package com.welvenix.jiepaiqi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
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
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The application's AudioManager, so tests can preset the media volume before launch and read
     * back what the screen set.
     */
    private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.AUDIO_SERVICE);

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id a drawable was made from, which tells the on and off images apart.
     */
    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The resource each dot shows: R.mipmap.dian_on when lit. */
    private static int[] dots(MainActivity main) {
        GridView grid = main.findViewById(R.id.activity_main_dian);
        int[] dots = new int[grid.getAdapter().getCount()];
        for (int i = 0; i < dots.length; i++) {
            // A fresh view per position with no recycled view, so each one reflects its bean's
            // current state.
            dots[i] = imageRes((ImageView) grid.getAdapter().getView(i, null, grid));
        }
        return dots;
    }

    private static ShadowSoundPool soundPool(MainActivity main) throws Exception {
        // Reflection reaches the activity's private sound pool so the test can read its playbacks
        // and report the sound as loaded.
        Field field = MainActivity.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        return shadowOf((SoundPool) field.get(main));
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs the posted tasks that fall due, which is
        // how ticks are made to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void permissionGrantSkipsAgreementNextTime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launching the screen asks for storage write access with request code 200.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A refusal leaves the first-start flag unset, so the default true comes back.
        main.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(SharedPreferencesUtils.getBooleanData(main, Constant.firstEnter, true));
        // Granting clears the flag, which SplashActivityTest shows makes the next start skip the
        // agreement.
        main.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(SharedPreferencesUtils.getBooleanData(main, Constant.firstEnter, true));
    }

    @Test
    public void tappingSignatureRebuildsDots() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.activity_main_jiepai);
        // The nine signatures in grid order. 4/4 at index 2 starts selected and gives four dots.
        String[] names = {"2/4", "3/4", "4/4", "3/8", "6/8", "8/8", "5/4", "7/8", "9/8"};
        for (int i = 0; i < names.length; i++) {
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], cell.getText().toString());
            assertEquals(i == 2, cell.isSelected());
        }
        assertEquals(4, dots(main).length);

        // Tapping 6/8 at position 4 moves the highlight there and rebuilds the dots: six of them,
        // none lit.
        grid.performItemClick(null, 4, 4);
        for (int i = 0; i < names.length; i++) {
            assertEquals(i == 4, grid.getAdapter().getView(i, null, grid).isSelected());
        }
        int[] dots = dots(main);
        assertEquals(6, dots.length);
        for (int dot : dots) {
            assertEquals(R.mipmap.dian_off, dot);
        }
    }

    @Test
    public void playTicksLightDotsAndClick() throws Exception {
        // Set before launch so the screen starts from a media volume of 9.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((GridView) main.findViewById(R.id.activity_main_jiepai)).performItemClick(null, 1, 1);
        ShadowSoundPool sound = soundPool(main);
        // Reports the click sound as loaded; until then, ticks stay silent, as the next test
        // checks.
        sound.notifyResourceLoaded(R.raw.h, true);

        ImageView play = main.findViewById(R.id.activity_main_play);
        play.performClick();
        assertTrue(play.isSelected());
        // 3/4, tapped above, has three dots. Ticks at 960, 1920, 2880 and 3840 ms light dots 0, 1,
        // 2 and then 0 again.
        int[] lit = {0, 1, 2, 0};
        for (int beat = 0; beat < lit.length; beat++) {
            idle(959);
            // One millisecond before a tick, the sound count still equals the number of ticks
            // already played.
            assertEquals(beat, sound.getResourcePlaybacks(R.raw.h).size());
            idle(1);
            assertEquals(R.mipmap.dian_on, dots(main)[lit[beat]]);
        }
        // 9 of 15 gives the presenter's 0.6
        assertEquals(0.6f, sound.getResourcePlaybacks(R.raw.h).get(0).leftVolume, 0.001f);

        // Stopping keeps the count at four for two seconds, which is time for two more ticks at
        // this tempo.
        play.performClick();
        assertFalse(play.isSelected());
        idle(2000);
        assertEquals(4, sound.getResourcePlaybacks(R.raw.h).size());

        play.performClick();
        // Restarted, then paused: pausing the activity stops the ticks and clears the play
        // button's selected state.
        controller.pause();
        assertFalse(play.isSelected());
        idle(2000);
        assertEquals(4, sound.getResourcePlaybacks(R.raw.h).size());
    }

    @Test
    public void ticksBeforeSoundLoadsStayQuiet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the default 4/4 and no load report, the first tick still lights dot 0 at 960 ms but
        // makes no sound.
        main.findViewById(R.id.activity_main_play).performClick();
        idle(960);
        assertEquals(R.mipmap.dian_on, dots(main)[0]);
        assertFalse(soundPool(main).wasResourcePlayed(R.raw.h));
    }

    @Test
    public void tempoSeekBarSetsIntervalAndIsStored() throws Exception {
        SharedPreferencesUtils.saveIntData(RuntimeEnvironment.getApplication(), Constant.SUDU, 100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(" \u266A = 100", text(main, R.id.activity_main_andate));

        ((SeekBar) main.findViewById(R.id.activity_main_seekbar_andate)).setProgress(200);
        // Progress 200 reads as tempo 200 and is saved straight away.
        assertEquals(" \u266A = 200", text(main, R.id.activity_main_andate));
        assertEquals(200, SharedPreferencesUtils.getIntData(main, Constant.SUDU, 40));
        main.findViewById(R.id.activity_main_play).performClick();
        // At tempo 200 the first tick comes at 320 ms, so dot 0 is still off at 319.
        idle(319);
        assertEquals(R.mipmap.dian_off, dots(main)[0]);
        idle(1);
        assertEquals(R.mipmap.dian_on, dots(main)[0]);
    }

    @Test
    public void volumeSeekBarSetsMediaVolume() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Volume 6 of the stream maximum 15 shows as 40 %.
        assertEquals("40 % ", text(main, R.id.activity_main_volume));

        SeekBar seekBar = main.findViewById(R.id.activity_main_seekbar_volume);
        ImageView mute = main.findViewById(R.id.activity_main_mute);
        seekBar.setProgress(50);
        assertEquals("50 % ", text(main, R.id.activity_main_volume));
        // 50 % of 15 is 7.5, and the stream gets 7, so the fraction is dropped.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.mipmap.gray_checkbox_talk, imageRes(mute));
        seekBar.setProgress(0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Volume 0 switches the mute icon to the mute image.
        assertEquals(R.mipmap.gray_checkbox_mute, imageRes(mute));
        shadowOf(audio).setStreamMaxVolume(25);
        // With the maximum raised to 25, 100 % now sets 25. The maximum is therefore read when the
        // bar moves, not kept from launch.
        seekBar.setProgress(100);
        assertEquals(25, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void muteButtonTogglesMediaMute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView mute = main.findViewById(R.id.activity_main_mute);
        // Each tap flips the media stream's mute state, and the icon changes with it.
        mute.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.mipmap.gray_checkbox_mute, imageRes(mute));
        mute.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.mipmap.gray_checkbox_talk, imageRes(mute));
    }
}
