// Stand-in for Glance's default widget themes (named N1.a_2 in the code), outside code that no registry here serves: b follows the day/night setting (light by day, dark by night), c stays light.
package N1;

import G1.c_2;
import a2.h;
import colorproviders.ColorSource;

public final class a_2 {
    private static final long LIGHT = (long) 0xFFFFFFFF << 32;
    private static final long DARK = (long) 0xFF000000 << 32;

    public static final G1.a_2 b = theme(new c_2(LIGHT, DARK), new c_2(DARK, LIGHT));
    public static final G1.a_2 c = theme(new h(LIGHT), new h(DARK));

    private a_2() {
    }

    // Container and surface roles take the background color, the "on" roles the content color;
    // the inverse pair swaps them.
    private static G1.a_2 theme(ColorSource background, ColorSource content) {
        return new G1.a_2(content, background, background, content, background, content,
                background, content, background, content, background, content);
    }
}
