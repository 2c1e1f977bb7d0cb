// Stands in for outside code: the reactive Android library's main-thread scheduler (renamed here).
package rxmain;

import android.os.Handler;
import android.os.Looper;

public final class MainSchedulers {
    public static final LooperScheduler main = new LooperScheduler(new Handler(Looper.getMainLooper()));

    private MainSchedulers() {
    }
}
