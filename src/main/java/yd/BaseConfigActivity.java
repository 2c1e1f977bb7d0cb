package yd;

import android.os.Bundle;

import routine.config.OnOffRoutineConfigActivity;

/**
 * The on/off routine option screen under the name some screens use: they set titleResId before
 * super.onCreate, and it becomes the screen's title.
 */
public abstract class BaseConfigActivity extends OnOffRoutineConfigActivity {
    public int titleResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        titleRes = titleResId;
        super.onCreate(savedInstanceState);
    }
}
