// Stand-in for androidx.core's AutoScrollHelper.ClampedScroller, outside code that no registry here serves: the eased speed of an auto-scroll, ramping up from startTime and down after endTime.
package autoscroll;

public final class ScrollCurve {
    public long startTime;
    // -1 until the scroll is asked to stop.
    public long endTime = -1L;
    public long lastTime;
    // The value reached when the stop began.
    public float fraction;
    public int rampUp = 500;
    public int duration = 500;
    // Pixels a millisecond at full speed; the sign is the direction.
    public float scale;

    public float interpolate(long now) {
        if (now < startTime) {
            return 0.0F;
        }
        if (endTime < 0L || now < endTime) {
            return 0.5F * clamp((now - startTime) / (float) rampUp);
        }
        return (1.0F - fraction) + fraction * clamp((now - endTime) / (float) duration);
    }

    private static float clamp(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
