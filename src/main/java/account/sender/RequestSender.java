package account.sender;

import android.content.Context;

import account.request.SaGetUserInfoRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends account server requests one at a time, off the calling thread.
 */
public final class RequestSender {
    private static final ExecutorService queue = Executors.newSingleThreadExecutor();

    private RequestSender() {
    }

    public static void send(Context context, SaGetUserInfoRequest request) {
        queue.execute(request::perform);
    }
}
