// Stand-in for emoji2's text watcher of an EditText (s1.h), outside code that no registry here serves: with no emoji font loaded, it leaves the typed text as it is.
package s1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class h implements TextWatcher {
    public final EditText editText;

    public h(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
