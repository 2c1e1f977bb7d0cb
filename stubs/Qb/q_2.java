// Stand-in for Qb.q_2, the Kotlin reflection library's flexible type (a platform type) under its shrunk name: u is the lower bound and v the upper; it reads as its lower bound.
package Qb;

import java.util.List;

import bb.h;

public class q_2 extends Z_2 {
    public final z_2 u;
    public final z_2 v;

    public q_2(z_2 lowerBound, z_2 upperBound) {
        this.u = lowerBound;
        this.v = upperBound;
    }

    @Override
    public J_2 C0() {
        return u.C0();
    }

    @Override
    public List<?> f0() {
        return u.f0();
    }

    @Override
    public h l() {
        return u.l();
    }

    @Override
    public h t0() {
        return u.t0();
    }

    @Override
    public Z_2 N0(h attributes) {
        return d.j(u.N0(attributes), v.N0(attributes));
    }

    @Override
    public String toString() {
        return "(" + u + ".." + v + ")";
    }
}
