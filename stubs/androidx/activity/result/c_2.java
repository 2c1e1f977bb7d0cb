// Stand-in for a result launcher of androidx.activity under its obfuscated name, outside code that no registry here serves: a registered launcher that E starts.
package androidx.activity.result;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

public class c_2<I> extends d_2<I> {
    public c_2(ComponentActivity activity, int requestCode, ActivityResultContract<I, ?> contract) {
        super(activity, requestCode, contract);
    }

    public final void E(I input) {
        launch(input);
    }
}
