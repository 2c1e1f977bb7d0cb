// Stand-in for the analytics SDK's agreement helper (named ea.a_2 in the code), outside code that no registry here serves: a is its log tag; a(context) tells where the user's agreement comes from (1 from the SDK's own agreement, 0 from the app). With no SDK here it always comes from the app.
package ea;

import android.content.Context;

public final class a_2 {
    public static final String a = "Analytics";

    private a_2() {
    }

    public static int a(Context context) {
        return 0;
    }
}
