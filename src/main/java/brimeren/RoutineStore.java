package brimeren;

import android.media.AudioManager;

import java.util.HashMap;

/**
 * The sound routines made for single apps: which app each routine id belongs to, and the name of
 * that app.
 */
public final class RoutineStore {

    // Routine id to the package of its app.
    public static final HashMap<String, String> routines = new HashMap<>();

    // Fetched once, on first use.
    public static AudioManager audioManager;

    // The label of the app a routine is for; a package name is taken as it is.
    public static String getAppName(String routineIdOrPackage) {
        String packageName = routines.get(routineIdOrPackage);
        return BrimeRenRoutines.INSTANCE.getAppName2(packageName != null ? packageName : routineIdOrPackage);
    }
}
