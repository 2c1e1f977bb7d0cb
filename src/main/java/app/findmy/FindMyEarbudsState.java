package app.findmy;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.message.BooleanPairMessage;
import app.message.EmptyMessage;
import app.receiver.MultiEventReceiver;

/**
 * The earbuds' find sound: started and stopped from the find screen or the find-my app, muted per
 * earbud. Each change is announced with the asker's senderId, so an asker can tell its own changes
 * from the others.
 */
public final class FindMyEarbudsState {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    // Stops the sound on calls and disconnects; registered by the Application.
    public static final MultiEventReceiver receiver = new MultiEventReceiver(9);
    public static boolean active;
    // What the find screen runs once its wearing dialog is confirmed.
    public static Runnable callback;

    public static void setCallback(Runnable newCallback) {
        callback = newCallback;
    }

    public static void start(String senderId) {
        Application.coreService.sendSppMessage(new EmptyMessage((byte) -96));
        active = true;
        announce(CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED, senderId);
    }

    /** The earbuds already stopped on their own when senderId is "fromDevice". */
    public static void stop(String senderId) {
        if (!active) {
            return;
        }
        if (!"fromDevice".equals(senderId)) {
            Application.coreService.sendSppMessage(new EmptyMessage((byte) -95));
        }
        setState(senderId);
    }

    /** Marks the sound as ended, with no message to the earbuds. */
    public static void setState(String senderId) {
        active = false;
        announce(CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED, senderId);
    }

    public static void setLeftMuted(String senderId, boolean mute) {
        setMuted(senderId, mute, Application.coreService.getEarBudsInfo().rightMuteStatus != 0);
    }

    public static void setRightMuted(String senderId, boolean mute) {
        setMuted(senderId, Application.coreService.getEarBudsInfo().leftMuteStatus != 0, mute);
    }

    private static void setMuted(String senderId, boolean left, boolean right) {
        BooleanPairMessage message = new BooleanPairMessage((byte) -94);
        message.leftFlag = left;
        message.rightFlag = right;
        Application.coreService.sendSppMessage(message);
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.leftMuteStatus = left ? 1 : 0;
        info.rightMuteStatus = right ? 1 : 0;
        announce(CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED, senderId);
    }

    private static void announce(String action, String senderId) {
        Intent intent = new Intent(action);
        intent.putExtra("senderId", senderId);
        Util.sendPermissionBroadcast(Application.instance, intent);
    }
}
