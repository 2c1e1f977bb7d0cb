// Stand-in for Glance's DayNightColorProvider (named G1.c_2 in the code), outside code that no registry here serves: a day color (a) and a night color (b), picked by the context's night mode.
package G1;

import android.content.Context;
import android.content.res.Configuration;

import colorproviders.ColorSource;

public final class c_2 implements ColorSource {
    public final long a;
    public final long b;

    public c_2(long day, long night) {
        this.a = day;
        this.b = night;
    }

    @Override
    public long resolve(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? b : a;
    }
}
