// Stand-in for Qb.v_2, the Kotlin reflection library's type under its shrunk name: C0 its constructor, f0 its arguments (type projections), l its annotations, t0 its attributes (here the annotations), K0 the type itself unwrapped.
package Qb;

import java.util.List;

import bb.h;

public abstract class v_2 {

    public abstract J_2 C0();

    public abstract List<?> f0();

    public abstract h l();

    public abstract h t0();

    public abstract Z_2 K0();
}
