/*
 * Holder for a switch card: the switch and its layout, the card layout, an icon, description text
 * and a focus block. The constructor sets none of them, so whoever creates the holder assigns them
 * before binding.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;
import com.samsung.accessory.hearablemgr.common.ui.RecycleAnimationSwitchCompat;

public final class SwitchCardViewHolder extends BaseCardViewHolder {
    public RecycleAnimationSwitchCompat switchView;
    public LinearLayout switchLayout;
    public ConstraintLayout cardLayout;
    public ImageView iconImage;
    public TextView descriptionText;
    public FocusBlockLayout focusBlockLayout;

    public SwitchCardViewHolder(View view) {
        super(view);
    }
}
