/*
 * Reads the head of the QuickPanelManager's queue, without removing it, and splits it into a
 * TokenPair. The queue is locked while it is peeked. The static instance holds the weak reference
 * that StoreInitCallable uses to share one store.
 */
package app.broadcast;

import quickpanel.QuickPanelManager;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class SharedTokenStore {
    public static WeakReference instance;
    public QuickPanelManager store;

    public final synchronized TokenPair peekToken() {
        QuickPanelManager store = this.store;
        String storedText;
        synchronized ((ArrayDeque) store.queue) {
            storedText = (String) ((ArrayDeque) store.queue).peek();
        }
        TokenPair tokenPair = null;
        if (!TextUtils.isEmpty(storedText)) {
            // Entries are stored as two parts joined by '!'
            String[] parts = storedText.split("!", -1);
            // Text with no '!' or with more than one gives a length other than 2, so null is
            // returned. The -1 limit keeps trailing empty parts, so "a!" gives ("a", "").
            if (parts.length == 2) {
                tokenPair = new TokenPair(parts[0], parts[1]);
            }
        }
        return tokenPair;
    }
}
