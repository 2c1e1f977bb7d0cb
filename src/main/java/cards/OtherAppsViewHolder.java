/*
 * Holds the other apps card's views grouped by row: Auracast, find my earbuds and diagnostics.
 * Each row has its layout and icon, and the Auracast and diagnostics rows also have a divider.
 */
package cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.card.viewholder.BaseCardViewHolder;

/**
 * Views of the other apps card. The fields are assigned by CardMenuOtherApps after inflating.
 */
public final class OtherAppsViewHolder extends BaseCardViewHolder {
    public TextView titleAuracast;
    public ImageView iconAuracast;
    public LinearLayout layoutAuracast;
    public View dividerAuracast;
    public LinearLayout layoutFindMyEarbuds;
    public ImageView iconFindMyEarbuds;
    public LinearLayout layoutDiagnostics;
    public ImageView iconDiagnostics;
    public View dividerDiagnostics;

    /**
     * The item view goes to the base card holder, and no child views are looked up here.
     */
    public OtherAppsViewHolder(View view) {
        super(view);
    }
}
