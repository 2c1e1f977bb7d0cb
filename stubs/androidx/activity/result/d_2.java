// Stand-in for the launcher that androidx.activity's result registry hands out (obfuscated name), outside code that no registry here serves: launches through its activity under the request code it was registered with.
package androidx.activity.result;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

public class d_2<I> extends ActivityResultLauncher<I> {
    private final ComponentActivity activity;
    private final int requestCode;
    private final ActivityResultContract<I, ?> contract;

    public d_2(ComponentActivity activity, int requestCode, ActivityResultContract<I, ?> contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @Override
    public void launch(I input) {
        activity.launchForResult(requestCode, contract, input);
    }

    @Override
    public void unregister() {
        activity.unregister(requestCode);
    }
}
