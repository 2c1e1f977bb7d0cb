/*
 * Forwards each SPP message, tagged with the address given at construction, to the manager's neck
 * posture library.
 */
package app.core.service;

import android.util.Log;

import app.dispatch2.ByteWriter;
import app.message.Message2;

public final class SppMessageListener implements MessageListener {
    public final NeckPostureManager manager;
    public final String address;

    public SppMessageListener(NeckPostureManager neckPostureManager, String str) {
        this.manager = neckPostureManager;
        this.address = str;
    }

    /**
     * The id and body go to ByteWriter.dispatch. Any throwable is printed and logged, so failures
     * stay within this call.
     */
    @Override // app.core.service.MessageListener
    public final void onMessage(Message2 message2) {
        try {
            ((ByteWriter) this.manager.neckPostureLibrary).dispatch(this.address, message2.msgId, message2.getBody());
        } catch (Throwable th) {
            th.printStackTrace();
            Log.e("Zenith_NeckManagerImpl", "onSppMessage() : Exception : " + th);
        }
    }
}
