/*
 * Shows a single WebView from my_webview_layout and loads the fixed URL into it on creation. The
 * settings and the client are applied before loadUrl, so the first page already runs with both in
 * place.
 */
package com.solvirel.tehui.ui.mywebview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirel.tehui.R;

/**
 * The web page screen that a Dashboard offer opens. The intent carries no extras, so every offer
 * opens the mobile site of the offers' platform.
 */
public class MyWebviewActivity extends AppCompatActivity {
    static final String URL = "https://m.jd.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_webview_layout);
        WebView webview = findViewById(R.id.webview);
        // The site needs JavaScript, and its redirects stay in this screen instead of a browser.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        // Runs in every onCreate, so a recreated activity starts the page over.
        webview.loadUrl(URL);
    }
}
