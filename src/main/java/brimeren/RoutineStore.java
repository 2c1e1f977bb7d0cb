package brimeren;

import android.media.AudioManager;

import java.util.HashMap;

/**
 * The sound routines made for single apps: which app each routine id belongs to, and the changes
 * the screens make to them (kept by the routines app through BrimeRenRoutines).
 */
public final class RoutineStore {

    // Routine id to the package of its app.
    public static final HashMap<String, String> routinePackages = new HashMap<>();
    public static final HashMap<String, String> routines = routinePackages;

    // Fetched once, on first use.
    public static AudioManager audioManager;

    public static void updateRoutineDetails(String routineId, String tag, int mode) {
        BrimeRenRoutines.INSTANCE.updateRoutineDetails2(routineId, tag, mode);
    }

    public static void deleteRoutine(String routineId) {
        BrimeRenRoutines.INSTANCE.deleteRoutine2(routineId);
    }

    // The label of the app a routine is for; a package name is taken as it is.
    public static String getAppName(String routineIdOrPackage) {
        String packageName = routinePackages.get(routineIdOrPackage);
        return BrimeRenRoutines.INSTANCE.getAppName2(packageName != null ? packageName : routineIdOrPackage);
    }
}
