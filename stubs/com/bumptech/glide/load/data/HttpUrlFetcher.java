// Stand-in for com.bumptech.glide.load.data.HttpUrlFetcher, outside code that no registry here serves: opens the model's address over HTTP with the given timeout.
package com.bumptech.glide.load.data;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlFetcher {

    private final Object model;
    private final int timeout;
    private HttpURLConnection connection;
    private InputStream stream;

    public HttpUrlFetcher(Object model, Integer timeout) {
        this.model = model;
        this.timeout = timeout != null ? timeout : 2500;
    }

    /** The response body; an error status fails with IOException. */
    public InputStream loadData() throws IOException {
        connection = (HttpURLConnection) new URL(String.valueOf(model)).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        int status = connection.getResponseCode();
        if (status / 100 != 2) {
            throw new IOException("Request failed " + status + ": " + connection.getResponseMessage());
        }
        stream = connection.getInputStream();
        return stream;
    }

    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        if (connection != null) {
            connection.disconnect();
        }
        stream = null;
        connection = null;
    }
}
