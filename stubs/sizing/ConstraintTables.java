// Stand-in for Compose's Constraints tables (named sizing.ConstraintTables in the code), outside code that no registry here serves: for each 2-bit split code, the bit where minHeight starts (2 + the bits of the width field: 16, 18, 15 and 13).
package sizing;

public final class ConstraintTables {
    public static final int[] minHeightOffsets = {18, 20, 17, 15};
}
