package app.menu;

import androidx.fragment.app.t_2;

/**
 * The settings menu's group of rows for in-ear detection and reset; its clicks open their screens from the fragment.
 */
public final class DeviceMenu {
    public final t_2 fragment;

    public DeviceMenu(t_2 fragment) {
        this.fragment = fragment;
    }
}
