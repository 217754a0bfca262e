/*
 * Runs the metronome screen: a time-signature grid, a row of beat dots, tempo and volume seek
 * bars, and mute, play and settings buttons. Playing is a loop. A handler message plays the click
 * sound, asks the presenter to rebuild the dots with the current beat highlighted, and the
 * presenter's call back into updateDianData posts the next message after intervalTime while play
 * is selected. The loop depends on shared fields: numCount, dianPosition, intervalTime and
 * loadComplete. onResume re-reads the saved tempo and stops playback, and onPause also stops it.
 */
package com.welvenix.jiepaiqi.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.adapter.DianAdapter;
import com.welvenix.jiepaiqi.adapter.JpAdapter;
import com.welvenix.jiepaiqi.bean.DianBean;
import com.welvenix.jiepaiqi.bean.ModelBean;
import com.welvenix.jiepaiqi.constant.Constant;
import com.welvenix.jiepaiqi.mvp.persenter.MainActivityPersenter;
import com.welvenix.jiepaiqi.mvp.views.IMainActivityViews;
import com.welvenix.jiepaiqi.utils.AudioUtil;
import com.welvenix.jiepaiqi.utils.PermissionUtils;
import com.welvenix.jiepaiqi.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements IMainActivityViews, AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * These view fields stay null until ButterKnife.bind fills them through
     * MainActivity_ViewBinding.
     */
    GridView jpGrid;
    GridView dianGrid;
    TextView tempo;
    TextView volume;
    SeekBar seekBarTempo;
    SeekBar seekBarVolume;
    ImageView mute;
    ImageView play;
    LinearLayout setting;
    private MainActivityPersenter mPresenter;
    private List<ModelBean> beans = new ArrayList<>();

    private JpAdapter jpAdapter;
    private int maxVolume;//最大音量
    /**
     * Set by the sound pool's load listener. Until it is true, ticks still advance the dots but
     * play no sound.
     */
    private boolean loadComplete=false;
    private DianAdapter dianAdapter;
    private int mId;//音频
    private SoundPool mSoundPool;
    /**
     * Beats per bar. The default of 4 matches the initial 4/4 selection and the initDianGrid(4)
     * call.
     */
    private int numCount=4;
    /**
     * Index of the next dot to highlight. It wraps at numCount.
     */
    private int dianPosition=0;
    /**
     * Milliseconds between ticks. The default of 960 equals (280 - 40) * 4 for the default tempo
     * of 40.
     */
    private long intervalTime=960;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Binding must come before initView, which sets listeners on the bound fields.
        ButterKnife.bind(this);
        initView();
        initPermission();
        initSoundPool();
        // Needs mPresenter, so it must run after initView.
        initDianGrid(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume picks up a tempo changed in SettingActivity and leaves the
        // screen stopped.
        initData();
    }

    private void initPermission() {
        //Android 6.0 及以上  请求权限
        if (Build.VERSION.SDK_INT >= 23) {
            new PermissionUtils(this);
            // Request code 200 is the one handled in onRequestPermissionsResult.
            PermissionUtils.needPermission(200);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Only the first result is checked. On a grant, firstEnter is stored as false, so
                // SplashActivity skips its agreement panel on later launches.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferencesUtils.saveBooleanData(this, Constant.firstEnter, false);
                } else {
                    Log.i("用户不同意权限", "user denied the permission!");
                }
                break;
            default:
                break;
        }
    }

    private void initSoundPool() {
        //初始化 音频
        AudioAttributes attr = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)//设置音频的内容类型
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .setLegacyStreamType(AudioManager.STREAM_ALARM)
                .setUsage(AudioAttributes.USAGE_ALARM)//设置音频的用途
                .build();

        // Allows up to five streams at once, using the alarm attributes above.
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(attr)
                .build();
        // Loading is asynchronous. mId is what the tick plays, and it is playable only after the
        // listener sets loadComplete.
        mId = mSoundPool.load(this, R.raw.h, 1);
        //设置加载监听
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loadComplete =true;
            }
        });

    }


    private void initData() {
        // Cancels any pending tick and unselects play, so that updateDianData does not restart the
        // loop.
        mHandler.removeMessages(0);
        play.setSelected(false);
        //初始化当前的音量
        maxVolume = AudioUtil.getInstance(this).getMediaMaxVolume();
        int mediaVolume = AudioUtil.getInstance(this).getMediaVolume();
        // The volume is shown as a whole percent. For example, 7 of 15 gives 700 / 15 = 46.
        int bfb = mediaVolume * 100 / maxVolume;
        volume.setText(bfb + " % ");
        seekBarVolume.setProgress(bfb);
        if (AudioUtil.getInstance(this).isMute()) {
            mute.setImageResource(R.mipmap.gray_checkbox_mute);
        } else {
            mute.setImageResource(R.mipmap.gray_checkbox_talk);
        }

        //初始化 速度
        int sudu = SharedPreferencesUtils.getIntData(this, Constant.SUDU, 40);
        //按 (280-速度)*4 毫秒 的时间间隔切换拍子
        seekBarTempo.setProgress(sudu);
        // For example, tempo 40 gives 960 ms and tempo 120 gives 640 ms.
        intervalTime=(280-sudu)*4;
        tempo.setText(" \u266A = " + sudu);


    }

    private void initView() {
        mPresenter = new MainActivityPersenter(this, this);
        // Scales the thumb image to 250 by 250 pixels for both bars.
        seekBarTempo.setThumb(getNewDrawable(this, R.mipmap.gray_seekbar_thumb, 250, 250));
        seekBarVolume.setThumb(getNewDrawable(this, R.mipmap.gray_seekbar_thumb, 250, 250));
        jpAdapter = new JpAdapter(this);
        jpGrid.setNumColumns(3);
        jpGrid.setAdapter(jpAdapter);
        // Preselects index 2, which is 4/4, to match numCount.
        mPresenter.initJpData(2);
        jpGrid.setOnItemClickListener(this);
        seekBarTempo.setOnSeekBarChangeListener(this);
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volume.setText(progress + " % ");
                int maxVolume = AudioUtil.getInstance(MainActivity.this).getMediaMaxVolume();//按最大音量换算
                // Maps the percent back to a volume index: 50 % of 15 gives 750 / 100 = 7.
                AudioUtil.getInstance(MainActivity.this).setMediaVolume(progress * maxVolume / 100);
                // A progress of 0 only switches the icon. The mute state in AudioUtil is not
                // changed.
                if (progress == 0) {
                    mute.setImageResource(R.mipmap.gray_checkbox_mute);
                } else {
                    mute.setImageResource(R.mipmap.gray_checkbox_talk);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mute.setOnClickListener(this);
        play.setOnClickListener(this);
        setting.setOnClickListener(this);


    }

    /**
     * Uses one column per beat so that the dots sit in one row. Passing -1 shows them with none
     * highlighted.
     */
    private void initDianGrid(int count) {
        dianGrid.setNumColumns(count);
        dianAdapter = new DianAdapter(this);
        dianGrid.setAdapter(dianAdapter);
        mPresenter.initDianData(count,-1);

    }

    @Override
    public void updateJpData(List<ModelBean> beans) {
        // The list is kept so that onItemClick can read the beat count of the tapped signature.
        this.beans = beans;
        jpAdapter.setData(beans);
    }

    @Override
    public void updateDianData(List<DianBean> beans) {
        dianAdapter.setData(beans);
        // This is the step that keeps playback going. Once play is unselected, no new tick is
        // posted and the loop ends.
        if(play.isSelected()){
            mHandler.sendEmptyMessageDelayed(0,intervalTime);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Drops the pending tick and restarts at the first beat. If play is still selected,
        // initDianGrid's rebuild posts a new tick with the new count.
        mHandler.removeMessages(0);
        dianPosition=0;
        //更新 点的样式  并重绘
        mPresenter.initJpData(position);
        // For example, position 4 is 6/8, which gives six dots.
        numCount=beans.get(position).getCount();
        initDianGrid(beans.get(position).getCount());
    }

    /**
     * Decodes the resource, scales it to w by h, and sets the display density when the bitmap
     * carries none.
     */
    public BitmapDrawable getNewDrawable(Activity activity, int id, int w, int h) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), id);
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);

        BitmapDrawable bmpDraw = new BitmapDrawable(bitmap);
        if (0 == bmpDraw.getBitmap().getDensity()) {
            bmpDraw.setTargetDensity(activity.getResources().getDisplayMetrics());
        }
        return bmpDraw;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        tempo.setText(" \u266A = " + progress);
        // Recomputes the interval for the next scheduled tick. For example, 100 gives 720 ms. Each
        // change is saved right away, so SettingActivity shows it.
        intervalTime=(280-progress)*4;
        SharedPreferencesUtils.saveIntData(this, Constant.SUDU, progress);

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_main_more_app:
                //设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.activity_main_play:
                //播放

                play.setSelected(!play.isSelected());
                if(play.isSelected()){
                    dianPosition=0;

                    mHandler.sendEmptyMessageDelayed(0,intervalTime);
                }else{
                    mHandler.removeMessages(0);
                }
                break;

            case R.id.activity_main_mute:
                // Toggles based on AudioUtil's mute state and keeps the icon in step with it.
                if (!AudioUtil.getInstance(MainActivity.this).isMute()) {
                    AudioUtil.getInstance(MainActivity.this).setMute();
                    mute.setImageResource(R.mipmap.gray_checkbox_mute);
                } else {
                    AudioUtil.getInstance(MainActivity.this).cancelMute();
                    mute.setImageResource(R.mipmap.gray_checkbox_talk);
                }
                break;
            default:
                break;
        }
    }



    /**
     * Created with no arguments as a field, so it handles messages on the thread that builds the
     * activity. Message 0 is the beat tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
               if(loadComplete){
                   //播放音频
                   mSoundPool.autoPause();
                   float volumeBFB = mPresenter.getVolumeBFB();
                   mSoundPool.play(mId,volumeBFB,volumeBFB, 0, 0, 1);
               }
                // Highlights the current beat, then advances. With three beats the order is 0, 1,
                // 2, 0.
                mPresenter.initDianData(numCount,dianPosition);
                dianPosition=(dianPosition+1)%numCount;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground. onResume does not restart it.
        mHandler.removeMessages(0);
        play.setSelected(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound pool's native resources; the next instance loads its own.
        mSoundPool.release();
    }





}
