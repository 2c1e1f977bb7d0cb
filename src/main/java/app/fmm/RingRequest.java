package app.fmm;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;

import app.findmy.FindMyEarbudsState;
import app.fmmbase.FmmRequest;

/** The find-my app's request to start or stop the earbuds' sound, and its answer. */
public final class RingRequest extends FmmRequest {
    public String ringResult;

    public RingRequest(String operation, String uid, int count) {
        super(operation, uid, count);
    }

    /** The sound starts only while the earbuds are connected and no call is going on. */
    public void start() {
        if (!Application.coreService.isConnected() || Util.isCalling()) {
            return;
        }
        FindMyEarbudsState.start(FmmRequestReceiver.class.getName());
        ringResult = "success";
    }

    public void stop() {
        FindMyEarbudsState.stop(FmmRequestReceiver.class.getName());
        ringResult = "success";
    }

    @Override
    protected void putData(Intent intent) {
        intent.putExtra("ringResult", ringResult);
    }
}
