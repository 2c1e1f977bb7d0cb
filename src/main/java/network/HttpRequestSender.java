package network;

import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one JSON request to url with method. send() answers 1 when the server accepted it, 3 when
 * the server failed on its side and one retry may help, and 2 when the request failed.
 */
public final class HttpRequestSender {
    public String url;
    public String method;
    public JSONObject request;
    public String api;

    public int send() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (request != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            Log.i("Zenith_HttpRequestSender", api + " : status " + status);
            if (status / 100 == 2) {
                return 1;
            }
            return status / 100 == 5 ? 3 : 2;
        } catch (IOException e) {
            Log.e("Zenith_HttpRequestSender", api + " : " + e);
            return 2;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
