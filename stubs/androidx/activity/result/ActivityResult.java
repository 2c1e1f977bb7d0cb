// Stand-in for androidx.activity.result.ActivityResult, outside code that no registry here serves: the result code and data an activity returned.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult extends a_2 {
    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
    }

    public int getResultCode() {
        return t;
    }

    public Intent getData() {
        return u;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + t + ", data=" + u + '}';
    }
}
