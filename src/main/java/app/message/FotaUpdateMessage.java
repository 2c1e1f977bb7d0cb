/*
 * Parses an update notice: an id byte, then one value byte stored as primaryValue for id 0 or
 * secondaryValue for id 1, then a status byte. The second constructor builds an outgoing message
 * whose payload is always 0x01.
 */
package app.message;

import app.log.Logger2;

import java.nio.ByteBuffer;

public final class FotaUpdateMessage extends Message2 {
    public int updateId;
    public int primaryValue;
    public int secondaryValue;
    public int status;

    public FotaUpdateMessage(byte[] bytes) {
        super(bytes);

        ByteBuffer buf = getBuffer();
        this.updateId = buf.get();
        if (this.updateId == 0) {
            this.primaryValue = buf.get();
        } else if (this.updateId == 1) {
            this.secondaryValue = buf.get();
        } else {
            Logger2.logValue("UpdateId is : ", "Zenith_MsgWFotaUpdated", this.updateId);
        }
        // Status is read for every id. For an unknown id no value byte is consumed, so status
        // comes from the byte right after the id.
        this.status = buf.get();
    }

    public FotaUpdateMessage(byte messageId, boolean flag) {
        super(messageId, flag);
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{(byte) 0x01};
    }
}
