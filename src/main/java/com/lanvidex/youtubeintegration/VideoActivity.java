/*
 * Builds its whole screen from one WebView created in code, with no layout file, and loads the
 * YouTube embed page for the id that middlepage passes in.
 */
package com.lanvidex.youtubeintegration;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays the video of the "videoId" extra in YouTube's embedded player.
 */
public class VideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The embedded player runs on JavaScript, and a WebView plays HTML5 video only with a chrome
        // client set.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        // A missing extra gives null, which the string concatenation turns into the text "null".
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videoId"));
    }
}
