/*
 * Shows a web page inside the app under a title bar, with both taken from the starting intent's
 * extras. ButterKnife fills the three view fields, and the back icon closes the page.
 */
package com.welvenix.jiepaiqi.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvenix.jiepaiqi.R;

/**
 * Policy page: shows the extra "title" in the top bar and loads the extra "url".
 */
public class YinSiActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView back;
    TextView title;
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_si);
        // Must follow setContentView, because the binding looks up the views in the window's
        // layout.
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        title.setText(getIntent().getStringExtra("title"));
        // 在本页面内打开链接
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view wired to this listener.
        if (v.getId() == R.id.activity_yin_si_back) {
            finish();
        }
    }
}
