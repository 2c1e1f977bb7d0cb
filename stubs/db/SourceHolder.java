// Stand-in for a compiler library's declaration with a source element (named db.SourceHolder in the code), outside code that no registry here serves.
package db;

public interface SourceHolder {
    Object source();
}
