// Stand-in for emoji2's editable factory (s1.a_2), outside code that no registry here serves: one shared factory (b), made under the lock (a), that builds the span-keeping editables; c is the layout's change watcher class when the platform has it.
package s1;

import android.text.Editable;
import android.text.SpannableStringBuilder;

public class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
