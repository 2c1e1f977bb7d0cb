package app.menu;

import androidx.fragment.app.t_2;

/**
 * The settings menu's group of rows for earbud fit test and notifications; its clicks open their screens from the fragment.
 */
public final class GeneralMenu {
    public final t_2 fragment;

    public GeneralMenu(t_2 fragment) {
        this.fragment = fragment;
    }
}
