package app.neck.thread;

import app.neck.calibration.PsiFinder;

/**
 * The thread the psi search over the finder's samples runs on.
 */
public class FindPsiThread extends Thread {
    public final PsiFinder finder;

    public FindPsiThread(PsiFinder finder) {
        super("hpt:FindPsiThread");
        this.finder = finder;
    }
}
