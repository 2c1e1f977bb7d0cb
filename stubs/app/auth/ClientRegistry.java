// Stand-in for the API manager (Play services internals), outside code that no registry here serves: its client connections by API key.
package app.auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientRegistry {
    public final Map<ApiKey, ApiClientConnection> clients = new ConcurrentHashMap<>();
}
