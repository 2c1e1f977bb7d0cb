// Stand-in for androidx.sqlite's SupportSQLiteQuery (named db.SqlQuery in the code), outside code that no registry here serves: the SQL text and the binding of its arguments.
package db;

public interface SqlQuery {
    String getText();

    void bindTo(SqlProgram program);
}
