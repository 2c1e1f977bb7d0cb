package app.menu;

import androidx.fragment.app.t_2;

/**
 * The settings menu's group of rows for ambient sound during calls, neck stretch reminder and sound detect; its clicks open their screens from the fragment.
 */
public final class AdvancedFeatureMenu {
    public final t_2 fragment;

    public AdvancedFeatureMenu(t_2 fragment) {
        this.fragment = fragment;
    }
}
