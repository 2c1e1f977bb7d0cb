// Stand-in for the IAccountAccessor constants (Play services internals), outside code that no registry here serves: its interface name.
package app.auth.account;

public final class AccountAccessorConstants {
    public static final String interfaceCode = "com.google.android.gms.common.internal.IAccountAccessor";

    private AccountAccessorConstants() {
    }
}
