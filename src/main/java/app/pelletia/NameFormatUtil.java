/*
 * Builds a display name from first and last names for the user's top locale. Languages in a fixed
 * set put the family name first. The space between the names is dropped when both are written
 * wholly in CJK, Hangul or Kana letters, and the result is trimmed. With both names empty, the
 * app's account string resource is returned instead.
 */
package app.pelletia;

import app.res.StringRes;

import android.os.LocaleList;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public abstract class NameFormatUtil {
    /**
     * Unicode block sets used by isNameInScript; a letter passes if its block is in any of the
     * three.
     */
    public static final ArrayList<Character.UnicodeBlock> HANGUL_BLOCKS = new ArrayList<>();
    public static final ArrayList<Character.UnicodeBlock> CJK_BLOCKS = new ArrayList<>();
    public static final ArrayList<Character.UnicodeBlock> KANA_BLOCKS = new ArrayList<>();

    static {
        HANGUL_BLOCKS.add(Character.UnicodeBlock.HANGUL_SYLLABLES);
        HANGUL_BLOCKS.add(Character.UnicodeBlock.HANGUL_JAMO);
        HANGUL_BLOCKS.add(Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO);

        KANA_BLOCKS.add(Character.UnicodeBlock.KATAKANA);
        KANA_BLOCKS.add(Character.UnicodeBlock.HIRAGANA);
        KANA_BLOCKS.add(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS);

        CJK_BLOCKS.add((Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS));
        CJK_BLOCKS.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A);
        CJK_BLOCKS.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B);
        CJK_BLOCKS.add(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION);
        CJK_BLOCKS.add(Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT);

        CJK_BLOCKS.add(Character.UnicodeBlock.CJK_COMPATIBILITY);
        CJK_BLOCKS.add(Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS);
        CJK_BLOCKS.add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS);
        CJK_BLOCKS.add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT);
    }

    public static String getFormattedName(final String firstName, final String lastName) {
        SaLog.info("SaUiUtils", "getFormattedName");
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            // Only when both are null or empty; if just one is empty they are still joined, and
            // trim removes the leftover space.
            return Application.instance.getString(StringRes.samsung_account);
        }

        String formattedName;

        final HashSet<Locale> HS = new HashSet<>();
        HS.add(new Locale("ko"));   // "ko" is a language code for "Korean"
        HS.add(new Locale("zh"));   // "zh" is a language code for "Chinese"
        HS.add(new Locale("ja"));   // "ja" is a language code for "Japanese"
        HS.add(new Locale("th"));   // "th" is a language code for "Thai"
        HS.add(new Locale("vi"));   // "vi" is a language code for "Vietnamese"
        HS.add(new Locale("hu"));   // "hu" is a language code for "Hungarian"

        // Only the first locale in the user's preference list decides the order.
        final Locale locale = LocaleList.getDefault().get(0);

        // Region and script are dropped before the lookup, so zh-TW and zh-CN both match zh.
        boolean isFamilyNameFirst = HS.contains(new Locale(locale.getLanguage()));

        String space = " ";
        // Example: first 'X' and last 'Y' in a Hungarian locale give 'Y X'; two all-Hangul names
        // in a Korean locale join with no space.
        if (isNameInScript(firstName) && isNameInScript(lastName)) {
            space = "";
        }

        SaLog.info("SaUiUtils", "is family name first: " + isFamilyNameFirst);

        if (isFamilyNameFirst) {
            formattedName = lastName + space + firstName;
        }
        else {
            formattedName = firstName + space + lastName;
        }
        // Trim removes the space left when one name is empty, e.g. first '' and last 'Y' give 'Y'.
        formattedName = formattedName.trim();
        return formattedName;
    }

    public static Boolean isNameInScript(final String lastName) {
        // An empty name never counts as in-script, so the space stays and trim handles it; the
        // argument must be non-null.
        if (lastName.isEmpty()) {
            return false;
        }

        int ch;
        for (int i = 0; i < lastName.length(); i += Character.charCount(ch)) {
            ch = lastName.codePointAt(i);
            // Digits, spaces and punctuation fail at once, so a name containing a space keeps the
            // separator.
            if (!Character.isLetter(ch)) {
                return false;
            }

            final Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(ch);
            if (!CJK_BLOCKS.contains(unicodeBlock) && !HANGUL_BLOCKS.contains(unicodeBlock) &&
                    !KANA_BLOCKS.contains(unicodeBlock)) {
                return false;
            }
        }

        return true;
    }
}
