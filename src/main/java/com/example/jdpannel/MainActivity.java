/*
 * Shows the site root in the layout's WebView with JavaScript on, and gives page scripts a
 * WebAppBridge bound to this activity.
 */
package com.example.jdpannel;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    // site root, on LoginActivity's host
    final String SITE_URL = "https://app-service.example/";

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts and AppTest both reach the bridge by the name Android, so the name cannot
        // change on its own.
        webView.addJavascriptInterface(new WebAppBridge(this), "Android");
        webView.loadUrl(SITE_URL);
    }
}
