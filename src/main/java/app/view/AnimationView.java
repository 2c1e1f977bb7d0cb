package app.view;

import java.util.HashMap;

/**
 * The terms screen's checkbox states that the user set, keyed by item title, so a refreshed step
 * puts them back.
 */
public final class AnimationView {
    public final HashMap<String, Boolean> checkedStates = new HashMap<>();
}
