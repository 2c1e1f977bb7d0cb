/*
 * Finds each marker's first position and shifts it left by the lengths of the markers found before
 * it. It then deletes the markers back to front, so the shifted positions index the marker-free
 * text that the spans use.
 */
package spans;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A text with marked parts that can be styled or made clickable. Part i runs from the marker
 * %(2i+1)$s to the marker %(2i+2)$s, so part 0 is "%1$s...%2$s" and part 1 "%3$s...%4$s"; the
 * markers are left out of the text.
 */
public class ItemClickHolder {
    public final SpannableString text;
    private final int[] starts;
    private final int[] ends;

    public ItemClickHolder(String source, int count) {
        // With count 1 and source "Tap %1$sHere%2$s now", the markers are found at 4 and 12 and
        // the second shifts to 8. The text becomes "Tap Here now", and part 0 covers "Here".
        int markers = count * 2;
        int[] found = new int[markers];
        String[] tokens = new String[markers];
        for (int m = 0; m < markers; m++) {
            tokens[m] = "%" + (m + 1) + "$s";
            // Only each marker's first occurrence is used: a missing marker gives -1, and a
            // repeated one stays in the text.
            found[m] = source.indexOf(tokens[m]);
        }
        int[] positions = new int[markers];
        StringBuilder plain = new StringBuilder(source);
        for (int m = 0; m < markers; m++) {
            positions[m] = found[m];
            for (int k = 0; k < markers; k++) {
                if (found[m] >= 0 && found[k] >= 0 && found[k] < found[m]) {
                    positions[m] -= tokens[k].length();
                }
            }
        }
        // Each pass removes the rightmost marker still found, so deleting it never moves the
        // markers to its left.
        for (int pass = 0; pass < markers; pass++) {
            int last = -1;
            for (int m = 0; m < markers; m++) {
                if (found[m] >= 0 && (last < 0 || found[m] > found[last])) {
                    last = m;
                }
            }
            if (last < 0) {
                break;
            }
            plain.delete(found[last], found[last] + tokens[last].length());
            found[last] = -1;
        }
        starts = new int[count];
        ends = new int[count];
        for (int i = 0; i < count; i++) {
            // A missing start marker makes the part begin at 0; a missing end marker makes it run
            // to the end of the text.
            starts[i] = positions[i * 2] >= 0 ? positions[i * 2] : 0;
            ends[i] = positions[i * 2 + 1] >= 0 ? positions[i * 2 + 1] : plain.length();
        }
        text = new SpannableString(plain);
    }

    public void setSpan(int index, Object span) {
        // index must be below count, or the array read throws ArrayIndexOutOfBoundsException.
        text.setSpan(span, starts[index], ends[index], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setClickableSpan(int index, View.OnClickListener listener) {
        setSpan(index, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        });
    }
}
