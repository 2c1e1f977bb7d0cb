/*
 * Parses a self-diagnostics test result from a received payload, with the id byte passed in
 * choosing which fields are read. The id is only logged and used for that choice.
 */
package app.message;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public final class DiagnosticsMsgTestResult extends Message2
{
    public int budsId;
    public byte[] rawPayload;
    public byte touchFlag;

    public DiagnosticsMsgTestResult(byte APP_DIAGNOSTICS_ID, byte[] payload)
    {
        super(payload);
        SDLog.i("[SelfDiagnostics]__MsgSDTestResult", "MsgSDTestResult", "MsgSDTestResult: " + (int) APP_DIAGNOSTICS_ID);
        // The switch and the if chain below set the same fields, so the chain decides the final
        // values.
        switch (APP_DIAGNOSTICS_ID)
        {
            default:
            budsId = payload[4];
            SDLog.i("MsgSDTestResult ", "MsgSDTestResult", "budsId " + budsId);
            break;
            case -22:
            rawPayload = payload;
            break;
            case 45:
            budsId = payload[4];
        }

        // For id -22, rawPayload holds the caller's array itself, not a copy. Every other id reads
        // budsId from payload[4], so a shorter payload throws ArrayIndexOutOfBoundsException.
        if (-22 == APP_DIAGNOSTICS_ID)
        {
            rawPayload = payload;
        }
        else if (45 == APP_DIAGNOSTICS_ID)
        {
            // Id 45 also reads touchFlag from payload[5]; a value of -2 is only logged.
            byte id = payload[4];
            touchFlag = payload[5];
            budsId = id;
            SDLog.i("MsgSDTestResult ", "MsgSDTestResult", "budsId " + (int) id);
            if (-2 == touchFlag)
            {
                SDLog.i("[SelfDiagnostics]__MsgSDTestResult", "MsgSDTestResult", "matched, touch flag is for self diagnostics second MR");
            }
        }
        else
        {
            byte budsId = payload[4];
            this.budsId = budsId;
            SDLog.i("MsgSDTestResult ", "MsgSDTestResult", "budsId " + (int) budsId);
        }
    }
}
