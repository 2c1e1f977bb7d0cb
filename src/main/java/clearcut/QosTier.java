/*
 * Quality-of-service tiers for upload requests, each paired with a numeric wire value.
 */
package clearcut;

import android.util.SparseArray;

public enum QosTier {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER,
    UNRECOGNIZED;

    // Builds the wire-value table; the table is not retained.
    static {
        // Maps 0 to 4 onto the first five constants in declaration order, and -1 onto
        // UNRECOGNIZED.
        SparseArray<QosTier> sparseArray = new SparseArray();
        sparseArray.put(0, DEFAULT);
        sparseArray.put(1, UNMETERED_ONLY);
        sparseArray.put(2, UNMETERED_OR_DAILY);
        sparseArray.put(3, FAST_IF_RADIO_AWAKE);
        sparseArray.put(4, NEVER);
        sparseArray.put(-1, UNRECOGNIZED);
    }

    QosTier() {
    }
}
