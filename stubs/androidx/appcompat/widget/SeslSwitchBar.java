// Stand-in for androidx.appcompat.widget.SeslSwitchBar, outside code that no registry here serves: a bar with an on/off label and a switch; a tap on the bar flips the switch and its listeners hear of each change.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.SwitchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar holding a label and one toggle switch, which is exposed under three field
 * names. Tapping the bar flips the switch if it is enabled. Every check change refreshes the label
 * to the switch's on or off text, or "On"/"Off" when that text is empty. Changes made through
 * setCheckedInternal notify no listener; other changes notify both listener lists from copies.
 */
public class SeslSwitchBar extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    public final SeslToggleSwitch u;
    public final SeslToggleSwitch mSwitch;
    public final SeslToggleSwitch switchCompat;
    private final TextView label;
    private final List<SwitchListener> switchListeners = new ArrayList<>();
    private final List<OnSwitchChangeListener> changeListeners = new ArrayList<>();
    private boolean silent;

    public interface OnSwitchChangeListener {
        void onSwitchChanged(SwitchCompat switchView, boolean isChecked);
    }

    public SeslSwitchBar(Context context) {
        this(context, null);
    }

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        u = new SeslToggleSwitch(context);
        mSwitch = u;
        switchCompat = u;
        addView(u, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        u.setOnCheckedChangeListener(this);
        setOnClickListener(v -> {
            if (u.isEnabled()) {
                u.setChecked(!u.isChecked());
            }
        });
        updateLabel(u.isChecked());
    }

    public void setChecked(boolean checked) {
        u.setChecked(checked);
        updateLabel(checked);
    }

    public void setCheckedInternal(boolean checked) {
        silent = true;
        try {
            setChecked(checked);
        } finally {
            silent = false;
        }
    }

    public boolean isChecked() {
        return u.isChecked();
    }

    public boolean b() {
        return u.isChecked();
    }

    public void a(SwitchListener listener) {
        if (!switchListeners.contains(listener)) {
            switchListeners.add(listener);
        }
    }

    public void b(SwitchListener listener) {
        switchListeners.remove(listener);
    }

    public void c(SwitchListener listener) {
        switchListeners.remove(listener);
    }

    public void addOnSwitchChangeListener(OnSwitchChangeListener listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateLabel(isChecked);
        if (silent) {
            return;
        }
        for (SwitchListener listener : new ArrayList<>(switchListeners)) {
            listener.onSwitchChanged(isChecked);
        }
        for (OnSwitchChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onSwitchChanged(u, isChecked);
        }
    }

    private void updateLabel(boolean checked) {
        CharSequence text = checked ? u.getTextOn() : u.getTextOff();
        if (TextUtils.isEmpty(text)) {
            text = checked ? "On" : "Off";
        }
        label.setText(text);
    }
}
