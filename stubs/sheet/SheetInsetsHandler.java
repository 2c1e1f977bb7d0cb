// Stand-in for Material's bottom sheet insets listener state (named sheet.SheetInsetsHandler in the code), outside code that no registry here serves: the sheet behavior the insets go to, and whether it takes the gesture insets.
package sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetInsetsHandler {
    public final BottomSheetBehavior behavior;
    public final boolean handleGestureInsets;

    public SheetInsetsHandler(BottomSheetBehavior behavior, boolean handleGestureInsets) {
        this.behavior = behavior;
        this.handleGestureInsets = handleGestureInsets;
    }
}
