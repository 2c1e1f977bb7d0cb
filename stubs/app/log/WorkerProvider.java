// Stand-in for app.log.WorkerProvider (the WorkManager worker factory), outside code that no registry here serves: makes the worker of a given class name through its (Context, WorkerParameters) constructor.
package app.log;

import android.content.Context;
import android.util.Log;

import androidx.work.WorkerParameters;

public class WorkerProvider {
    public static DelegateWorker createWorker(Context context, String className, WorkerParameters params) {
        try {
            Class<? extends DelegateWorker> type = Class.forName(className).asSubclass(DelegateWorker.class);
            return type.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (Throwable t) {
            Log.e("WorkerProvider", "Could not instantiate " + className, t);
            return null;
        }
    }
}
