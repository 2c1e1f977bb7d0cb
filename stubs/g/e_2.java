// Stands in for outside code: appcompat's alert controller (g.e_2): its three buttons (m, q, u), the messages they send (o, s, w), the handler that dismisses the dialog (O) and the dialog (b).
package g;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class e_2 {
    public DialogInterface b;
    public View m;
    public Message o;
    public View q;
    public Message s;
    public View u;
    public Message w;
    public Handler O;
}
