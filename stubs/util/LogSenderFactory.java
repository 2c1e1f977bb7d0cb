// Stand-in for the analytics SDK's sender factory (named util.LogSenderFactory in the code), outside code that no registry here serves: the analytics server cannot be reached, so every send fails with -1.
package util;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import logconfig.LogConfig;

public final class LogSenderFactory {

    public interface Sender {
        int send(Map<String, String> data);
    }

    public static Sender create(Context context, int senderType, LogConfig config) {
        return data -> {
            Log.w("LogSender", "log not sent: the analytics server cannot be reached");
            return -1;
        };
    }
}
