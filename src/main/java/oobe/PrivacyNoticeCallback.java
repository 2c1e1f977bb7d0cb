/*
 * Stores the map table and path from a completed privacy notice request in PrivacyNoticeState,
 * replacing any earlier values.
 */
package oobe;

import android.util.Log;

import com.samsung.wearable.cloudhelper.privacynotice.PrivacyNoticeInfo;
import com.samsung.wearable.cloudhelper.privacynotice.PrivacyNoticeRequest;

public final class PrivacyNoticeCallback implements PrivacyNoticeRequest.Callback {
    @Override
    public final void onComplete(PrivacyNoticeInfo info) {
        La.i_2.f(info, "info");
        StringBuilder sb2 = new StringBuilder("XXX updatePrivacyNotice : onComplete() ");
        // The log shows the values held before this result, since they are read before being
        // overwritten below.
        sb2.append(PrivacyNoticeState.mapTable);
        sb2.append(", ");
        sb2.append(PrivacyNoticeState.path);
        Log.i("OOB:PrivacyNoticeInfoUtil", sb2.toString());
        PrivacyNoticeState.mapTable = info.getMapTable();
        PrivacyNoticeState.path = info.getPath();
    }
}
