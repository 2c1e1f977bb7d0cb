// Stand-in for androidx.lifecycle.ViewModelProvider under the shrunk name the code uses, outside code that no registry here serves: hands on to androidx.lifecycle.ViewModelProvider.
package providers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public class DeviceManager extends ViewModelProvider {

    public DeviceManager(ComponentActivity owner) {
        super(owner);
    }
}
