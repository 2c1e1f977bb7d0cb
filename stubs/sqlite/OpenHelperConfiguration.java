// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (named sqlite.OpenHelperConfiguration in the code), outside code that no registry here serves: what an open helper is made from.
package sqlite;

import android.content.Context;

import callbacks.OpenHelperCallback;

public final class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean noBackup;
    public final boolean allowDataLoss;

    public OpenHelperConfiguration(Context context, String name, OpenHelperCallback callback, boolean noBackup, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackup = noBackup;
        this.allowDataLoss = allowDataLoss;
    }
}
