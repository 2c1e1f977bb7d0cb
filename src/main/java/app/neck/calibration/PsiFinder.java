package app.neck.calibration;

import android.os.Handler;

import app.adapter.TaskHolder;

/**
 * Collects accelerometer samples during neck calibration and searches the yaw offset (psi) on its
 * own thread.
 */
public class PsiFinder {
    public Handler handler;
    public float[][] rotation;
    public float[][] tempMatrix;
    public float[][] resultMatrix;
    public float[][] inverseMatrix;
    public float[] psiVector;
    public float psi;
    public float pitch;
    public float initX;
    public float initY;
    public float[][] accSamples;
    public int accCount;
    public TaskHolder callback;
    public Thread thread;
}
