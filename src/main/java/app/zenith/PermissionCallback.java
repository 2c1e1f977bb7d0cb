package app.zenith;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.b_2;

import app.pelletia.SaLog;

/**
 * Receives the result of an account screen launched for a result; kind names the screen that
 * launched it (5: settings).
 */
public final class PermissionCallback implements b_2 {
    public final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void m(Object result) {
        int resultCode = result instanceof ActivityResult ? ((ActivityResult) result).getResultCode() : 0;
        SaLog.info("PermissionCallback", "kind " + kind + " result " + resultCode);
    }
}
