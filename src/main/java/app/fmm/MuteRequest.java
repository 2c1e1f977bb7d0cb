package app.fmm;

import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;

import app.findmy.FindMyEarbudsState;
import app.fmmbase.FmmRequest;

/** The find-my app's request to mute one earbud's sound, and its answer. */
public final class MuteRequest extends FmmRequest {
    public MuteRequest(String uid, String operation) {
        super(operation, uid, 0);
    }

    public void setLeft(boolean mute) {
        FindMyEarbudsState.setLeftMuted(FmmRequestReceiver.class.getName(), mute);
    }

    public void setRight(boolean mute) {
        FindMyEarbudsState.setRightMuted(FmmRequestReceiver.class.getName(), mute);
    }
}
