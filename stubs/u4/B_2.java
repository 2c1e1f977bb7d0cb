// Stand-in for Glide's local Uri fetcher factory (u4.B_2), outside code that no registry here serves: h builds the fetcher of a content Uri.
package u4;

import android.net.Uri;

public interface B_2 {
    com.bumptech.glide.load.data.e_2 h(Uri uri);
}
