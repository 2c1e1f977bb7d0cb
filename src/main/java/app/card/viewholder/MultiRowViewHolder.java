/*
 * Holds the views of a multi-row card: title and description text, an arrow, an icon in its
 * layout, a switch inside its own layout, and a focus block. The constructor assigns no field, so
 * each one must be set before binding code reads it.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;
import com.samsung.accessory.hearablemgr.common.ui.RecycleAnimationSwitchCompat;

public final class MultiRowViewHolder extends BaseCardViewHolder {
    public ImageView arrowImage;
    public TextView titleText;
    public TextView descriptionText;
    public FocusBlockLayout focusBlockLayout;
    public RecycleAnimationSwitchCompat switchView;
    public ConstraintLayout cardLayout;
    public LinearLayout switchLayout;
    public LinearLayout textLayout;
    public RelativeLayout iconLayout;
    public ImageView iconImage;

    public MultiRowViewHolder(View view) {
        super(view);
    }
}
