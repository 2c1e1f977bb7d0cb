/*
 * Loads a legal notice text from the app's assets and extracts its version. The constructor picks
 * a file under LegalNotice/<path> by walking the given locales through the per-language filename
 * lookup, falling back to the subclass default. It reads the whole file, strips the %1$s and %2$s
 * placeholders, and takes the last NN.NN.NN-style match as the version. Both the text and the
 * version are fixed at construction, and toString returns the text.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.Language;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.LegalNotice;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.util.Log;

public abstract class AssetNotice implements LegalNotice {
    private static final String TAG = "Zenith_AssetNotice";
    private final String mPath;
    private final String mNotice;
    private final String mVersion;

    protected final Locale[] mLocales;


    public AssetNotice(String path, Locale[] locales) {
        mPath = path;
        mLocales = locales;
        // mPath and mLocales must already be assigned here, because the filename lookup reads
        // both.
        mNotice = clearArgumentsString(readAssetFile(getAssetFilepath()));
        mVersion = parseVersionFromNotice(mNotice);
    }


    @Override
    public String toString() {
        return mNotice;
    }


    @Override
    public String getVersion() {
        return mVersion;
    }


    /**
     * Returns the last match, including its leading non-digit character; for text ending in
     * "V01.02.03" the result is "V01.02.03". With no match the array is empty, so result[-1]
     * throws; the exception is caught and the version stays null.
     */
    static String parseVersionFromNotice(String notice) {
        String version = null;
        try {
            String[] result = findAllMatch(notice, "\\D\\d\\d\\.\\d\\d\\.\\d\\d");
            version = result[result.length - 1];
        } catch (Throwable e) {
            Log.e(TAG, "parseVersionFromNotice() : Exception : " + e);
        }
        return version;
    }

    static String[] findAllMatch(String input, String regEx) {
        List<String> list = new ArrayList<>();
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(input);
        while (m.find()) {
            list.add(m.group());
        }
        return list.toArray(new String[0]);
    }

    public String getAssetPath() {
        return "LegalNotice/" + mPath;
    }


    public String getAssetFilepath() {
        return getAssetPath() + "/" + getAssetFilename();
    }


    /**
     * For each locale in order, tries the country form, then the script form, then the bare
     * language, and the first non-null name stops the search. If no locale yields a name, the
     * subclass default is used.
     */
    public String getAssetFilename() {
        String result = null;

        for (Locale locale : mLocales) {
            Language lang = new Language(locale);

            result = getAssetFilename(lang.toStringWithCountry());
            if (result == null) {
                result = getAssetFilename(lang.toStringWithScript());
            }
            if (result == null) {
                result = getAssetFilename(lang.toString());
            }

            if (result != null) {
                break;
            }
        }

        if (result == null) {
            result = getDefaultAssetFilename();
        }

        Log.d(TAG, "getAssetFilename() : result=" + result);
        return result;
    }


    /**
     * The base lookup knows no per-language files, so unless a subclass overrides this,
     * getAssetFilename() always ends at the default.
     */
    public String getAssetFilename(String lang) {
        return null;
    }


    public abstract String getDefaultAssetFilename();


    /**
     * Each line gets a trailing "\n", so a two-line file becomes "a\nb\n". If opening or reading
     * fails, the exception is only logged and whatever was read so far is returned, possibly an
     * empty string.
     */
    protected static String readAssetFile(String filepath) {
        Log.d(TAG, "readAssetFile() : " + filepath);

        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(Application.getContext().getAssets().open(filepath)));

            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }

        } catch (Exception e) {
            Log.e(TAG, "readAssetFile() : exception : " + e);
        }

        Util.safeClose(br);

        Log.d(TAG, "readAssetFile()_end : " + filepath);
        return sb.toString();
    }


    /**
     * Removes every literal %1$s and %2$s, so format markers in the asset neither show in the
     * displayed notice nor take part in version matching.
     */
    protected static String clearArgumentsString(String str) {
        return str
                .replaceAll("%1\\$s", "")   // %1$s
                .replaceAll("%2\\$s", "");  // %2$s
    }
}
