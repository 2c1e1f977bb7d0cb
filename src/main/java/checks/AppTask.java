package checks;

import android.content.Context;

/**
 * The home screen runs kind 20 at the end of each resume. No code shows what that task does, so it
 * holds only its kind and does nothing until its job is known.
 */
public final class AppTask {
    public final int kind;

    public AppTask(int kind) {
        this.kind = kind;
    }

    public void run(Context context) {
    }
}
