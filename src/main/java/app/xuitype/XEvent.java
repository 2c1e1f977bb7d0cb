package app.xuitype;

/**
 * The events the software update steps are driven by.
 */
public enum XEvent {
    XEVENT_DM_CONNECT,
    XEVENT_DL_CONNECT,
    XEVENT_DL_USER_CANCEL_DOWNLOAD,
    XEVENT_DL_DEVICE_FAIL_DOWNLOAD
}
