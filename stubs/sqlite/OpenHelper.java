// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (named sqlite.OpenHelper in the code), outside code that no registry here serves: the helper that opens one database.
package sqlite;

public interface OpenHelper {
}
