/*
 * Builds a message to the find-my app that carries the base fields and, only when the
 * four-argument constructor set it, a status byte.
 */
package app.fmm;

import android.content.Intent;

import app.fmmbase.FmmRequest;

public final class ReplyRequest extends FmmRequest {
    // Sent only when given, as for CONNECTIONCHECK.
    public final Byte status;

    public ReplyRequest(String operation, String uid, int count) {
        super(operation, uid, count);
        this.status = null;
    }

    public ReplyRequest(String operation, String uid, int count, byte status) {
        super(operation, uid, count);
        this.status = status;
    }

    @Override
    protected void putData(Intent intent) {
        // A null status, from the three-argument constructor, adds no extra.
        if (status != null) {
            intent.putExtra("status", status.byteValue());
        }
    }
}
