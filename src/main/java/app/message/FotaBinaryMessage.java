/*
 * Builds the outgoing description of a firmware file. It writes the file CRC and the block count,
 * then each block's id, checksum and size in list order. binaryFile must be set, through the
 * FotaBinaryFile constructor or directly, before getPayload runs.
 */
package app.message;

import checks.NullChecks;
import app.dispatch2.ByteWriter;
import app.fota.block.FotaBlock;
import app.fota.file.FotaBinaryFile;
import com.bumptech.glide.e_2;

import java.util.ArrayList;

public final class FotaBinaryMessage extends Message2 {
    public FotaBinaryMessage(byte messageId) {
        super(messageId);
    }

    public FotaBinaryMessage(byte[] bytes) {
        super(bytes);
    }

    public FotaBinaryMessage(FotaBinaryFile binaryFile) {
        super((byte) -69);
        this.binaryFile = binaryFile;
    }

    public FotaBinaryFile binaryFile;
    public int state;

    @Override
    public byte[] getPayload() {
        FotaBinaryFile fotaFile = this.binaryFile;
        // Without a file there is nothing to describe, so a null binaryFile ends in an exception
        // rather than an empty payload.
        if (fotaFile == null) {
            NullChecks.throwUninitialized("mBinaryFile");
            throw null;
        }

        ByteWriter writer = new ByteWriter(0);
        ArrayList<FotaBlock> blocks = (ArrayList<FotaBlock>) fotaFile.blocks;

        e_2.s("Zenith_FotaBinaryFile", "getFile_crc32 :" + fotaFile.crc32);
        // The cast keeps only the low 32 bits of the CRC.
        writer.writeInt((int) fotaFile.crc32);

        // Only the low 8 bits of the count are sent, so 300 blocks would go out as 44.
        writer.writeByte((byte) blocks.size());

        for (FotaBlock block : blocks) {
            writer.writeByte((byte) block.id);
            writer.writeInt((int) block.checksum);
            writer.writeInt(block.size);
        }

        return writer.toByteArray();
    }
}
