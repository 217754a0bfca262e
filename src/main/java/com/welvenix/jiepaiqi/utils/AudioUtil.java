/*
 * Wraps the system AudioManager for the media stream and is kept as one shared instance.
 * getInstance builds it from the application context, and the getters and setters all act on
 * STREAM_MUSIC.
 */
package com.welvenix.jiepaiqi.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Volume and mute of the media stream.
 */
public class AudioUtil {
    private static AudioUtil instance;
    private Context mContext;
    private AudioManager mAudioManager;

    private AudioUtil(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // 同一个应用只用一个实例
        if (instance == null || instance.mContext != appContext) {
            // Rebuilt only on first use or when a different application context comes in. An
            // activity context is never kept, so the instance holds no activity.
            instance = new AudioUtil(appContext);
        }
        return instance;
    }

    public int getMediaMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMediaVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setMediaVolume(int volume) {
        // Flag 0 shows no system volume panel and plays no feedback sound.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public boolean isMute() {
        return mAudioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    public void setMute() {
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
    }

    public void cancelMute() {
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
    }
}
