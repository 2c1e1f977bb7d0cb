// Stand-in for the sign-in coordinator (Play services internals), outside code that no registry here serves: the callbacks, client and scopes of one sign-in.
package app.auth;

import app.auth.callback.ClientCallbacks;
import app.auth.client.ServiceBroker;

import java.util.Set;

public final class SignInCoordinator {
    public final ClientCallbacks callbacks;
    public final ServiceBroker signInClient;
    public final Set<Object> scopes;

    public SignInCoordinator(ClientCallbacks callbacks, ServiceBroker signInClient, Set<Object> scopes) {
        this.callbacks = callbacks;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
