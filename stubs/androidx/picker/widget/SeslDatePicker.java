// Stand-in for androidx.picker.widget.SeslDatePicker, outside code that no registry here serves: a month-by-month date picker; a header with the shown date (m0) between previous and next month buttons (v0, w0) over a framework CalendarView (k0_3). G is the shown month, D the picked date, e0 the month page of f0 pages between minYear and maxYear.
package androidx.picker.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds a month picker from framework views: previous and next buttons around a date label, above
 * a CalendarView. The page index e0 counts months from January of minYear, so e0 = (year -
 * minYear) * 12 + month; 1902 to 2100 gives f0 = 199 * 12 = 2388 pages. Picking a day or pressing
 * a button moves e0 and G. showMonth then relabels the header, dims (alpha 0.4) and disables the
 * button at either end, and moves focus off a disabled button.
 */
public class SeslDatePicker extends LinearLayout {
    public final Context u;
    public final Calendar G = Calendar.getInstance();
    public final Calendar D = Calendar.getInstance();
    public int minYear = 1902;
    public int maxYear = 2100;
    public int K;
    public int e0;
    public int f0;
    public final TextView m0;
    public final ImageButton v0;
    public final ImageButton w0;
    public final CalendarView k0_3;

    public SeslDatePicker(Context context) {
        this(context, null);
    }

    public SeslDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        u = context;
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        v0 = new ImageButton(context);
        v0.setImageResource(android.R.drawable.ic_media_previous);
        m0 = new TextView(context);
        m0.setGravity(Gravity.CENTER);
        w0 = new ImageButton(context);
        w0.setImageResource(android.R.drawable.ic_media_next);
        header.addView(v0);
        header.addView(m0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(w0);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        k0_3 = new CalendarView(context);
        addView(k0_3, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        f0 = (maxYear - minYear + 1) * 12;
        k0_3.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            D.set(year, month, dayOfMonth);
            G.setTimeInMillis(D.getTimeInMillis());
            e0 = (year - minYear) * 12 + month;
            showMonth();
        });
        v0.setOnClickListener(v -> movePage(-1));
        w0.setOnClickListener(v -> movePage(1));
        e0 = (G.get(Calendar.YEAR) - minYear) * 12 + G.get(Calendar.MONTH);
        showMonth();
    }

    public static String a(SeslDatePicker picker, Calendar calendar) {
        Locale locale = picker.getResources().getConfiguration().getLocales().get(0);
        String pattern = DateFormat.getBestDateTimePattern(locale, "ddMMMMyyyy");
        return new SimpleDateFormat(pattern, locale).format(calendar.getTime());
    }

    public static void c(SeslDatePicker picker, float alpha, boolean enabled) {
        picker.v0.setAlpha(alpha);
        picker.v0.setEnabled(enabled);
    }

    public static void d(SeslDatePicker picker, float alpha, boolean enabled) {
        picker.w0.setAlpha(alpha);
        picker.w0.setEnabled(enabled);
    }

    public void l() {
        if (v0.isFocused() && !v0.isEnabled()) {
            w0.requestFocus();
        } else if (w0.isFocused() && !w0.isEnabled()) {
            v0.requestFocus();
        }
    }

    private void movePage(int delta) {
        int page = e0 + delta;
        if (page < 0 || page >= f0) {
            return;
        }
        e0 = page;
        G.set(minYear + page / 12, page % 12, 1);
        k0_3.setDate(G.getTimeInMillis(), true, false);
        showMonth();
    }

    private void showMonth() {
        m0.setText(a(this, G));
        c(this, e0 > 0 ? 1.0f : 0.4f, e0 > 0);
        d(this, e0 < f0 - 1 ? 1.0f : 0.4f, e0 < f0 - 1);
        l();
    }
}
