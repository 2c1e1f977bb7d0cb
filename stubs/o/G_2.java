// Stand-in for the drop-down list of androidx.appcompat.widget.AppCompatSpinner (named o.G_2 in the code), outside code that no registry here serves: a ListPopupWindow under spinner Z that picks the tapped item.
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Extends the platform ListPopupWindow. Unlike AppCompatSpinner's drop-down, a tap only sets the
 * selection and never calls performItemClick. The spinner's adapter is read once, when the popup
 * is built, and show does not size the list to its content.
 */
public class G_2 extends ListPopupWindow {
    public final AppCompatSpinner Z;

    public G_2(Context context, AppCompatSpinner spinner) {
        super(context);
        Z = spinner;
        setAnchorView(spinner);
        setModal(true);
        SpinnerAdapter items = spinner.getAdapter();
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.getCount();
            }

            @Override
            public Object getItem(int position) {
                return items.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return items.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return items.getDropDownView(position, convertView, parent);
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            Z.setSelection(position);
            dismiss();
        });
        setOnDismissListener(() -> {
            ViewTreeObserver observer = Z.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(Z.D);
            }
            Z.D = null;
        });
    }

    @Override
    public void show() {
        boolean showing = isShowing();
        super.show();
        setSelection(Z.getSelectedItemPosition());
        if (!showing) {
            Z.D = () -> {
                if (!Z.isAttachedToWindow() || !Z.isShown()) {
                    dismiss();
                } else {
                    super.show();
                }
            };
            Z.getViewTreeObserver().addOnGlobalLayoutListener(Z.D);
        }
    }
}
