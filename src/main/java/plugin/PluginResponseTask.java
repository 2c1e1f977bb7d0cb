package plugin;

import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.core.plugininterface.PluginInterface;

/**
 * Answers a plug-in request: the result, and the data when there is some, go back to the package
 * that asked.
 */
public class PluginResponseTask implements Runnable {

    private final Context context;
    private final String result;
    private final String data;
    private final String requestPackageName;
    private final String deviceAddress;
    private final String requestAction;

    public PluginResponseTask(Context context, String result, String data, String requestPackageName, String deviceAddress, String requestAction) {
        this.context = context;
        this.result = result;
        this.data = data;
        this.requestPackageName = requestPackageName;
        this.deviceAddress = deviceAddress;
        this.requestAction = requestAction;
    }

    @Override
    public void run() {
        Intent intent = new Intent(PluginInterface.ACTION_PLUGIN_RESPONSE);
        intent.setPackage(requestPackageName);
        intent.putExtra(PluginInterface.EXTRA_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(PluginInterface.EXTRA_REQUEST_ACTION, requestAction);
        intent.putExtra(PluginInterface.EXTRA_REQUEST_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(PluginInterface.EXTRA_DEVICE_TYPE, PluginInterface.TYPE_EARBUD);
        intent.putExtra(PluginInterface.EXTRA_RESULT, result);
        if (data != null) {
            intent.putExtra(PluginInterface.EXTRA_DATA, data);
        }
        context.sendBroadcast(intent);
    }
}
