// Stand-in for Firebase's GlobalLibraryVersionRegistrar (named platform.VersionRegistry in the code), outside code that no registry here serves: the process-wide set of library versions registered at run time.
package platform;

import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final int kind;
    public final Set<VersionEntry> versions = new HashSet<>();

    public VersionRegistry(int kind) {
        this.kind = kind;
    }
}
