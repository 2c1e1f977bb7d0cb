/*
 * Parses or builds a control message whose first byte selects what follows. Id 0 carries
 * primaryValue as a short capped at 650, and id 1 carries secondaryValue as a short. Any other id
 * carries no value and is only logged. getPayload writes the same layout: the id byte, then the
 * matching short when there is one.
 */
package app.message;

import app.dispatch2.ByteWriter;
import app.log.Logger2;

import java.nio.ByteBuffer;

public final class FotaControlMessage extends Message2 {
    public final int controlId;
    public int primaryValue;
    public int secondaryValue;

    public FotaControlMessage(byte[] bytes) {
        super(bytes);

        ByteBuffer buf = getBuffer();

        this.controlId = buf.get();
        if (this.controlId == 0) {
            this.primaryValue = buf.getShort();
            // Only the upper bound is enforced: a read of 900 becomes 650, while negative shorts
            // are kept.
            this.primaryValue = this.primaryValue > 650 ? 650 : this.primaryValue;
        } else if (this.controlId == 1) {
            this.secondaryValue = buf.getShort();
        } else {
            Logger2.logValue("ControlID is : ", "Zenith_MsgWFotaControl", this.controlId);
        }
    }

    /**
     * The int parameter is stored as controlId; the message id is always 0xbc.
     */
    public FotaControlMessage(int messageId, int value) {
        super((byte) 0xbc, true);
        this.controlId = messageId;
        if (this.controlId == 0) {
            this.primaryValue = value;
            this.primaryValue = value > 650 ? 650 : value;
        } else if (this.controlId == 1) {
            this.secondaryValue = value;
        } else {
            Logger2.logValue("ControlID is : ", "Zenith_MsgWFotaControl", this.controlId);
        }
    }

    @Override
    public byte[] getPayload() {
        ByteWriter bb = new ByteWriter(0);

        bb.writeByte((byte) this.controlId);
        if (this.controlId == 0) {
            // Values outside the short range lose their high bits in the cast, so 70000 is sent as
            // 4464.
            bb.writeShort((short) this.primaryValue);
        } else if (this.controlId == 1) {
            bb.writeShort((short) this.secondaryValue);
        } else {
            Logger2.logValue("ControlID is : ", "Zenith_MsgWFotaControl", this.controlId);
        }

        return bb.toByteArray();
    }
}
