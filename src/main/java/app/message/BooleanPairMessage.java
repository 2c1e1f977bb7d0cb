/*
 * Carries a left and right flag. Built from two booleans it uses message id 106 and mode 0; built
 * from an id alone it uses mode 1. getPayload encodes the flags as two 0/1 bytes.
 */
package app.message;

public final class BooleanPairMessage extends Message2 {
    public final int mode;
    public boolean leftFlag;
    public boolean rightFlag;

    public BooleanPairMessage(byte id) {
        super(id);
        this.mode = 1;
    }

    public BooleanPairMessage(boolean leftFlag, boolean rightFlag) {
        super((byte)106);
        this.mode = 0;
        this.leftFlag = leftFlag;
        this.rightFlag = rightFlag;
    }

    @Override
    public final byte[] getPayload() {
        // Both branches yield the same two bytes; after the id-only constructor the flags stay
        // false unless set, giving {0, 0}.
        switch(this.mode) {
            case 0: {
                return new byte[]{this.leftFlag ? ((byte)1) : ((byte)0), this.rightFlag ? ((byte)1) : ((byte)0)};
            }
            default: {
                byte[] payload = new byte[]{this.leftFlag ? ((byte)1) : ((byte)0), this.rightFlag ? ((byte)1) : ((byte)0)};
                return payload;
            }
        }
    }
}
