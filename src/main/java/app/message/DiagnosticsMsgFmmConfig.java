/*
 * Message whose payload is whatever fmmConfigData holds, so callers must assign that field before
 * getPayload runs.
 */
package app.message;

import app.dispatch2.ByteWriter;
import checks.NullChecks;

public final class DiagnosticsMsgFmmConfig extends Message2
{
    public ByteWriter fmmConfigData;
    public int configCount;

    public DiagnosticsMsgFmmConfig(byte APP_DIAGNOSTICS_ID, boolean flag)
    {
        super(APP_DIAGNOSTICS_ID, flag);
    }

    public DiagnosticsMsgFmmConfig(byte[] payload)
    {
        super(payload);
    }

    @Override
    public final byte[] getPayload()
    {
        ByteWriter fmmConfigData = this.fmmConfigData;
        // If the field is unset, NullChecks.throwUninitialized is called, and should it return,
        // throw null raises a NullPointerException.
        if (fmmConfigData == null)
        {
            NullChecks.throwUninitialized("fmmConfigData");
            throw null;
        }
        return fmmConfigData.toByteArray();
    }
}
