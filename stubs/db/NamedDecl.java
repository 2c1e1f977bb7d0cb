// Stand-in for a compiler library's named declaration (named db.NamedDecl in the code), outside code that no registry here serves.
package db;

public interface NamedDecl {
    String getName();
}
