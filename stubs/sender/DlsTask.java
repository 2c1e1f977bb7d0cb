// Stands in for outside code: the analytics SDK's sender task (named sender.DlsTask in the code): run sends, onFinish reads the result.
package sender;

public interface DlsTask {
    void run();

    int onFinish();
}
