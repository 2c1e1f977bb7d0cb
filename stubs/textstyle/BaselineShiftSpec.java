// Stand-in for a text library's baseline shift (named textstyle.BaselineShiftSpec in the code), outside code that no registry here serves: the shift as a share of the line.
package textstyle;

public final class BaselineShiftSpec {
    public final float multiplier;

    public BaselineShiftSpec(float multiplier) {
        this.multiplier = multiplier;
    }
}
