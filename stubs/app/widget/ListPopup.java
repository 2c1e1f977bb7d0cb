// Stands in for outside code: appcompat's ListPopupWindow (named app.widget.ListPopup in the code), reduced to the drop-down list it shows.
package app.widget;

public class ListPopup {
    public ItemType dropDownList;
}
