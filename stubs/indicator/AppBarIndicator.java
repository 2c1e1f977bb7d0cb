// Stand-in for indicator.AppBarIndicator (the page indicator of the Material paging app bar), outside code that no registry here serves: a row of dots, one a page, in indicatorViews; the selected page's dot is shown full and the others dimmed.
package indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class AppBarIndicator extends LinearLayout {
    public final ArrayList<View> indicatorViews = new ArrayList<>();
    private int selectedPosition;

    public AppBarIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPageCount(int count) {
        while (indicatorViews.size() < count) {
            int size = Math.round(6 * getResources().getDisplayMetrics().density);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.DKGRAY);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(view, params);
            indicatorViews.add(view);
        }
        while (indicatorViews.size() > count) {
            removeView(indicatorViews.remove(indicatorViews.size() - 1));
        }
        setSelectedPosition(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < indicatorViews.size(); i++) {
            indicatorViews.get(i).setAlpha(i == position ? 1f : 0.3f);
        }
    }
}
