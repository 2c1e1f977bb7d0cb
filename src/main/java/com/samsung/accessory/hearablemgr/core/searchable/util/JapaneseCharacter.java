package com.samsung.accessory.hearablemgr.core.searchable.util;

/**
 * Hiragana checks for search queries, so a query typed in hiragana also finds katakana titles.
 */
public final class JapaneseCharacter {
    private static final char HIRAGANA_FIRST = '\u3041';
    private static final char HIRAGANA_LAST = '\u3096';
    private static final int KATAKANA_OFFSET = 0x60;

    private JapaneseCharacter() {
    }

    public static boolean isHiraganaLanguage(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= HIRAGANA_FIRST && c <= HIRAGANA_LAST) {
                return true;
            }
        }
        return false;
    }

    public static String convertHiraganaToKatakana(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= HIRAGANA_FIRST && c <= HIRAGANA_LAST ? (char) (c + KATAKANA_OFFSET) : c);
        }
        return builder.toString();
    }
}
