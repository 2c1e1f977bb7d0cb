// Stand-in for Firebase's platform-info LibraryVersion (named platform.VersionEntry in the code), outside code that no registry here serves: a library name and its version.
package platform;

public final class VersionEntry {
    public final String libraryName;
    public final String version;

    public VersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
