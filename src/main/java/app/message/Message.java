package app.message;

import com.samsung.accessory.hearablemgr.core.service.message.Msg;

/**
 * A message to or from the earbuds under the name the diagnostics messages extend.
 */
public class Message extends Msg {

    public Message(byte msgId) {
        super(msgId);
    }

    public Message(byte msgId, boolean responseFlag) {
        super(msgId, responseFlag);
    }

    public Message(byte[] rawBytes) {
        super(rawBytes);
    }
}
