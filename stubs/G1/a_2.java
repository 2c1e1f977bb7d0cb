// Stand-in for Glance's ColorProviders (named G1.a_2 in the code), outside code that no registry here serves: the colors of a widget theme, one provider a role.
package G1;

import colorproviders.ColorSource;

public final class a_2 {
    public final ColorSource a;
    public final ColorSource b;
    public final ColorSource c;
    public final ColorSource d;
    public final ColorSource q;
    public final ColorSource r;
    public final ColorSource s;
    public final ColorSource t;
    public final ColorSource u;
    public final ColorSource v;
    public final ColorSource x;
    public final ColorSource y;

    // Roles in the order primary, onPrimary, primaryContainer, onPrimaryContainer, background,
    // onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, inverseOnSurface,
    // inverseSurface.
    public a_2(ColorSource primary, ColorSource onPrimary, ColorSource primaryContainer, ColorSource onPrimaryContainer,
               ColorSource background, ColorSource onBackground, ColorSource surface, ColorSource onSurface,
               ColorSource surfaceVariant, ColorSource onSurfaceVariant, ColorSource inverseOnSurface, ColorSource inverseSurface) {
        this.a = primary;
        this.b = onPrimary;
        this.c = primaryContainer;
        this.d = onPrimaryContainer;
        this.q = background;
        this.r = onBackground;
        this.s = surface;
        this.t = onSurface;
        this.u = surfaceVariant;
        this.v = onSurfaceVariant;
        this.x = inverseOnSurface;
        this.y = inverseSurface;
    }
}
