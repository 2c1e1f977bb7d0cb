package app.fota.block;

/**
 * One entry of a firmware binary's table: which part it is, its CRC, and where it lies in the
 * file. The start message carries the size in four bytes.
 */
public final class FotaBlock {
    public final int id;
    public final int checksum;
    public final long offset;
    public final int size;

    public FotaBlock(int id, int checksum, long offset, long size) {
        this.id = id;
        this.checksum = checksum;
        this.offset = offset;
        this.size = (int) size;
    }
}
