// Stand-in for Qb.d, the Kotlin reflection library's type factory under its shrunk name: j makes the flexible type between two bounds (the bound itself when they are the same).
package Qb;

public final class d {

    private d() {
    }

    public static Z_2 j(z_2 lowerBound, z_2 upperBound) {
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        }
        return new q_2(lowerBound, upperBound);
    }
}
