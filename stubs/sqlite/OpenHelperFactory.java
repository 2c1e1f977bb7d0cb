// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (named sqlite.OpenHelperFactory in the code), outside code that no registry here serves: makes the open helper a configuration describes.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}
