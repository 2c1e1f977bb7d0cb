// Stands in for outside code: the HTTP client library's platform holder (named platform.PlatformAccess in the code): the running platform, plain Android here.
package platform;

public final class PlatformAccess {
    public static final Object current = new PlatformAccess();

    private PlatformAccess() {
    }
}
