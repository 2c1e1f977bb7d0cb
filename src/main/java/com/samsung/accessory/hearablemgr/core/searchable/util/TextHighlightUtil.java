/*
 * Highlights occurrences of a search string inside result text using the colour
 * `R.color.search_highlight_color`. When `Util.isSamsungDevice()` holds, `highlightTextSamsung`
 * colours each space-separated search token with `ForegroundColorSpan`s, asking `ZenithHelper` for
 * the form of each token to match. Any `Error` or `Exception` thrown on that path sends the same
 * arguments to `highlightTextNonSamsung`. That method wraps every case-insensitive match of the
 * whole search string in bold font HTML and parses it back into styled text.
 */
package com.samsung.accessory.hearablemgr.core.searchable.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.text.HtmlCompat;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.util.Util;

import app.zenith.ZenithHelper;

import java.util.StringTokenizer;
import java.util.regex.Pattern;
import com.samsung.sht.log.ShtLog;

public class TextHighlightUtil {
    private static final String TAG = "Zenith_TextHighlightUtil";
    /**
     * Stops the repeat search for one token once a highlighted match ends at offset 200 or beyond
     * in the full text. A match that starts before 200 is still coloured, but no later match of
     * that token is.
     */
    private static final int SEARCH_RESULT_HIGHLIGHT_TEXT_LIMIT = 200;

    /**
     * The span path is wrapped in a try/catch so a failure there still yields highlighted text.
     * `NoSuchMethodError`, any other `Error` and any `Exception` all log and fall back to the HTML
     * path with unchanged arguments.
     */
    public static CharSequence highlightText(Context context, String search, String originalText) {
        ShtLog.i(TAG, "highlightText: search: " + search + " OriginalText: " + originalText);

        if (Util.isSamsungDevice()) {
            try {
                return highlightTextSamsung(context, search, originalText);
            } catch (NoSuchMethodError error) {
                ShtLog.e(TAG, "NoSuchMethodError");
                return highlightTextNonSamsung(context, search, originalText);
            } catch (Error error) {
                ShtLog.e(TAG, "highlightTextSamsung ERROR");
                return highlightTextNonSamsung(context, search, originalText);
            } catch (Exception e) {
                ShtLog.e(TAG, "highlightTextSamsung Exception");
                return highlightTextNonSamsung(context, search, originalText);
            }
        } else {
            return highlightTextNonSamsung(context, search, originalText);
        }
    }

    private static CharSequence highlightTextNonSamsung(Context context, String search, String originalText) {
        ShtLog.i(TAG, "highlightTextNonSamsung: search: " + search + " OriginalText: " + originalText);
        // Masks off the alpha byte and formats the colour as six hex digits for the HTML font tag.
        // For example, 0xFF3E91FF becomes "#3E91FF".
        String color = String.format("#%06X", (0xFFFFFF & context.getResources().getColor(R.color.search_highlight_color)));
        // `Pattern.quote` makes the search text literal, so regex characters in it match as typed,
        // and `(?i)` ignores case. `$1` puts back the matched text in its own case, so "vol" in
        // "Volume" gives `<b><font ...>Vol</font></b>ume`. The whole search string is one pattern
        // here; it is not split on spaces.
        String formattedString = originalText.replaceAll(String.format("(?i)(%s)", Pattern.quote(search)), String.format("<b><font face='sec-roboto-light' color='%s'>$1</font></b>", color));
        // Legacy mode turns the `b` and `font` tags into style spans on the returned text.
        return HtmlCompat.fromHtml(formattedString, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    private static SpannableString highlightTextSamsung(Context context, String search, String originalText) throws NoSuchMethodError {
        ShtLog.i(TAG, "highlightTextSamsung: search: " + search + " OriginalText: " + originalText);

        // Spans are set on a `SpannableString` over `originalText`, so the returned characters are
        // the original ones.
        SpannableString highlightedText = new SpannableString(originalText);
        // Each space-separated token is matched on its own. A search with no non-space characters
        // yields no tokens, so the text comes back without spans.
        StringTokenizer searchTokenizer = new StringTokenizer(search, " ");
        TextPaint measureTp = new TextPaint();

        // `measureTp` is only passed to `ZenithHelper.getPrefixCharForSpan` as the paint for the
        // text being matched.
        measureTp.setColor(context.getResources().getColor(R.color.search_item_text_color));

        String subOriginalText;
        String contrastWord;
        int startOffset;
        int startTotal;
        int endOffset;

        // Each token restarts its scan from the start of the full text, with a running offset of
        // 0.
        while (searchTokenizer.hasMoreTokens()) {
            contrastWord = searchTokenizer.nextToken();
            startTotal = 0;
            subOriginalText = originalText;

            do {
                // A null or empty result (the platform method is missing) keeps the token as typed.
                char[] contrastWordCharArr = ZenithHelper.getPrefixCharForSpan(measureTp, subOriginalText, contrastWord.toCharArray());
                if (contrastWordCharArr != null && contrastWordCharArr.length > 0) {
                    contrastWord = new String(contrastWordCharArr);
                }

                // Lowercase matching is used only when lowercasing keeps the length (for example,
                // "İ" becomes two chars), so offsets found in the lowercased copy still line up
                // with the original text. Otherwise the token is matched with exact case.
                if (subOriginalText.length() == subOriginalText.toLowerCase().length()) {
                    startOffset = subOriginalText.toLowerCase().indexOf(contrastWord.toLowerCase()); // start index
                } else {
                    startOffset = subOriginalText.indexOf(contrastWord); // start index
                }
                // Both offsets are still relative to `subOriginalText`, not to the full text.
                endOffset = startOffset + contrastWord.length(); // end index

                ShtLog.i(TAG, "contrast word: " + search + " token: " + contrastWord + " startOffset: " + startOffset + " endOffset: " + endOffset);

                // Once the token no longer occurs, the loop moves on to the next token.
                if (startOffset < 0) {
                    break;
                }

                ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.search_highlight_color));
                // offsets are relative to the remaining text, so shift them into the full text
                startOffset = startOffset + startTotal;
                // `startTotal` becomes the end of this match in the full text. For "volume volume"
                // and "vol", the first pass colours 0..3 with `startTotal`=3 and the rest is "ume
                // volume". The second pass finds 4..7 there, shifts it to 7..10 and sets
                // `startTotal`=10.
                startTotal = startTotal + endOffset;

                highlightedText.setSpan(redForegroundColorSpan, startOffset, startTotal, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Scanning resumes after the match, so matches of one token never overlap.
                subOriginalText = subOriginalText.substring(endOffset);
            } while (subOriginalText.toLowerCase().contains(contrastWord.toLowerCase()) && startTotal < SEARCH_RESULT_HIGHLIGHT_TEXT_LIMIT);
        }

        return highlightedText;
    }
}
