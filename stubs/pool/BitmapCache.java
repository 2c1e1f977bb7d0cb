// Stand-in for Glide's BitmapPool (named pool.BitmapCache in the code), outside code that no registry here serves: takes back bitmaps for reuse.
package pool;

import android.graphics.Bitmap;

public interface BitmapCache {
    void put(Bitmap bitmap);
}
