/*
 * A screen that titles its toolbar from the "title" extra and loads the "url" extra into a WebView
 * with JavaScript enabled; the toolbar back control finishes the activity.
 */
package com.talnobex.evcharge.ue.ui.about;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

/**
 * Web page screen: loads the "url" extra under the "title" extra.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setSupportBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes links followed in the page load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
