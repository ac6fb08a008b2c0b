/*
 * Reads the whole body of a URL with a plain GET, decodes it as UTF-8, and returns null if
 * anything goes wrong.
 */
package com.valvivio.shri_mh_chit.login;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP GET; call it off the main thread.
 */
public class HttpHandler {

    /**
     * Returns the response body, or null when the call fails.
     */
    public String marketServiceCall(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line endings, so each line gets '\n' added back. For
                    // example, a body of "a\r\nb" comes back as "a\nb\n", ending in '\n' even when
                    // the body did not.
                    sb.append(line).append('\n');
                }
            } finally {
                // Disconnects after the read, whether the read succeeded or threw.
                conn.disconnect();
            }
            return sb.toString();
        } catch (Exception e) {
            // This also covers an HTTP status of 400 or more, for which getInputStream throws.
            e.printStackTrace();
            return null;
        }
    }
}
