// Stand-in for the analytics SDK's configuration request (named da.a_2 in the code), outside code that no registry here serves: asks for the configuration to be sent every t milliseconds, in context u, for configuration v with the service bundle w; kind tells the request kinds apart.
package da;

import android.content.Context;
import android.os.Bundle;

public final class a_2 {
    public final int kind;
    public long t;
    public Context u;
    public Object v;
    public Bundle w;

    public a_2(int kind) {
        this.kind = kind;
    }
}
