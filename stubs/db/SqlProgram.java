// Stand-in for androidx.sqlite's SupportSQLiteProgram (named db.SqlProgram in the code), outside code that no registry here serves: a statement whose arguments are bound by 1-based index.
package db;

public interface SqlProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
