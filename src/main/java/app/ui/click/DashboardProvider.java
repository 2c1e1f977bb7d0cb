/*
 * Holds the content URI of the dashboard_table of a wearable device-info content provider, parsed
 * once when the class loads.
 */
package app.ui.click;

import android.net.Uri;

public abstract class DashboardProvider {

    public static final Uri DASHBOARD_URI = Uri.parse(
            "content://com.samsung.android.wearable.deviceinfocontentprovider.provider/dashboard_table"
    );

}
