// Stand-in for the start-for-result contract of androidx.fragment.app, outside code that no registry here serves: starts the given intent and returns the activity's result code and data.
package androidx.fragment.app;

import androidx.activity.result.contract.ActivityResultContracts;

public class StartActivityContract extends ActivityResultContracts.StartActivityForResult {
    public StartActivityContract() {
    }

    // The flag chose between contract kinds merged into one class; callers pass false, the start-activity kind.
    public StartActivityContract(boolean merged) {
    }
}
