/*
 * Binds TipsCardItem entries to inline cue pages. Each page gets its text, an optional icon,
 * cancel and action buttons that share the item's click listener, and a hidden progress spinner.
 * lineCount is set on every page's text so the pages match in height.
 */
package home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.LayoutRes;
import cards.TipsCardItem;
import recycler.RecyclerItemHolder;

import java.util.ArrayList;

/**
 * Adapter of the home tips pager: one inline cue page per tip, every page given the same number
 * of text lines (lineCount) so the pager keeps one height.
 */
public final class DataModel extends RecyclerView.Adapter<RecyclerItemHolder> {
    public ArrayList<TipsCardItem> items;
    /**
     * Only onBindViewHolder applies this exact line count, so a new value shows once the pages are
     * bound again.
     */
    public int lineCount;
    public int selectedPage;

    @Override
    public RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the page itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.layout_inline_cue, parent, false);
        return new RecyclerItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemHolder holder, int position) {
        TipsCardItem item = items.get(position);
        View view = holder.itemView;
        TextView description = view.findViewById(IdRes.text_description);
        description.setText(item.text);
        description.setLines(lineCount);
        ImageView icon = view.findViewById(IdRes.image_icon);
        // An iconRes of -1 marks a tip without an icon; the whole icon container is hidden, not
        // just the image.
        if (item.iconRes == -1) {
            view.findViewById(IdRes.layout_image_icon).setVisibility(View.GONE);
        } else {
            icon.setImageResource(item.iconRes);
            view.findViewById(IdRes.layout_image_icon).setVisibility(View.VISIBLE);
        }
        bindButton(view.findViewById(IdRes.text_cancel), item.cancelText, item);
        bindButton(view.findViewById(IdRes.text_action), item.actionText, item);
        view.findViewById(IdRes.progress_connect).setVisibility(View.GONE);
    }

    private static void bindButton(TextView button, String label, TipsCardItem item) {
        button.setText(label);
        // An empty label hides the button. Both buttons get the same listener, which receives the
        // clicked view to tell them apart.
        button.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
        button.setOnClickListener(item.listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
