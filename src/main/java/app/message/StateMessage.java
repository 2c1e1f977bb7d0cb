/*
 * Either a reply whose state is one signed byte, or a request with id 0xba. The request's payload
 * is the single request byte, which the no-argument constructor sets to 0.
 */
package app.message;

import java.nio.ByteBuffer;

public final class StateMessage extends Message2 {
    public byte request;
    public int state;

    public StateMessage(byte[] bytes) {
        super(bytes);
        ByteBuffer buf = getBuffer();
        this.state = buf.get();
    }

    public StateMessage() {
        super((byte) 0xba, true);
        this.request = (byte) 0;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{this.request};
    }
}
