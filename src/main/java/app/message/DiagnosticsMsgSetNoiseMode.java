package app.message;

import com.samsung.accessory.hearablemgr.Application;

import analytics.Analytics;

public final class DiagnosticsMsgSetNoiseMode extends Message
{
    public final boolean enabled;

    /**
     * Construction itself sets the shared noiseControlsWithOneEarbud setting and logs SET0005 with 1 or 0.
     */
    public DiagnosticsMsgSetNoiseMode(boolean enabled)
    {
        super((byte) 111);
        Application.coreService.settings.noiseControlsWithOneEarbud = enabled;
        this.enabled = enabled;
        Analytics.logSetEvent(enabled ? 1 : 0, "SET0005");
    }

    @Override
    public final byte[] getPayload()
    {
        // One-byte payload: 1 when enabled, otherwise 0.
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
