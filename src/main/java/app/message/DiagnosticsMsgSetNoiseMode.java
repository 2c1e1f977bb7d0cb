/*
 * Message with id 111 that carries whether noise controls work with one earbud, sent as a single
 * byte.
 */
package app.message;

import com.samsung.accessory.hearablemgr.Application;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class DiagnosticsMsgSetNoiseMode extends Message2
{
    public final boolean enabled;

    /**
     * Construction itself sets the shared noiseControlsWithOneEarbud setting and logs SET0005 with 1 or 0.
     */
    public DiagnosticsMsgSetNoiseMode(boolean enabled)
    {
        super((byte) 111);
        // Application.coreService must be set before construction, since the constructor writes
        // through it.
        Application.coreService.getEarBudsInfo().noiseControlsWithOneEarbud = enabled;
        this.enabled = enabled;
        SamsungAnalyticsUtil.setStatusInt("SET0005", enabled ? 1 : 0);
    }

    @Override
    public final byte[] getPayload()
    {
        // The payload is {1} when enabled and {0} otherwise.
        byte[] payload = new byte[1];
        byte value;
        if (enabled)
        {
            value = 1;
        }
        else
        {
            value = 0;
        }

        payload[0] = value;
        return payload;
    }
}
