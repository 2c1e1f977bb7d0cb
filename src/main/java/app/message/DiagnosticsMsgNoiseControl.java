/*
 * Noise-control message whose mode field picks both how it is built and how getPayload lays out
 * its state byte. Constructors take an id byte or derive one from mode. The two-argument
 * constructor, for modes other than 1, also broadcasts an update intent, saves the state as an
 * integer preference and logs it to analytics. encode only adds trace logging in mode 1 before
 * delegating to Message2.encode.
 */
package app.message;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import analytics.Analytics;
import app.dispatch2.ByteWriter;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.prefs.BaseScreen;
import strings.StringUtil;

public final class DiagnosticsMsgNoiseControl extends Message2 {
    public final int mode;
    public byte noiseControlState;

    /**
     * noiseControlState keeps its default 0 here, so getPayload sends a zero state for every mode.
     */
    public DiagnosticsMsgNoiseControl(byte APP_DIAGNOSTICS_ID, int mode, boolean flag)
    {
        super(APP_DIAGNOSTICS_ID);
        this.mode = mode;
    }

    public DiagnosticsMsgNoiseControl(byte APP_DIAGNOSTICS_ID, byte noiseControlState, int mode, byte reserved)
    {
        super(APP_DIAGNOSTICS_ID);
        this.mode = mode;
        // Every mode stores the state; only modes other than 4 log the id and state first.
        switch (mode)
        {
            default:
            SDLog.i("MsgSelfDiagnostics", "Constructor", StringUtil.concat("ID: ", " , data : ", APP_DIAGNOSTICS_ID,
                    noiseControlState));
            this.noiseControlState = noiseControlState;
            break;
            case 4:
            this.noiseControlState = noiseControlState;
        }
    }

    /**
     * Mode is fixed at 4 and Message2 gets true as its second argument. Mode 4 takes getPayload's
     * default single-byte branch.
     */
    public DiagnosticsMsgNoiseControl(byte APP_DIAGNOSTICS_ID, byte noiseControlState, int mode)
    {
        super(APP_DIAGNOSTICS_ID, true);
        this.mode = 4;
        this.noiseControlState = noiseControlState;
    }

    public DiagnosticsMsgNoiseControl(byte noiseControlState, int mode)
    {
        // Mode 1 selects id -22 and any other mode id 120.
        super(mode == 1 ? -22 : (byte)120);
        this.mode = mode;
        switch (mode)
        {
            case 1:
            SDLog.i("MsgSelfDiagnostics", "Constructor", "subCommand: 3 , data : " + (int) noiseControlState);
            this.noiseControlState = noiseControlState;
            break;
            // These side effects run on construction, so building a message in a mode other than 1
            // updates the stored preference and analytics even if the message is never sent.
            // Application.coreService must already be set.
            default:
            this.noiseControlState = noiseControlState;
            Util.sendPermissionBroadcast(Application.getContext(), new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));
            BaseScreen.putIntegerPreference("preference_noise_controls.noise_control_state", Integer.valueOf(noiseControlState));
            Analytics.logNoiseControlState(noiseControlState, Application.coreService.getEarBudsInfo());
        }
    }

    @Override
    public byte[] encode()
    {
        // Both paths return super.encode(); mode 1 only writes diagnostic log lines first.
        switch (mode)
        {
            default:
            return super.encode();
            case 1:
            SDLog.trace("MsgSelfDiagnostics", "toByteArray");
            SDLog.i("SDUtil ", "isSupportedDiagnosticNewSpec", "BuildConfig.FLAVOR_model :zenith");
            SDLog.i("SDUtil ", "isSupportedDiagnosticNewSpec", "isDiagnosticNewSpecSupported :false");
            SDLog.i("MsgSelfDiagnostics", "frame", " Old format data");
        }
        return super.encode();
    }

    @Override
    public final byte[] getPayload()
    {
        byte[] payload;
        switch (mode)
        {
            default:
            return new byte[] {noiseControlState};
            case 0:
            return new byte[] {noiseControlState};
            case 1:
            // In mode 1 a state of -1 is sent as 0. For example, -1 gives {0} and 2 gives {2}.
            if (noiseControlState == (byte)-1)
            {
                payload = new byte[]{0};
            }
            else
            {
                SDLog.i("SDUtil ", "isSupportedDiagnosticNewSpec", "BuildConfig.FLAVOR_model :zenith");
                SDLog.i("SDUtil ", "isSupportedDiagnosticNewSpec", "isDiagnosticNewSpecSupported :false");
                payload = new byte[]{noiseControlState};
            }
            return payload;
            case 2:
            return new byte[] {noiseControlState};
            case 3:
            // Mode 3 widens the state to a short, sign-extending it (byte -1 becomes short -1),
            // and returns whatever ByteWriter produced for it.
            ByteWriter byteWriter = new ByteWriter(0);
            byteWriter.writeShort((short) noiseControlState);
            return byteWriter.toByteArray();
        }
    }
}
