// Stand-in for l2.c_2, the analytics library's sender settings, outside code that no registry here serves: it keeps the context (e) whose system settings say whether diagnostic logs may be sent.
package l2;

import android.content.Context;

public class c_2 {
    public final Context e;

    public c_2(Context context) {
        this.e = context;
    }
}
