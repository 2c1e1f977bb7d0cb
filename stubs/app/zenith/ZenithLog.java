// Stand-in for Glance's GlanceTheme (named app.zenith.ZenithLog in the code), outside code that no registry here serves: provideColors runs the content with the given colors provided under colors.
package app.zenith;

import E.m0_2;
import E.r_2;
import E.t_2;
import G1.a_2;
import Ka.n_2;
import w1.k_2;

public final class ZenithLog {
    public static final k_2 colors = new k_2();

    private ZenithLog() {
    }

    public static void provideColors(a_2 themeColors, n_2<?, ?, ?> content, r_2 composer, int changed, int defaults) {
        t_2.b(new m0_2[]{colors.a(themeColors)}, content, composer, changed);
    }
}
