// Stand-in for androidx.activity's R.id holder (obfuscated name), outside code that no registry here serves: the view tag key for a view tree's back-press owner, an id of the app's resources.
package androidx.activity;

import com.samsung.accessory.hearablemgr.R;

public final class w_2 {
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;

    private w_2() {
    }
}
