// Stands in for outside code: the analytics SDK's data quota (named quota.DataQuota in the code): bytes sent per service, kept in the SDK's preferences.
package quota;

import android.content.Context;
import android.content.SharedPreferences;

public final class DataQuota {

    private DataQuota() {
    }

    public static void addUsage(Context context, int serviceId, int bytes) {
        SharedPreferences prefs = context.getSharedPreferences("dls_quota", Context.MODE_PRIVATE);
        String key = "usage_" + serviceId;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + bytes).apply();
    }
}
