// Stand-in for the image loader's engine (outside code that no registry here serves): hears that the memory cache dropped a resource and has it recycled.
package engine;

import android.os.Handler;
import android.os.Looper;

import app.cache.ResourceListener;

public class EngineHolder implements ResourceListener {

    public final Recycler recycler = new Recycler();

    public static class Recycler {

        private final Handler handler = new Handler(Looper.getMainLooper());

        // Recycled on the next main-thread turn when asked, else at once.
        public void recycle(SizedResource resource, boolean forceNextFrame) {
            if (forceNextFrame) {
                handler.post(resource::recycle);
            } else {
                resource.recycle();
            }
        }
    }
}
