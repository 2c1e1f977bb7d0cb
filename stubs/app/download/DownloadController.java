// Stand-in for the update agent's package download, outside code that no registry here serves: no download runs on this host, so there is none for stop() to end.
package app.download;

public final class DownloadController {

    private DownloadController() {
    }

    public static void stop() {
    }
}
