package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Internal class to check whether default data collection is enabled or disabled. */
public final class DataCollectionDefault {

  public final boolean dataCollectionEnabled;

  /**
   * Initial value of data collection enablement. The stored preference wins; without it the
   * manifest metadata is used, and without both data collection is enabled.
   */
  public DataCollectionDefault(Context context, String persistenceKey) {
    // Device-protected storage can be read before the user first unlocks the device, so the value
    // is available during direct boot.
    Context deviceContext = context.createDeviceProtectedStorageContext();

    SharedPreferences sharedPreferences =
        deviceContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
    boolean dataCollectionEnabled = true;

    // contains() is needed because getBoolean's default cannot tell a stored true from a missing
    // key. Only an explicitly stored value overrides the manifest.
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      dataCollectionEnabled =
          sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      // Check metadata value.
      try {
        PackageManager packageManager = deviceContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(
                  deviceContext.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null
              && applicationInfo.metaData != null
              && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
            // Only a metaData entry with this exact key changes the default.
            dataCollectionEnabled =
                applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Keep the default value.
      }
    }
    this.dataCollectionEnabled = dataCollectionEnabled;
  }
}
