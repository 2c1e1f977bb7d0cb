package routine.config;

import android.content.IntentFilter;

import androidx.fragment.app.n_2;

import java.util.LinkedList;

import app.bluetooth.manager.AppUtils;
import app.fota.ui.ZenithBroadcastReceiver;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import compat.ReceiverCompat;
import routine.RoutineRequest;

/**
 * Routine actions that arrived before the extended status was ready. They run in order once,
 * when the status is ready; the queue then lets go of itself.
 */
public final class RoutineQueue {
    public static final Object lock = new Object();
    public static RoutineQueue instance;

    public final LinkedList<RoutineRequest> requests = new LinkedList<>();
    public boolean started;

    /**
     * Starts when the extended status is ready, or after a wait on its own thread if the queue is
     * still there then.
     */
    public RoutineQueue() {
        IntentFilter filter = new IntentFilter(CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY);
        ReceiverCompat.registerReceiver(Application.instance, new ZenithBroadcastReceiver(4, this), filter, null, 4);
        new Thread(new n_2(20, this)).start();
    }

    public void runNext() {
        while (true) {
            RoutineRequest request;
            synchronized (this) {
                request = requests.poll();
            }
            if (request == null) {
                break;
            }
            com.bumptech.glide.e_2.s("Zenith_RoutineQueue", "poll() tag : " + request.tag + ", param : " + request.param);
            int result = AppUtils.executeRoutineAction(request.tag, request.param);
            BaseScreen.putIntegerPreference("preference_routine.routine_unknown_result_value" + request.tag, result);
        }
        synchronized (lock) {
            instance = null;
        }
    }
}
