// Stand-in for the bind request of Firebase messaging's in-app service connection (named app.broadcast.SppConnectionManager in the code), outside code that no registry here serves: the task finished once the service has handled the request.
package app.broadcast;

import y5.h;

public final class SppConnectionManager {
    public final h<Void> result = new h<>();
}
