package routine.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the sound craft routines from the routines app's routine info provider. */
public final class RoutineDataSource {
    private static final String TAG = "Zenith_RoutineDataSource";
    private static final String CORE_SERVICE = "content://com.samsung.android.app.routines.routineinfoprovider/core_service/";
    private static final String CATEGORY = "system_sound_craft_for_buds";

    /** The ids of all sound craft routines; rows without a "uuid" column are skipped. */
    public List<String> queryAllRoutineIds(Context context) {
        List<String> routineIds = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(CORE_SERVICE + "all_routine_ids/" + CATEGORY), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex("uuid");
                    if (columnIndex != -1) {
                        routineIds.add(cursor.getString(columnIndex));
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "queryAllRoutineIds: " + e.getMessage());
        }
        return routineIds;
    }

    /**
     * The conditions ("condition_status") or actions ("action_status") of a routine, as the
     * provider stores them: column "package/tag" to the encoded value, from the first row.
     */
    public Map<String, String> queryStatus(Context context, String kind, String routineId) {
        Map<String, String> values = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(CORE_SERVICE + kind + "/" + routineId), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // By position: getColumnIndex drops a name's part up to its last '.', as in "com.android.systemui/...".
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    values.put(cursor.getColumnName(i), cursor.getString(i));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "queryStatus: " + kind + " " + e.getMessage());
        }
        return values;
    }
}
