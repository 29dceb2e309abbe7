/*
 * Robolectric tests for the login screen, the WebView screen and its bridge. They run against an
 * HTTPS login server that is started once per class as a separate java process. Login tests click,
 * then call StartApp.settle so the reply posted back to the UI thread is handled before they
 * assert.
 */
package com.example.jdpannel;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * One server process is shared by every test and is stopped after the last one.
     */
    static Process server;
    MainActivity main = setupActivity(MainActivity.class);
    /**
     * Field initialisers run for each test instance, so every test gets a fresh MainActivity and
     * the bridge it registered under the name Android.
     */
    WebAppBridge bridge = (WebAppBridge) shadowOf(main.webView).getJavascriptInterface("Android");

    @BeforeClass
    public static void startServer() throws Exception {
        // The argument registers mobile 111 with password secret under the name Ravi.
        server = new ProcessBuilder("java", "stubs/LoginServer.java", "111:secret:Ravi").start();
        // Blocks until the server writes its first byte of output, so no test sends a login before
        // the server listens.
        server.getInputStream().read(); // "ready"
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    static LoginActivity login(String mobile, String password) {
        LoginActivity a = setupActivity(LoginActivity.class);
        a.etMobile.setText(mobile);
        a.etPassword.setText(password);
        a.btnLogin.performClick();
        return a;
    }

    /**
     * Removes and returns the next started intent, or null if none is queued.
     */
    static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
    }

    static void opensMain(LoginActivity a) {
        assertTrue(next(a).filterEquals(new Intent(a, MainActivity.class)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void startShowsLoginForm() throws Exception {
        LoginActivity a = (LoginActivity) StartApp.launch();
        assertTrue(a.etMobile.isShown() && a.etPassword.isShown() && a.btnLogin.isShown() && a.btnRegister.isShown());
        assertFalse(a.tvMsg.isShown());
    }

    @Test
    public void loginSavesTokenAndStays() throws Exception {
        // The padded mobile must later be stored as 111, so this test requires the input to be
        // trimmed.
        LoginActivity a = login(" 111 ", "secret");
        assertNull(next(a)); // no wait for the server
        StartApp.settle();
        opensMain(a);
        assertEquals("Ravi", a.prefs.getString("user_name", null));
        assertEquals("111", a.prefs.getString("user_mobile", null));
        // A fresh login screen that opens MainActivity at once shows that the saved login is read
        // on start.
        opensMain(setupActivity(LoginActivity.class)); // stays logged in
    }

    @Test
    public void refusedOrEmptyShowsMessage() throws Exception {
        LoginActivity a = login("111", "wrong");
        StartApp.settle();
        assertTrue(a.tvMsg.isShown());
        assertEquals("Wrong mobile or password", a.tvMsg.getText().toString());
        // The empty password is checked without calling settle, so the message must appear before
        // any request is made.
        assertEquals("Mobile और Password भरें", login("111", "").tvMsg.getText().toString());
    }

    @Test
    public void registerOpensBrowser() {
        LoginActivity a = setupActivity(LoginActivity.class);
        a.btnRegister.performClick();
        assertTrue(view("https://app-service.example/register.php").filterEquals(next(a)));
    }

    @Test
    public void mainShowsSiteWithBridge() {
        assertTrue(main.webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://app-service.example/", shadowOf(main.webView).getLastLoadedUrl());
    }

    @Test
    public void pageTokenIsLoginToken() {
        bridge.saveToken("t1");
        opensMain(setupActivity(LoginActivity.class));
    }

    @Test
    public void whatsAppAndTelegramLinks() {
        bridge.openWhatsApp("111", "hi &");
        assertTrue(next(main).getDataString().endsWith("111?text=hi%20%26"));
        bridge.openTelegram("jd", "hi &");
        assertTrue(view("https://t.me/jd?text=hi%20%26").setPackage("org.telegram.messenger").filterEquals(next(main)));
        // no Telegram app: only the store page resolves
        Intent store = view("https://play.google.com/store/apps/details?id=org.telegram.messenger");
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, new android.content.pm.ResolveInfo());
        // With activity checking on, only intents that resolve can start, so the Telegram-package
        // intent fails and the store page is expected instead.
        shadowOf(main.getApplication()).checkActivities(true);
        bridge.openTelegram("jd", "hi &");
        assertTrue(store.filterEquals(next(main)));
    }
}
