// Stand-in for the API manager's per-client callbacks (Play services internals), outside code that no registry here serves: the connected client and what sign-in gave it.
package app.auth.callback;

import app.auth.account.AccountAccessor;
import app.auth.client.ServiceBroker;
import app.auth.result.ConnectionResult;

import java.util.Set;

public abstract class ClientCallbacks {
    public final Object manager;
    public final Object apiKey;
    public final ServiceBroker client;
    public boolean connected;
    public AccountAccessor accountAccessor;
    public Set<Object> scopes;

    protected ClientCallbacks(Object manager, Object apiKey, ServiceBroker client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }

    public abstract void onSignInFailed(ConnectionResult result);

    public abstract void poll();
}
