// Stand-in for the analytics SDK's configuration (named BluetoothManager2 in the code), outside code that no registry here serves: the context it runs in (u), the service id (v), the agreement type the app states (x) and the agreement given through the SDK (y).
package app.bluetooth.manager;

import android.content.Context;

public final class BluetoothManager2 {
    public Context u;
    public String v;
    public String x;
    public AgreementInfo y;
}
