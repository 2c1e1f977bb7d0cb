// Stands in for outside code: the maker's neck posture library's calibrator (named app.calibrator.FrontCalibrator in the code). Its handler takes the steps the calibration screen sends: 1 front calibration, 3 neck motion calibration, 10 keep the result (9, the front half done, needs nothing here). For each calibration it asks the earbuds, through the library's host, for two rounds of accelerometer samples (message 0x81, command 2 with the head still, 3 while the neck bends forward) and works out how the earbuds sit: roll and pitch from gravity, then psi, the direction the head bends in once roll and pitch are taken out. The listener hears 2 started, 3 halfway, 1 done and 0 failed.
package app.calibrator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.accessory.hearablemgr.necklibrary.NeckPostureTrackingInterface;
import com.samsung.sensor.hptlib.Calibrator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class FrontCalibrator extends Calibrator {
    private static final byte NECK_POSTURE = (byte) 0x81;
    private static final byte FRONT = 2;
    private static final byte NECK_MOTION = 3;
    private static final int SAMPLES = 20;

    public Handler handler = new Handler(Looper.getMainLooper(), this::handle);
    public l8.b_2 listener;
    public NeckPostureTrackingInterface.SupportApi api;
    public String address;

    private byte command;
    private int rounds;
    private final List<float[]> samples = new ArrayList<>();
    private float roll;
    private float pitch;
    private float psi;

    // The library hands on what the earbuds send; the samples are worked on the handler's thread.
    public void onSppMessageReceived(byte msgId, byte[] data) {
        if (msgId == NECK_POSTURE && data != null && data.length > 1) {
            handler.obtainMessage(SAMPLES, data).sendToTarget();
        }
    }

    private boolean handle(Message message) {
        switch (message.what) {
            case 1:
                start(FRONT);
                break;
            case 3:
                start(NECK_MOTION);
                break;
            case 10:
                if (api != null) {
                    api.putPreferenceCalibration(address, new Float[]{roll, pitch, psi});
                }
                break;
            case SAMPLES:
                onSamples((byte[]) message.obj);
                break;
            default:
                break;
        }
        return true;
    }

    private void start(byte command) {
        this.command = command;
        rounds = 0;
        samples.clear();
        report(2);
        request();
    }

    private void request() {
        if (api == null || !api.sendSppMessage(address, NECK_POSTURE, new byte[]{command})) {
            finish(false);
        }
    }

    private void onSamples(byte[] data) {
        if (data[0] != command) {
            return;
        }
        ByteBuffer in = ByteBuffer.wrap(data, 1, data.length - 1).order(ByteOrder.LITTLE_ENDIAN);
        while (in.remaining() >= 12) {
            samples.add(new float[]{in.getFloat(), in.getFloat(), in.getFloat()});
        }
        if (++rounds == 1) {
            report(3);
            request();
            return;
        }
        finish(command == FRONT ? front() : neckMotion());
    }

    // The head is held still: every sample is gravity, about 1 g, in the earbuds' frame.
    private boolean front() {
        float[] mean = mean(samples);
        for (float[] a : samples) {
            if (Math.abs(a[0] - mean[0]) + Math.abs(a[1] - mean[1]) + Math.abs(a[2] - mean[2]) > 0.1f) {
                return false;
            }
        }
        double g = Math.sqrt(mean[0] * mean[0] + mean[1] * mean[1] + mean[2] * mean[2]);
        if (g < 0.8 || g > 1.2) {
            return false;
        }
        roll = (float) Math.atan2(mean[1], mean[2]);
        pitch = (float) Math.atan2(-mean[0], Math.sqrt(mean[1] * mean[1] + mean[2] * mean[2]));
        return true;
    }

    // Gravity, turned back by roll and pitch, leans towards the direction the neck bends.
    private boolean neckMotion() {
        double cr = Math.cos(roll), sr = Math.sin(roll), cp = Math.cos(pitch), sp = Math.sin(pitch);
        double x = 0, y = 0, lean = 0;
        for (float[] a : samples) {
            double y1 = cr * a[1] - sr * a[2];
            double z1 = sr * a[1] + cr * a[2];
            double x1 = cp * a[0] + sp * z1;
            x += x1;
            y += y1;
            lean = Math.max(lean, Math.hypot(x1, y1));
        }
        // A bend under ten degrees is too small to show a direction.
        if (lean < Math.sin(Math.toRadians(10))) {
            return false;
        }
        psi = (float) Math.atan2(y, x);
        return true;
    }

    private static float[] mean(List<float[]> samples) {
        float[] mean = new float[3];
        for (float[] a : samples) {
            for (int i = 0; i < 3; i++) {
                mean[i] += a[i] / samples.size();
            }
        }
        return mean;
    }

    private void finish(boolean passed) {
        report(passed ? 1 : 0);
        command = 0;
    }

    private void report(int event) {
        if (listener == null) {
            return;
        }
        if (command == FRONT) {
            listener.p(event);
        } else {
            listener.b(event);
        }
    }
}
