/*
 * Holds the views of a voice detect card: the card layout, an icon, a focus block, the switch and
 * its layout, and description text. None is set by the constructor, so each must be assigned
 * before binding reads it.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;

public final class VoiceDetectViewHolder extends BaseCardViewHolder {
    public ConstraintLayout cardLayout;
    public ImageView iconImage;
    public FocusBlockLayout focusBlockLayout;
    public LinearLayout switchLayout;
    public SwitchCompat switchView;
    public TextView descriptionText;

    public VoiceDetectViewHolder(View view) {
        super(view);
    }
}
