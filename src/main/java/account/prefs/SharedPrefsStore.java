package account.prefs;

import android.content.Context;

/**
 * One named preferences file of the account data.
 */
public final class SharedPrefsStore {
    public final Object prefs;

    public SharedPrefsStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, 0);
    }
}
