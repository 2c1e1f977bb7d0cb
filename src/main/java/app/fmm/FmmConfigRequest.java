package app.fmm;

import android.content.Intent;

import app.fmmbase.FmmRequest;

/**
 * The answer to SET_DEVICE_INFO. response is the earbuds' result: 0 when they took the config,
 * anything else a failure under that code (1: not connected).
 */
public final class FmmConfigRequest extends FmmRequest {
    public final String extra;

    public FmmConfigRequest(String uid, String extra, int response) {
        super("SET_DEVICE_INFO", uid, 0);
        this.extra = extra;
        if (response != 0) {
            result = "fail";
            errorCode = response;
        }
    }

    @Override
    protected void putData(Intent intent) {
        intent.putExtra("extra", extra);
    }
}
