/*
 * Fetches the user profile over HTTP on whatever thread calls perform; RequestSender runs it on
 * its single background thread. The access token is read from the same token file that
 * NotificationListenerBindManager writes. A call leaves either responseBody or error set. perform
 * itself calls neither listener.
 */
package account.request;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A request for the signed-in user's profile, sent with the stored access token. The answer (or
 * the failure) is kept for the listeners it was made with.
 */
public final class SaGetUserInfoRequest {
    public final Object errorListener;
    public final Context context;
    public final String url;
    public final Object listener;
    /**
     * Set only after a 2xx answer has been read in full; stays null when error is set.
     */
    public String responseBody;
    public IOException error;

    public SaGetUserInfoRequest(Object errorListener, Context context, String url, Object listener) {
        this.errorListener = errorListener;
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    public void perform() {
        // A missing token reads as empty, and nothing is sent then.
        String token = context.getSharedPreferences("samsung_account_token_prefs", 0).getString("access_token", "");
        if (token.isEmpty()) {
            error = new IOException("not signed in");
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestProperty("Authorization", "Bearer " + token);
                connection.setRequestProperty("Accept", "application/json");
                int status = connection.getResponseCode();
                // Integer division keeps only the class of the status: 200 and 204 give 2 and
                // pass, while 301 gives 3 and 404 gives 4 and throw.
                if (status / 100 != 2) {
                    throw new IOException("status " + status);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Copies the body in 4096-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    responseBody = out.toString(StandardCharsets.UTF_8.name());
                }
            } finally {
                // Runs whether reading succeeded or threw, so the connection is released before
                // the catch stores the error.
                connection.disconnect();
            }
        } catch (IOException e) {
            error = e;
        }
    }
}
