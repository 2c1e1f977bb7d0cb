// Stand-in for androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat, outside code that no registry here serves: the accessibility delegate of a compose view; it keeps the translated text of its virtual views by id.
package androidx.compose.ui.platform;

import android.util.LongSparseArray;
import android.view.View;

public class AndroidComposeViewAccessibilityDelegateCompat extends View.AccessibilityDelegate {
    public final LongSparseArray<CharSequence> translations = new LongSparseArray<>();
}
