package yd;

import routine.config.OnOffRoutineConfigActivity;

/**
 * The on/off routine option screen under the name some screens use.
 */
public abstract class BaseConfigActivity extends OnOffRoutineConfigActivity {
}
