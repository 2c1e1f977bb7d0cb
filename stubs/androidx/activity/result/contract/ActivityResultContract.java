// Stand-in for androidx.activity.result.contract.ActivityResultContract, outside code that no registry here serves: turns an input into the intent to start and the returned code and data into a result.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
