// Stand-in for Compose text's TextFieldValue (named editing.EditorValue in the code), outside code that no registry here serves: an editor's text with its selection and its composing range (null for none).
package editing;

import q0.c_2;

public final class EditorValue {
    public final c_2 text;
    public final long selection;
    public final Long composition;

    public EditorValue(c_2 text, long selection, Long composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
