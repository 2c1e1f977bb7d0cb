package app.hotcommand;

import android.content.Context;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

/**
 * Where the hot-command download stands. type 3 is downloading, 0 stopped; requests go out with
 * requestCode as their message id, stepSize bytes each.
 */
public final class HotCommandState {
    public final Context context;
    public final CoreService manager;
    public int type;
    public int requestCode;
    public int stepSize;
    public HotCommandFragment fragment;
    public boolean lastFragmentFlag;
    public long lastEntryOffset;

    public HotCommandState(Context context, CoreService manager) {
        this.context = context;
        this.manager = manager;
    }
}
