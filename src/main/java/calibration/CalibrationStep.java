package calibration;

import android.os.Message;

import util.DeviceSettings;

/**
 * One step of a screen's flow: the calibration screens start and stop steps and pass them their
 * messages; a request step is completed with null on success or an error text, and may carry the
 * answer in value. Subclasses override the hooks they need.
 */
public abstract class CalibrationStep {

    public final int kind;
    public final Object owner;
    public final boolean flag;
    public Object value;
    private boolean completed;

    public CalibrationStep(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.flag = false;
    }

    public CalibrationStep(int kind, boolean flag) {
        this.kind = kind;
        this.owner = null;
        this.flag = flag;
    }

    public static DeviceSettings getDevice(String address) {
        return DeviceSettings.getInstance(address);
    }

    public void start() {
        applyState();
        applyStepUi();
    }

    public void stop() {
        onPause();
        onStepExit();
    }

    public void applyState() {
    }

    public void applyStepUi() {
    }

    public void onPause() {
    }

    public void onStepExit() {
    }

    public boolean handleMessage(Message message) {
        return false;
    }

    public boolean handleStepMessage(Message message) {
        return false;
    }

    // Reports the result once; later calls are ignored.
    public final synchronized void complete(String error) {
        if (completed) {
            return;
        }
        completed = true;
        onResult(error);
        onConnectResult(error);
    }

    public void onResult(String error) {
    }

    public void onConnectResult(String error) {
    }
}
