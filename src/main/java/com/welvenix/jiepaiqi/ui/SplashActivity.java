/*
 * Acts as the entry screen. When the first-enter flag is unset, it shows an agreement panel whose
 * text links to the service and privacy pages. Otherwise it goes straight to MainActivity.
 * Agreeing opens MainActivity and declining just closes the screen. The flag is cleared only by
 * MainActivity's permission grant, not by this screen.
 */
package com.welvenix.jiepaiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.constant.Constant;
import com.welvenix.jiepaiqi.interfaces.SpannerListener;
import com.welvenix.jiepaiqi.utils.SharedPreferencesUtils;
import com.welvenix.jiepaiqi.utils.SpannableUtil;

public class SplashActivity extends AppCompatActivity implements SpannerListener, View.OnClickListener {

    LinearLayout all;
    TextView noAgree;
    TextView agree;
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The spans are built before initData, which may finish the screen right away.
        initView();
        initYinSi();
        initData();
    }

    private void initView() {
        noAgree.setOnClickListener(this);
        agree.setOnClickListener(this);

    }

    private void initData() {
        // A missing flag counts as a first launch and shows the panel.
        boolean isFirstEnter = SharedPreferencesUtils.getBooleanData(this, Constant.firstEnter, true);
        if (isFirstEnter) {
            all.setVisibility(View.VISIBLE);
        } else {
            all.setVisibility(View.GONE);
            // Finishing removes the splash, so Back from the main screen does not return here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void initYinSi() {
        // Passes this activity as the listener whose two callbacks open the linked pages.
        SpannableStringBuilder spannableStringBuilder = SpannableUtil.setSpannable(this, content.getText().toString(), this);
        // Without LinkMovementMethod, clickable spans in a TextView do not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

    }


    @Override
    public void onServiceClick() {
        //跳转到用户服务协议

        Intent intent = new Intent(this, YinSiActivity.class);
        intent.putExtra("url", Constant.serviceUrl);
        intent.putExtra("title", "服务协议");
        startActivity(intent);
    }

    @Override
    public void onYinSiClick() {
        //跳转到用户隐私子协议

        Intent intent = new Intent(this, YinSiActivity.class);
        intent.putExtra("url", Constant.yinSiUrl);
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_splash_no_agree:
                // The flag is left unchanged, so the panel appears again on the next launch.
                finish();
                break;
            case R.id.activity_splash_agree:
                // Agreeing stores nothing here. The panel is skipped later only after MainActivity
                // records a permission grant.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
