/*
 * Holds one earbud's touch and hold options and shows them through listAdapter, a RecyclerView
 * adapter that inflates one row per option. The constructor records which option is marked
 * selected. Binding draws each row from its OptionItem: its title, an optional icon, its enabled
 * state with dimming, a mark on the selected option, and a divider under each row except the last.
 */
package app.receiver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import java.util.List;

/**
 * The options of one earbud's touch and hold list; viewType 0 is the left list, 1 the right.
 */
public final class TouchAndHoldOptionAdapter {
    public final OptionHost host;
    public final List<OptionItem> options;
    public final int viewType;
    public EarBudsInfo connectionInfo;
    public int selectedIndex;
    public int selectedOptionId;

    public final RecyclerView.Adapter<OptionViewHolder> listAdapter = new RecyclerView.Adapter<OptionViewHolder>() {
        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_touch_and_hold_option, parent, false);
            return new OptionViewHolder(TouchAndHoldOptionAdapter.this, view);
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            OptionItem item = options.get(position);
            holder.optionText.setText(item.title);
            holder.optionSubText.setVisibility(View.GONE);
            if (item.icon != null) {
                holder.optionImage.setImageDrawable(item.icon);
            }
            holder.itemLayout.setEnabled(item.enabled);
            // A disabled row also has its item layout disabled and is drawn at 40% opacity.
            holder.optionsLayout.setAlpha(item.enabled ? 1.0f : 0.4f);
            holder.settingImage.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            // The divider is dropped only under the last row. With 3 options, rows 0 and 1 get one
            // and row 2 does not.
            holder.divider.setVisibility(position == options.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return getOptionCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports the list's own viewType, so one list's rows are all type 0 (left)
            // or all type 1 (right).
            return viewType;
        }
    };

    public TouchAndHoldOptionAdapter(OptionHost host, List<OptionItem> options, int viewType) {
        this.host = host;
        this.options = options;
        this.viewType = viewType;
        // If several options are marked selected, the loop keeps the last one. If none is,
        // selectedIndex and selectedOptionId both stay 0.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).selected) {
                this.selectedIndex = i;
                this.selectedOptionId = options.get(i).optionId;
            }
        }
    }

    public int getOptionCount() {
        return options.size();
    }
}
