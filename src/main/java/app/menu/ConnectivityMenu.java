package app.menu;

import androidx.fragment.app.t_2;

/**
 * The settings menu's group of rows for labs and seamless earbud connection; its clicks open their screens from the fragment.
 */
public final class ConnectivityMenu {
    public final t_2 fragment;

    public ConnectivityMenu(t_2 fragment) {
        this.fragment = fragment;
    }
}
