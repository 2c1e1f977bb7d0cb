// Stands in for outside code: Firebase messaging's bridge to the instance-id service, which lets
// messaging ask that service for a fresh token.
package bridge;

import com.google.firebase.iid.FirebaseInstanceId;

import iid.InstanceIdInternal;

public final class InstanceIdBridge implements InstanceIdInternal {
    public final FirebaseInstanceId instanceId;

    public InstanceIdBridge(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }
}
