package app.hotcommand;

/**
 * The hot-command data file on the earbuds: its size in bytes and how far the download has asked.
 */
public final class HotCommandFragment {
    public final long size;
    public long offset;

    public HotCommandFragment(long size) {
        this.size = size;
    }
}
