/*
 * Value pairing a network type with a mobile subtype. The constructor's providerStore argument
 * becomes networkType, and either field may be null.
 */
package clearcut;

public final class NetworkConnectionInfo extends NetworkInfoBase {
    public final ProviderStore networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(ProviderStore providerStore, MobileSubtype mobileSubtype) {
        this.networkType = providerStore;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkInfoBase)) {
            return false;
        }
        // Each field is compared null-safely, with two nulls counting as equal.
        return (this.networkType == null ? ((NetworkConnectionInfo) o).networkType == null : this.networkType.equals(((NetworkConnectionInfo) o).networkType)) && (this.mobileSubtype == null ? ((NetworkConnectionInfo) o).mobileSubtype == null : this.mobileSubtype.equals(((NetworkConnectionInfo) o).mobileSubtype));
    }

    @Override
    public final int hashCode() {
        // With both fields null the result is (0 ^ 1000003) * 1000003, which wraps in int
        // arithmetic to -721379959.
        return (((this.networkType == null ? 0 : this.networkType.hashCode()) ^ 1000003) * 1000003) ^ (this.mobileSubtype != null ? this.mobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
