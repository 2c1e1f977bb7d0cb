// Stands in for outside code: the Material navigation menu's adapter (R5.k_2); y suspends its updates while an item is picked and n marks the checked item.
package R5;

public class k_2 {
    public boolean y;
    public n.k_2 checkedItem;

    public void n(n.k_2 item) {
        if (checkedItem == item) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
