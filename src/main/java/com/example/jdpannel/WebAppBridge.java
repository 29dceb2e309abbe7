/*
 * Gives JavaScript in a WebView a set of methods to read and write the "auth_token" preference
 * that LoginActivity also uses. It also lets the page open chat links as external view intents,
 * started through the activity passed in.
 */
package com.example.jdpannel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class WebAppBridge {
    Activity act;
    SharedPreferences prefs;

    public WebAppBridge(Activity activity) {
        act = activity;
        prefs = activity.getSharedPreferences("my_app_prefs", Activity.MODE_PRIVATE);
    }

    // ⭐ WebView JS → Android (Save Token)
    @JavascriptInterface
    public void saveToken(String token) {
        prefs.edit().putString("auth_token", token).apply();
    }

    // ⭐ WebView JS → Android (Get Token)
    @JavascriptInterface
    public String getToken() {
        // Returns "" rather than null when no token is stored.
        return prefs.getString("auth_token", "");
    }

    // ⭐ Open WhatsApp with number + message
    @JavascriptInterface
    public void openWhatsApp(String number, String msg) {
        // Only the message is URL-encoded, and the number is appended exactly as given.
        String url = "https://wa.me/+915550100000" + number + "?text=" + Uri.encode(msg);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        act.startActivity(i);
    }

    // ⭐ Open Telegram with username + message
    @JavascriptInterface
    public void openTelegram(String username, String msg) {
        try {
            String url = "https://t.me/" + username + "?text=" + Uri.encode(msg);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Limiting the intent to the Telegram package makes startActivity throw when that app
            // is missing, so the catch opens its Play Store listing instead.
            i.setPackage("org.telegram.messenger");
            act.startActivity(i);
        } catch (Exception e) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger"));
            act.startActivity(i);
        }
    }
}
