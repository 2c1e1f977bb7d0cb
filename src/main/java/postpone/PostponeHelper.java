package postpone;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import fotadb.FotaDatabase;

/**
 * Ends a postpone: the next polling time becomes the postpone's end, and the polling alarm is
 * started again from it.
 */
public final class PostponeHelper {

    public static void schedule(long time) {
        FotaDatabase.PollingInfo info = FotaDatabase.getPollingInfo();
        info.nextPollingTime = time;
        FotaDatabase.setPollingInfo(info);
        e_2.t0(Application.instance);
    }
}
