package deviceimage;

import com.samsung.accessory.hearablemgr.module.home.HomeActivityModel;

/**
 * The earbuds' picture in their colour; a null colour means the colour of the current earbuds.
 */
public final class CandidateWordFinder {

    public static int getBudImageResource(Integer deviceColor) {
        return HomeActivityModel.getDeviceImageResource(deviceColor);
    }

    public static int getPlaceholderRes(Integer deviceColor) {
        return HomeActivityModel.getDeviceImageResource(deviceColor);
    }

    public static int getIndicatorResId(Integer deviceColor) {
        return HomeActivityModel.getDeviceImageResource(deviceColor);
    }
}
