package app.fmmbase;

import android.content.Context;
import android.content.Intent;

/**
 * A message to the find-my app: the answer to one of its requests, or a status report.
 */
public class FmmRequest {
    public static final String FMM_PACKAGE = "com.samsung.android.fmm";
    public static final String ACTION_RESPONSE = "com.samsung.android.fmm.ACTION_RESPONSE";

    public final String operation;
    public String uid;
    // How many config entries the message carries.
    public final int count;
    public String result = "success";
    public int errorCode;

    public FmmRequest(String operation, String uid, int count) {
        this.operation = operation;
        this.uid = uid;
        this.count = count;
    }

    /** Subclasses add what their operation answers with. */
    protected void putData(Intent intent) {
    }

    public final void send(Context context) {
        Intent intent = new Intent(ACTION_RESPONSE);
        intent.setPackage(FMM_PACKAGE);
        intent.putExtra("operation", operation);
        intent.putExtra("uid", uid);
        intent.putExtra("count", count);
        intent.putExtra("result", result);
        intent.putExtra("errorCode", errorCode);
        putData(intent);
        context.sendBroadcast(intent);
    }
}
