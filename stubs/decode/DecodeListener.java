// Stand-in for Glide's Downsampler.DecodeCallbacks (named decode.DecodeListener in the code), outside code that no registry here serves: told when a stream's bounds were read and when its bitmap was decoded.
package decode;

import android.graphics.Bitmap;

import pool.BitmapCache;

public interface DecodeListener {
    void onBoundsObtained();

    void onBitmapLoaded(Bitmap bitmap, BitmapCache bitmapCache);
}
