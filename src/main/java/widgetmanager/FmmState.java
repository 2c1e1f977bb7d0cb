/*
 * Registers one receiver for sixteen broadcast actions as soon as an instance is built. Twelve of
 * the actions are status and connection messages of the app's core service, and the rest are
 * Bluetooth alias and bond changes, wallpaper changes and configuration changes. The receiver is
 * handed this object, whose darkMode field starts from the system night mode.
 */
package widgetmanager;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;

import app.broadcast.MultiEventReceiver;
import compat.ReceiverCompat;

/**
 * The widget manager: keeps the widgets in step with the earbuds, the wallpaper and the system
 * night mode. Its receiver (MultiEventReceiver mode 18) does the work.
 */
public final class FmmState {
    // Night mode as last seen; the widgets are redrawn only when it flips.
    public boolean darkMode = (Resources.getSystem().getConfiguration().uiMode & 0x30) == 32;
    /**
     * The field initializer creates the receiver, so it already exists when the constructor
     * registers it.
     */
    public final MultiEventReceiver receiver = new MultiEventReceiver(18, this);

    /**
     * Each instance registers its own receiver, so building two would deliver every broadcast to
     * both.
     */
    public FmmState(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        filter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        // Wallpaper and configuration broadcasts come from the system, not the earbuds; a
        // configuration change is how a switch of night mode reaches the receiver.
        filter.addAction("android.intent.action.WALLPAPER_CHANGED");
        filter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        ReceiverCompat.registerReceiver(context, receiver, filter, null, 4);
    }
}
