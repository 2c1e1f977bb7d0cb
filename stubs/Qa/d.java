// Stand-in for Qa.d, the Kotlin library's progression of ints under its shrunk name: first to last by step; k tells whether a value is one of its elements.
package Qa;

public class d {
    public final int first;
    public final int last;
    public final int step;

    public d(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean k(int value) {
        boolean inside = step > 0 ? value >= first && value <= last : value <= first && value >= last;
        return inside && (value - first) % step == 0;
    }
}
