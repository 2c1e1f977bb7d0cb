package app.setupwizard2;

import android.app.Activity;

/**
 * A notice shown inside a host screen; closing the notice finishes the host activity.
 */
public interface NoticeHost {
    Activity getHostActivity();
}
