package app.neck.spp;

import android.util.Log;

import com.samsung.accessory.hearablemgr.necklibrary.NeckPostureTrackingInterface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Sends the neck tracker's messages to the earbuds through the host app. The first byte of each
 * payload is the command.
 */
public class SppSendHelper {
    private static final String TAG = "hpt_SppSendHelper";
    private static final byte MSG_ID = (byte) 0x81;

    public final int version;

    public SppSendHelper(int version) {
        this.version = version;
    }

    public static boolean send(String address, NeckPostureTrackingInterface.SupportApi api, byte[] data) {
        if (api == null || !api.isSppConnected(address)) {
            Log.e(TAG, "send() : spp is not connected");
            return false;
        }
        return api.sendSppMessage(address, MSG_ID, data);
    }

    public static void sendEuler(String address, NeckPostureTrackingInterface.SupportApi api, byte command, float[] euler) {
        ByteBuffer buffer = ByteBuffer.allocate(1 + euler.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(command);
        for (float value : euler) {
            buffer.putFloat(value);
        }
        send(address, api, buffer.array());
    }

    // The command ids of the calibration state, guide and result messages are not known from the
    // code, so these three are not sent.
    public static void sendCalibrationState(String address, NeckPostureTrackingInterface.SupportApi api, byte state) {
    }

    public static void sendCalibrationGuide(NeckPostureTrackingInterface.SupportApi api, String address, boolean front) {
    }

    public static void sendCalibrationResult(String address, NeckPostureTrackingInterface.SupportApi api, boolean passed, float psi) {
    }
}
