package app.fmm;

import android.content.Context;

import app.prefs.BaseScreen;

/**
 * Reports a change of the earbuds to the find-my app: CONNECTION, RINGSTATUS, STATUS_CHANGE, or
 * REMOVE when the last earbuds were unpaired.
 */
public final class FmmStatusTask implements Runnable {
    public final String type;
    public final int kind;
    public final Context context;

    public FmmStatusTask(String type, int kind, Context context) {
        this.type = type;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // The stored address, which still names the earbuds after they disconnect or unpair.
        ReplyRequest report = new ReplyRequest(type, BaseScreen.getLastBtAddress(), 0);
        report.send(context);
    }
}
