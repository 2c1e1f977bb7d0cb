// Stand-in for the routines SDK's change notice, outside code that no registry here serves: tells observers of the routine provider that one routine changed.
package notification;

import android.content.Context;
import android.net.Uri;

public final class RoutineNotifier {

    private RoutineNotifier() {
    }

    public static void notifyRoutineChanged(Context context, String category, String routineId) {
        Uri uri = Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/routine/" + category + "/" + routineId);
        context.getContentResolver().notifyChange(uri, null);
    }
}
