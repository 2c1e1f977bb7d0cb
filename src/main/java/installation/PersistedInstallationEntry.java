/*
 * Immutable record of one installation's registration state: identifier, status, auth and refresh
 * tokens, token lifetime, creation time and an error text. toBuilder copies every field into a
 * fresh DlsHttpCodec by setting its fields directly. equals and hashCode use the same seven
 * fields, and the int status goes through AutoUpdateModes helpers in both. toString renders the
 * status through StatusNames rather than printing the raw int.
 */
package installation;

import app.analytics.dls.DlsHttpCodec;

import modes.AutoUpdateModes;

import status.StatusNames;

import app.bluetooth.manager.AppUtils;

public final class PersistedInstallationEntry {
    /**
     * Always 0; it is assigned in the static initializer.
     */
    public static final int DEFAULT_STATUS;

    public final String firebaseInstallationId;

    /**
     * Status of registration
     */
    public final int registrationStatus;

    public final String authToken;

    public final String refreshToken;

    public final long expiresInSecs;

    /**
     * The time (in terms of epoch seconds) which {@link #authToken} creates
     */
    public final long tokenCreationEpochInSecs;

    public final String fisError;

    static {
        DEFAULT_STATUS = 0;
        // Builds a default entry; the result is not kept.
        DlsHttpCodec builder = new DlsHttpCodec();
        builder.conn = 0L;
        builder.setRegistrationStatus(1);
        builder.unbufferedEntry = 0L;
        builder.buildRegistration();
    }

    public PersistedInstallationEntry(String fid, int registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Each call returns a new builder, and every field here is final, so changing the builder
     * never alters this entry. Mapping: id to uid, status to status, authToken to listener,
     * refreshToken to pendingQueue, expiresInSecs to unbufferedEntry, tokenCreationEpochInSecs to
     * conn, fisError to buffered.
     */
    public final DlsHttpCodec toBuilder() {
        DlsHttpCodec builder = new DlsHttpCodec();
        builder.uid = firebaseInstallationId;
        builder.status = registrationStatus;
        builder.listener = authToken;
        builder.pendingQueue = refreshToken;
        builder.unbufferedEntry = expiresInSecs;
        builder.conn = tokenCreationEpochInSecs;
        builder.buffered = fisError;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut. Otherwise every string field is compared null-safely, with two nulls
        // counting as equal. Any mismatch, or an argument that is not an entry, falls through to
        // false.
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry o = (PersistedInstallationEntry) obj;
            String str = this.firebaseInstallationId;
            if (str == null ? o.firebaseInstallationId == null : str.equals(o.firebaseInstallationId)) {
                if (AutoUpdateModes.areEqual(this.registrationStatus, o.registrationStatus)) {
                    String str2 = this.authToken;
                    if (str2 == null ? o.authToken == null : str2.equals(o.authToken)) {
                        String str3 = this.refreshToken;
                        if (str3 == null ? o.refreshToken == null : str3.equals(o.refreshToken)) {
                            if (expiresInSecs == o.expiresInSecs && tokenCreationEpochInSecs == o.tokenCreationEpochInSecs) {
                                String str4 = this.fisError;
                                String str5 = o.fisError;
                                return str4 == null ? str5 == null : str4.equals(str5);
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.firebaseInstallationId;
        // A multiply-by-1000003-then-XOR chain: each field's hash is XORed in after the running
        // value is multiplied, and null strings contribute 0. The result depends on field order
        // and covers exactly the fields equals compares.
        int hashCode = (((((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ AutoUpdateModes.hashOf(this.registrationStatus)) * 1000003) ^ (this.authToken == null ? 0 : this.authToken.hashCode());
        int hashCode2 = (hashCode * 1000003) ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode());
        // Each long is folded into an int by XORing its high and low 32-bit halves; for example,
        // 3600 has a zero high half and folds to 3600 itself.
        long j = this.expiresInSecs;
        long j2 = this.tokenCreationEpochInSecs;
        int hashCode3 = (((((hashCode2 * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ (this.fisError == null ? 0 : this.fisError.hashCode());
        return hashCode3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(StatusNames.registrationStatusName(this.registrationStatus));
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        // AppUtils.appendAll appends the error text and the closing brace to the same builder
        // before it is turned into the string.
        return AppUtils.appendAll(sb, this.fisError, "}").toString();
    }

}
