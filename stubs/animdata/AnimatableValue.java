// Stand-in for Lottie's the animatable values (kind 0 color, 1 gradient, 2 integer, 3 point) (named animdata.AnimatableValue in the code), outside code that no registry here serves: the keyframes of one animated property.
package animdata;

import java.util.List;

public final class AnimatableValue {
    public final int kind;
    public final List keyframes;

    public AnimatableValue(int kind, List keyframes) {
        this.kind = kind;
        this.keyframes = keyframes;
    }
}
