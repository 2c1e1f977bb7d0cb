// Stand-in for androidx.activity.result's ActivityResult under its obfuscated name, outside code that no registry here serves: the result code and data an activity returned.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final int t;
    public final Intent u;

    public a_2(int resultCode, Intent data) {
        this.t = resultCode;
        this.u = data;
    }
}
