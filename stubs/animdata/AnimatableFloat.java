// Stand-in for Lottie's an animatable float (kind 8) (named animdata.AnimatableFloat in the code), outside code that no registry here serves: the keyframes of one animated property.
package animdata;

import java.util.List;

public final class AnimatableFloat {
    public final int kind;
    public final List keyframes;

    public AnimatableFloat(int kind, List keyframes) {
        this.kind = kind;
        this.keyframes = keyframes;
    }
}
