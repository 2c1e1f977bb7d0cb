package com.bumptech.glide;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Routine helpers of the settings screens, and the reading of bundled text assets.
 */
public final class RoutineUtils {

    private static final String TAG = "Zenith_RoutineUtils";

    public static void updateNeckStretch(String address, boolean enabled) {
        Log.d(TAG, "updateNeckStretch() : " + enabled);
    }

    /** The asset's text with each line ended by "\n"; what was read so far when reading fails. */
    public static String readAssetFile(String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Application.getContext().getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            Log.e(TAG, "readAssetFile() : " + fileName + " : " + e);
        }
        return sb.toString();
    }
}
