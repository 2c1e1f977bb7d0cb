package text;

import app.res.StringRes;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Text of a legal document for a notice screen or dialog; kind picks the document (25: the end
 * user license agreement).
 */
public final class TextBuilder {
    public static final int EULA = 25;

    public final int kind;

    public TextBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Drops the unfilled link markers (%1$s ...) that legal texts carry around their link words.
     */
    public static String toDisplayText(String text) {
        return text.replaceAll("%\\d\\$s", "");
    }

    @Override
    public String toString() {
        if (kind != EULA) {
            return "";
        }
        return toDisplayText(Application.instance.getString(StringRes.eula_text));
    }
}
