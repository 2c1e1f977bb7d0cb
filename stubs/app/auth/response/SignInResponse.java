// Stand-in for the sign-in response (Play services internals), outside code that no registry here serves: its result and the resolved account.
package app.auth.response;

import android.os.IBinder;

import app.auth.result.ConnectionResult;

public final class SignInResponse {
    public static final class ResolveAccountResponse {
        public final ConnectionResult connectionResult;
        public final IBinder accountAccessorBinder;

        public ResolveAccountResponse(ConnectionResult connectionResult, IBinder accountAccessorBinder) {
            this.connectionResult = connectionResult;
            this.accountAccessorBinder = accountAccessorBinder;
        }
    }

    public final ConnectionResult connectionResult;
    public final ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
