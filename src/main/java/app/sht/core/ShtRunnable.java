package app.sht.core;

/**
 * Core tasks: kind 0 starts the 10 ms attitude loop (message 12), kind 1 re-evaluates the state.
 */
public class ShtRunnable implements Runnable {
    public final ShtCoreImpl core;
    public final int kind;

    public ShtRunnable(ShtCoreImpl core, int kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (core.handler == null) {
            return;
        }
        if (kind == 0) {
            core.handler.sendEmptyMessage(12);
        } else {
            core.updateState();
        }
    }
}
