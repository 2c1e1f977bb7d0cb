package app.cache;

import pool.Hasher;
import pool.KeyDigestable;

import java.security.MessageDigest;

/**
 * Holds a message digest.
 */
public final class DigestKey implements KeyDigestable {
    public final Hasher hasher;

    /**
     * Digest algorithm
     */
    public final MessageDigest digest;

    /**
     * Constructs the instance.
     *
     * @param digest Digest algorithm
     */
    public DigestKey(MessageDigest digest) {
        // Each key gets its own Hasher, while the digest is kept as the very object passed in.
        this.hasher = new Hasher();
        this.digest = digest;
    }

    @Override
    public final Hasher getHasher() {
        return this.hasher;
    }
}
