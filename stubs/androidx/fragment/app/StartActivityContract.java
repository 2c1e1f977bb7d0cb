// Stand-in for the start-for-result contract of androidx.fragment.app, outside code that no registry here serves: starts the given intent and returns the activity's result code and data.
package androidx.fragment.app;

import androidx.activity.result.contract.ActivityResultContracts;

public class StartActivityContract extends ActivityResultContracts.StartActivityForResult {
    public StartActivityContract() {
    }

    // false picks the start-activity contract, the only kind here.
    public StartActivityContract(boolean merged) {
    }
}
