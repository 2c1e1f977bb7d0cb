// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (named callbacks.OpenHelperCallback in the code), outside code that no registry here serves: the schema version and what to do when the database is made or upgraded.
package callbacks;

import android.database.sqlite.SQLiteDatabase;

public abstract class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
