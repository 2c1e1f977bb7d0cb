// Stand-in for com.android.volley.RequestQueue, outside code that no registry here serves: sends each request on its own thread over HttpURLConnection and reports on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RequestQueue {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public StringRequest add(StringRequest request) {
        new Thread(() -> send(request)).start();
        return request;
    }

    private void send(StringRequest request) {
        NetworkResponse response = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getMethod() == StringRequest.Method.POST ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            response = new NetworkResponse(status, in != null ? readAll(in) : new byte[0]);
            connection.disconnect();
            if (status >= 200 && status < 300) {
                // The body is always decoded as UTF-8, whereas Volley's StringRequest takes the
                // charset from the Content-Type header and falls back to ISO-8859-1.
                String text = new String(response.data, StandardCharsets.UTF_8);
                handler.post(() -> request.deliverResponse(text));
                return;
            }
            // Every failure is a plain VolleyError here, whereas Volley reports subclasses such as
            // ServerError, TimeoutError or NoConnectionError, and no retry policy is applied.
            VolleyError error = new VolleyError(response, null);
            handler.post(() -> request.deliverError(error));
        } catch (IOException e) {
            VolleyError error = new VolleyError(response, e);
            handler.post(() -> request.deliverError(error));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
