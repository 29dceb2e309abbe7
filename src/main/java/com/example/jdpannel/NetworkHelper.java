/*
 * Sends data as the body of one blocking request and parses the whole reply as one JSON object;
 * network, status and parse errors are thrown to the caller.
 */
package com.example.jdpannel;

import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class NetworkHelper {

    // POST form data to url, the reply parsed as JSON
    static JSONObject post(String url, String data) throws Exception {
        URLConnection c = new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(data.getBytes("UTF-8"));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
    }
}
