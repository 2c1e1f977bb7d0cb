// Stand-in for the lifecycle library's ViewModelProvider under the shrunk name the code uses; it hands on to androidx.lifecycle.ViewModelProvider.
package providers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public class DeviceManager extends ViewModelProvider {

    public DeviceManager(ComponentActivity owner) {
        super(owner);
    }
}
