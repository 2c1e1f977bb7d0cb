package app.xuievent;

import android.content.Intent;

import app.xuitype.XEvent;
import app.xuitype.XuiState;
import com.samsung.accessory.hearablemgr.Application;
import logging.AppLog;

/**
 * Sends the software update events inside the app: a screen state for the update screens, or an
 * event for the update steps. Both go out as broadcasts to this package, with the name of the
 * state or event and the optional text that goes with it.
 */
public final class XuiEvents {

    public static final String ACTION_UI_EVENT = "app.xuievent.action.UI_EVENT";
    public static final String ACTION_EVENT = "app.xuievent.action.EVENT";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_DATA = "data";

    private XuiEvents() {
    }

    public static void sendUiEvent(XuiState state, Object data) {
        AppLog.info("UI event : " + state);
        send(ACTION_UI_EVENT, state.name(), data);
    }

    public static void sendEvent(XEvent event, Object data) {
        AppLog.info("event : " + event);
        send(ACTION_EVENT, event.name(), data);
    }

    private static void send(String action, String name, Object data) {
        Intent intent = new Intent(action).setPackage(Application.instance.getPackageName());
        intent.putExtra(EXTRA_NAME, name);
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data.toString());
        }
        Application.instance.sendBroadcast(intent);
    }
}
