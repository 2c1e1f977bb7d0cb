package setup;

import android.content.Context;

/**
 * Called by the Application when it is created. No code in the tree shows what it sets up beyond
 * that call, so it sets up nothing yet.
 */
public final class ModuleSetup {
    public static void setup(Context context) {
    }
}
