/*
 * Holds the control menu card's views so that code working on the card reaches them by field
 * instead of looking them up. Each field is null until it is set.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;
import com.samsung.accessory.hearablemgr.common.ui.RecycleAnimationSwitchCompat;

/**
 * Views of the control menu card. The fields are assigned by CardMenuControl after inflating.
 */
public final class ControlHolder extends BaseCardViewHolder {
    public LinearLayout soundEffectLayout;
    public ImageView soundEffectIcon;
    public LinearLayout earbudsControlLayout;
    public ImageView earbudsControlIcon;
    /**
     * ControlClickListener mode 1 reads and flips this switch, so it must be assigned before that
     * row can be tapped.
     */
    public RecycleAnimationSwitchCompat touchControlsSwitch;
    public LinearLayout touchControlsSwitchLayout;
    public TextView touchControlsDescText;
    public FocusBlockLayout touchControlsDescFocusBlock;

    public ControlHolder(View view) {
        super(view);
    }
}
