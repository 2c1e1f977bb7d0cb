// Stand-in for Glance's ResourceColorProvider (named a2.i_2 in the code), outside code that no registry here serves: the color resource, read from the context as a Compose color value.
package a2;

import android.content.Context;

import colorproviders.ColorSource;

public final class i_2 implements ColorSource {
    private final int resId;

    public i_2(int resId) {
        this.resId = resId;
    }

    @Override
    public long resolve(Context context) {
        return (long) context.getColor(resId) << 32;
    }
}
