package app.notification;

import app.res.StringRes;

/**
 * The notification screen's list filter, in spinner order: apps turned on, apps turned off, all
 * apps.
 */
public enum NotificationFilter {
    ON(StringRes.notification_filter_on),
    OFF(StringRes.notification_filter_off),
    ALL(StringRes.notification_filter_all);

    public final int labelId;

    NotificationFilter(int labelId) {
        this.labelId = labelId;
    }
}
