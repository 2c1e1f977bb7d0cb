/*
 * Completion hook for a plugin update check; PluginInfoManager calls it once and then clears it.
 */
package app.fota.service;

public interface UpdateCallback {
    void onComplete();
}
