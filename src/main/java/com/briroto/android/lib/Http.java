/*
 * Performs one blocking HTTP request with HttpURLConnection: a POST with a UTF-8 JSON body when
 * body is non-null, and a GET otherwise. The reply is decoded as UTF-8 text; 5xx statuses and I/O
 * errors give null.
 */
package com.briroto.android.lib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP exchange with the API server: GET, or POST of a JSON body.
 */
public class Http
{
    /**
     * The reply's text (body null: GET), or null when the server could not be reached or failed.
     */
    public static String exchange(String url, String body, String agent)
    {
        HttpURLConnection connection = null;
        try
        {
            connection = (HttpURLConnection)new URL(url).openConnection();
            // 30-second limits for connecting and for each read; a timeout is an IOException and
            // gives null.
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (agent != null)
            {
                connection.setRequestProperty("User-Agent", agent);
            }
            if (body != null)
            {
                // Enabling output turns the request from GET into POST.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream())
                {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // 5xx statuses return null without reading a body, while 4xx statuses still return the
            // server's error text.
            if (status >= 500)
            {
                return null;
            }
            // getErrorStream can be null when there is no error body; the null check below turns
            // that into a null result.
            try (InputStream in = (status < 400) ? connection.getInputStream() : connection.getErrorStream())
            {
                return (in == null) ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        catch (IOException e)
        {
            Debug.log(3, "[Http] " + e);
            return null;
        }
        finally
        {
            if (connection != null)
            {
                // Runs on every path, including early returns and caught exceptions.
                connection.disconnect();
            }
        }
    }

    private static final int TIMEOUT = 30000;
}
