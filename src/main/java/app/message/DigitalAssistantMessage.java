/*
 * Builds an outgoing message with id 97. The two-argument constructor places fixed flag values
 * around a caller's level and extra byte.
 */
package app.message;

import app.dispatch2.ByteWriter;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.MultiRoleHolder;

public final class DigitalAssistantMessage extends Message2 {
    public byte flag1;
    public byte level;
    public byte flag2;
    public byte param;
    public byte extra;

    public DigitalAssistantMessage() {
        super(((byte)97), true);
    }

    public DigitalAssistantMessage(byte level, byte extra) {
        super(((byte)97), true);
        this.flag1 = ((byte)1);
        this.level = level;
        this.flag2 = ((byte)0);
        this.param = ((byte)1);
        this.extra = extra;
    }

    @Override
    public final byte[] getPayload() {
        byte[] payload;
        // Without SUPPORT_DIGITAL_ASSISTANT the payload is a single zero byte. Otherwise a leading
        // zero byte comes first, then the fields in order, with level and param widened to shorts.
        if(!MultiRoleHolder.hasFeature(Feature.SUPPORT_DIGITAL_ASSISTANT)) {
            payload = new byte[]{0};
            return payload;
        }

        ByteWriter writer = new ByteWriter(0);
        writer.writeByte(((byte)0));
        writer.writeByte(this.flag1);
        writer.writeShort(((short)this.level));
        writer.writeByte(this.flag2);
        writer.writeShort(((short)this.param));
        writer.writeByte(this.extra);
        payload = writer.toByteArray();
        return payload;
    }
}
