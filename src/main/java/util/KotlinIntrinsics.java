package util;

import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;

/**
 * The spatial audio screen's note about using 360 audio together with UHQ: it is shown while the
 * phone reports the UHQ codec on.
 */
public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    public static boolean shouldShowUhqNote() {
        return BluetoothUtil.isUhqEnabled();
    }
}
