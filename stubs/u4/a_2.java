// Stand-in for Glide's asset fetcher factory (u4.a_2), outside code that no registry here serves: l builds the fetcher of an asset path.
package u4;

import android.content.res.AssetManager;

public interface a_2 {
    com.bumptech.glide.load.data.e_2 l(AssetManager assetManager, String path);
}
