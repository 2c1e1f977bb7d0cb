// Stand-in for the device maker's registration SDK client (AccessoryClient), outside code that no registry here serves: sends the request body as JSON to server + api and answers 0 when accepted, 3 when the call timed out (try again), 2 otherwise.
package com.samsung.accessory.hearablemgr.common.soagent;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AccessoryClient {

    private final String url;
    private final String method;
    private final AccessoryObject accessoryObject;

    public AccessoryClient(String server, String api, String method, AccessoryObject accessoryObject) {
        this.url = server + api;
        this.method = method;
        this.accessoryObject = accessoryObject;
    }

    public int execute() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(accessoryObject.body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            return status >= 200 && status < 300 ? 0 : 2;
        } catch (SocketTimeoutException e) {
            return 3;
        } catch (IOException e) {
            return 2;
        }
    }
}
