// Stand-in for androidx.appcompat.widget.SeslToggleSwitch, outside code that no registry here serves: the switch inside a SeslSwitchBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SeslToggleSwitch extends SwitchCompat {
    public SeslToggleSwitch(Context context) {
        this(context, null);
    }

    public SeslToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
