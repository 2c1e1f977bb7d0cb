// Stand-in for emoji2's EditText helper (Z2.e_2), outside code that no registry here serves: the EditText (t) and the emoji watcher attached to it (u).
package Z2;

import android.widget.EditText;

public class e_2 {
    public EditText t;
    public s1.h u;
}
