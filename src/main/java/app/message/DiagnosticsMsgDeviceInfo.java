/*
 * Device-info message with id -120 whose payload reports a device type and the platform SDK level.
 */
package app.message;

import android.os.Build;


import com.samsung.accessory.hearablemgr.common.util.Util;
public final class DiagnosticsMsgDeviceInfo extends Message2 {
    public byte deviceType;
    public int sdkVersion;

    public DiagnosticsMsgDeviceInfo()
    {
        super((byte) -120);
        deviceType = Util.isSamsungDevice() ? (byte) 1 : (byte) 2;
        sdkVersion = Build.VERSION.SDK_INT;
    }

    @Override
    public final byte[] getPayload()
    {
        // Layout is {1, deviceType, SDK level narrowed to a byte}, with deviceType 1 or 2 from the
        // Util check. The payload constructor leaves both fields 0, giving {1, 0, 0}.
        return (new byte[]{1, deviceType, (byte) sdkVersion});
    }

    public DiagnosticsMsgDeviceInfo(byte [] payload)
    {
        super(payload);
    }
}
