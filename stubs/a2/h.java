// Stand-in for Glance's FixedColorProvider (named a2.h in the code), outside code that no registry here serves: one Compose color value (a) whatever the context.
package a2;

import android.content.Context;

import colorproviders.ColorSource;

public final class h implements ColorSource {
    public final long a;

    public h(long color) {
        this.a = color;
    }

    @Override
    public long resolve(Context context) {
        return a;
    }
}
