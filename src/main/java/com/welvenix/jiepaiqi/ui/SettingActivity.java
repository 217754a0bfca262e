/*
 * Shows the saved tempo and lets down and up buttons change it one step at a time within 40 to
 * 240. Each step is stored under the key that MainActivity reads when it resumes. Two rows open
 * YinSiActivity with a url and a title extra for the privacy policy or the service agreement.
 */
package com.welvenix.jiepaiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.constant.Constant;
import com.welvenix.jiepaiqi.utils.SharedPreferencesUtils;
import com.welvenix.jiepaiqi.utils.StatusBarUtils;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView back;
    TextView down;
    TextView up;
    LinearLayout yinsi;
    LinearLayout service;
    TextView number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The status bar setup runs before binding. initView needs the bound fields.
        StatusBarUtils.with(this).init();
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Defaults to 40 when nothing is saved, matching MainActivity.
        int sudu = SharedPreferencesUtils.getIntData(this, Constant.SUDU, 40);
        number.setText(sudu+"");
    }

    private void initView() {
        back.setOnClickListener(this);
        down.setOnClickListener(this);
        up.setOnClickListener(this);
        yinsi.setOnClickListener(this);
        service.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_setting_back:

                finish();
                break;
            case R.id.activity_setting_down:
                // The displayed text serves as the current value, so it must always hold a plain
                // integer.
                int currentNumber = Integer.parseInt(number.getText().toString());
                // Keeps the floor at 40. For example, 41 steps to 40 and is saved, while 40 stays
                // unchanged.
                if (currentNumber > 40) {
                    number.setText(--currentNumber + "");
                    SharedPreferencesUtils.saveIntData(this, Constant.SUDU, currentNumber);

                }
                break;
            case R.id.activity_setting_up:
                int currentNumber1 = Integer.parseInt(number.getText().toString());
                // Keeps the ceiling at 240. For example, 239 steps to 240, and any tap after that
                // does nothing.
                if (currentNumber1 < 240) {
                    number.setText(++currentNumber1 + "");
                    SharedPreferencesUtils.saveIntData(this, Constant.SUDU, currentNumber1);

                }
                break;
            case R.id.activity_setting_yinsi:
                // YinSiActivity receives the page through the url and title extras.
                Intent yinsiIntent = new Intent(this, YinSiActivity.class);
                yinsiIntent.putExtra("url", Constant.yinSiUrl);
                yinsiIntent.putExtra("title", "隐私政策");
                startActivity(yinsiIntent);
                break;
            case R.id.activity_setting_service:
                Intent serviceIntent = new Intent(this, YinSiActivity.class);
                serviceIntent.putExtra("url", Constant.serviceUrl);
                serviceIntent.putExtra("title", "服务协议");
                startActivity(serviceIntent);
                break;

        }
    }
}
