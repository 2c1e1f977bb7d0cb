package app.broadcast;

/** One stored queue entry split at '!': its two parts. */
public final class TokenPair {
    public final String first;
    public final String second;

    public TokenPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
