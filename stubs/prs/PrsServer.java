// Stands in for outside code: the product registration server, which cannot be reached here, so
// every registration answers that it did not go through.
package prs;

public final class PrsServer {

    private PrsServer() {
    }

    public static boolean registerDevice(String accessToken, String serialNumber, String modelNumber) {
        return false;
    }
}
