package com.example.jdpannel;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class NetworkHelper {

    // POST form data to url, the reply parsed as JSON
    static JSONObject post(String url, String data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(data.getBytes("UTF-8"));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
    }
}
