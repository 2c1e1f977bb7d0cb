// Stand-in for IAccountAccessor (Play services internals), outside code that no registry here serves: the binder interface that gives the signed-in account.
package app.auth.account;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
