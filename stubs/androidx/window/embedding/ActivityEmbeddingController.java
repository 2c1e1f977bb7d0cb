// Stands in for outside code: androidx.window's ActivityEmbeddingController. The app registers no split rules, so no activity is ever shown embedded in a split beside another.
package androidx.window.embedding;

import android.app.Activity;
import android.content.Context;

public final class ActivityEmbeddingController {
    private static ActivityEmbeddingController instance;

    private ActivityEmbeddingController() {
    }

    public static synchronized ActivityEmbeddingController getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityEmbeddingController();
        }
        return instance;
    }

    public boolean isActivityEmbedded(Activity activity) {
        return false;
    }
}
