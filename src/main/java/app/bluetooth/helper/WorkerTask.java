package app.bluetooth.helper;

/**
 * Runnable that logs before and after running {@link #execute2()}.
 */
public abstract class WorkerTask implements Runnable {
    public abstract void execute2();

    /**
     * Final, so no subclass can skip the calls around execute2(); if execute2() throws, the end
     * call is skipped.
     */
    @Override
    public final void run() {
        com.bumptech.glide.e_2.s("Zenith_WorkerTask", "execute()");
        execute2();
        com.bumptech.glide.e_2.s("Zenith_WorkerTask", "execute()_end");
    }
}
