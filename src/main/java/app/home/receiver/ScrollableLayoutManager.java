/*
 * LinearLayoutManager whose p() override returns false while scrollEnabled is false and otherwise
 * defers to the parent; both mode values behave the same.
 */
package app.home.receiver;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollableLayoutManager extends LinearLayoutManager {

    /**
     * Starts false, so p() returns false until a caller sets this to true.
     */
    public boolean scrollEnabled;
    public final int mode;

    public ScrollableLayoutManager(int i, int i2) {
        super(i);
        this.mode = i2;
    }

    @Override
    public final boolean p() {
        switch (mode) {
            case 0:
                if (!this.scrollEnabled) {
                    return false;
                }
                return super.p();
            default:
                if (!this.scrollEnabled) {
                    return false;
                }
                return super.p();
        }
    }
}
