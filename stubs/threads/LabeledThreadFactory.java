// Stand-in for a library's thread factory (named threads.LabeledThreadFactory in the code), outside code that no registry here serves: names each thread it makes after the label.
package threads;

import java.util.concurrent.ThreadFactory;

public final class LabeledThreadFactory implements ThreadFactory {
    private final String label;

    public LabeledThreadFactory(String label) {
        this.label = label;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, label);
    }
}
