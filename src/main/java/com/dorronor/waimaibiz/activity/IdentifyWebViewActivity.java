/*
 * Uses its own activity_web layout instead of showPlainScreen and wires only the back button. The
 * WebView loads the url extra.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorronor.waimaibiz.R;

/** Shows the web page of its "url" extra under the title bar. */
public class IdentifyWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // JavaScript is enabled so the loaded page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
