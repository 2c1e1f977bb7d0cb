// Stand-in for Material's ViewUtils (named app.ui.EqualizerSettingsView in the code), outside code that no registry here serves: whether a view is laid out right to left.
package app.ui;

import android.view.View;

public final class EqualizerSettingsView {
    private EqualizerSettingsView() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
