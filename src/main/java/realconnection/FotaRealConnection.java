package realconnection;

/**
 * The connection to the real earbuds for the update agent; holder is the FOTA connection that
 * keeps the result callback.
 */
public final class FotaRealConnection {
    public final Object holder;

    public FotaRealConnection(Object holder) {
        this.holder = holder;
    }
}
