// Stand-in for the dropdown end-icon delegate of Material's text field, outside code that no registry here serves: follows whether the anchor's popup shows and marks the field's end icon as open or closed.
package endicons;

import android.widget.AutoCompleteTextView;

public class PopupDelegate {
    public AutoCompleteTextView anchor;
    public boolean wasShowing;

    public void setShowing(boolean showing) {
        anchor.setActivated(showing);
    }
}
