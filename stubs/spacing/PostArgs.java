// Stand-in for the OneUI button-bar helper (outside code that no registry here serves): kind 0 sets the finished touch delegate on the bar view.
package spacing;

import android.view.TouchDelegate;
import android.view.View;

import app.pelletia.ResultConsumer;

public final class PostArgs implements ResultConsumer {
    private final int kind;
    private final View target;

    public PostArgs(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            target.setTouchDelegate((TouchDelegate) value);
        }
    }
}
