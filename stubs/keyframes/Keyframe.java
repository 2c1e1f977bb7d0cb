// Stand-in for Lottie's Keyframe (named keyframes.Keyframe in the code), outside code that no registry here serves: the value at the start and at the end of one stretch of an animation.
package keyframes;

public final class Keyframe {
    public final Object startValue;
    public final Object endValue;

    public Keyframe(Object startValue, Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
