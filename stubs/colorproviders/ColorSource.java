// Stand-in for Glance's ColorProvider, outside code that no registry here serves: the color for a context, as a Compose color value.
package colorproviders;

import android.content.Context;

public interface ColorSource {
    long resolve(Context context);
}
