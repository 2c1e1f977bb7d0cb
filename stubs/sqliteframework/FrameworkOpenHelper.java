// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (named sqliteframework.FrameworkOpenHelper in the code), outside code that no registry here serves: the platform's open helper, passing creation and upgrades to the callback.
package sqliteframework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import callbacks.OpenHelperCallback;
import sqlite.OpenHelper;

public class FrameworkOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final OpenHelperCallback callback;

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean noBackup, boolean allowDataLoss) {
        super(context, noBackup && name != null ? new File(context.getNoBackupFilesDir(), name).getPath() : name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
