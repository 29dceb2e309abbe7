/*
 * Shows a mobile and password login screen, unless a stored auth token already exists, in which
 * case it goes straight to MainActivity. On login, the credentials are posted form-encoded on a
 * background thread through NetworkHelper.post, and the JSON reply decides what happens next. On
 * success, the token, name and mobile are stored in the shared preferences file and MainActivity
 * opens. Otherwise the server's message or the exception text appears in tvMsg on the UI thread.
 * WebAppBridge reads and writes the same "auth_token" key in the same file.
 */
package com.example.jdpannel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    // ---------- CONFIG: server endpoints ----------
    final String PREF = "my_app_prefs";
    // PHP login endpoint (POST: mobile, password)
    final String LOGIN_URL = "https://app-service.example/login.php";
    // Registration page, opened in the browser
    final String REGISTER_URL = "https://app-service.example/register.php";

    // UI
    EditText etMobile, etPassword;
    Button btnLogin, btnRegister;
    TextView tvMsg;

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);

        prefs = getSharedPreferences(PREF, MODE_PRIVATE);

        // if there's existing token -> skip login
        String token = prefs.getString("auth_token", null);
        // An empty string counts as logged out, which matches WebAppBridge.getToken returning ""
        // when no token is stored.
        if (token != null && !token.isEmpty()) {
            // already logged in -> open main app
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
            // Returning here skips the view lookups, so a finished activity never wires its
            // buttons and doLogin cannot run.
            return;
        }

        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);
        btnRegister = findViewById(R.id.btn_register);
        tvMsg = findViewById(R.id.tv_msg);

        btnLogin.setOnClickListener(v -> doLogin());

        // Register: open site registration page in browser
        btnRegister.setOnClickListener(v -> {
            Intent b = new Intent(Intent.ACTION_VIEW);
            b.setData(Uri.parse(REGISTER_URL));
            startActivity(b);
        });
    }

    // Do login: POST mobile & password to LOGIN_URL, expect JSON: {"success":1,"token":"...","name":"..."}
    void doLogin() {
        String mobile = etMobile.getText().toString().trim();
        // The mobile is trimmed but the password is not, so spaces in the password are sent
        // exactly as typed.
        String pass = etPassword.getText().toString();
        if (mobile.isEmpty() || pass.isEmpty()) {
            tvMsg.setText("Mobile और Password भरें");
            tvMsg.setVisibility(TextView.VISIBLE);
            return;
        }

        // The request runs off the main thread, and every view change is posted back through
        // runOnUiThread.
        new Thread(() -> {
            try {
                // Uri.encode escapes characters such as & and =, so a password like "a&b" is sent
                // as "a%26b" and cannot split the form body.
                String post = "mobile=" + Uri.encode(mobile) + "&password=" + Uri.encode(pass);
                JSONObject res = NetworkHelper.post(LOGIN_URL, post);
                // getInt throws if "success" is missing or not numeric, and the catch block then
                // shows it as a network error.
                if (res.getInt("success") == 1) {
                    String token = res.getString("token"); // server should return token
                    // When the reply has no name, the typed mobile number is stored as the display
                    // name.
                    String name = res.optString("name", mobile);
                    // save credentials
                    SharedPreferences.Editor e = prefs.edit();
                    e.putString("auth_token", token);
                    e.putString("user_name", name);
                    e.putString("user_mobile", mobile);
                    // apply writes to disk later but updates the in-memory preferences at once, so
                    // the next activity already sees the token.
                    e.apply();

                    // open main web view activity
                    Intent i = new Intent(this, MainActivity.class);
                    runOnUiThread(() -> {
                        startActivity(i);
                        finish();
                    });
                } else {
                    // show message from server
                    String msg = res.optString("message","Login failed");
                    runOnUiThread(() -> {
                        tvMsg.setText(msg);
                        tvMsg.setVisibility(TextView.VISIBLE);
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                runOnUiThread(() -> {
                    tvMsg.setText("Network error: " + ex.getMessage());
                    tvMsg.setVisibility(TextView.VISIBLE);
                });
            }
        }).start();
    }
}
