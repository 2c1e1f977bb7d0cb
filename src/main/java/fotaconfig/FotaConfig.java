package fotaconfig;

import com.samsung.accessory.hearablemgr.R;

/**
 * The software update's settings for this app: the strings it shows, by slot. Slot 14 is the
 * title of the update notifications and their channel; the other slots name no string (0).
 */
public final class FotaConfig {
    public static final FotaConfig instance = new FotaConfig();

    public final Object strings;

    private FotaConfig() {
        int[] slots = new int[20];
        slots[14] = R.string.fota_notification_title;
        strings = new StringSlots(slots);
    }
}
