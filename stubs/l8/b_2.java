// Stand-in for the neck calibration listener of the earbuds' posture library (l8.b_2), outside code that no registry here serves: told the neck motion events (b), the front calibration events (p) and when the start guide shows (g).
package l8;

public interface b_2 {
    void b(int neckMotionEventType);

    void p(int frontCalibrationEventType);

    void g();
}
