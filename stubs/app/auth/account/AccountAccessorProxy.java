// Stand-in for the IAccountAccessor proxy (Play services internals), outside code that no registry here serves: reaches an account accessor in another process.
package app.auth.account;

import android.os.IBinder;

public final class AccountAccessorProxy implements AccountAccessor {
    private final IBinder binder;

    public AccountAccessorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
