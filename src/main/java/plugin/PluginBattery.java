package plugin;

import com.samsung.accessory.hearablemgr.common.util.Util;

/** A plugin device's battery level as the dashboard table holds it. */
public final class PluginBattery {
    public final int level;

    public PluginBattery(int level) {
        this.level = level;
    }

    public String getText() {
        return String.format(Util.getLocale(), "%d%%", level);
    }
}
