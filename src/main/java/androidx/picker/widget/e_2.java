package androidx.picker.widget;

import android.os.Handler;
import android.os.Message;

import app.adapter.ComponentHandler;

/**
 * Handler of BudsControllerQuickPanelService (kind 2, the only kind used): every message a
 * client sends is handled by ComponentHandler's quick panel kind for the same service.
 */
public final class e_2 extends Handler {
    private final ComponentHandler quickPanel;

    public e_2(int kind, Object service) {
        super();
        this.quickPanel = new ComponentHandler(16, service);
    }

    @Override
    public void handleMessage(Message msg) {
        quickPanel.handleMessage(msg);
    }
}
