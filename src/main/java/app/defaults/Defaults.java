/*
 * Shared default Scheduler, created once when the class loads.
 */
package app.defaults;

import app.scheduling.Scheduler;

public abstract class Defaults {
    public static final Scheduler DEFAULT_SCHEDULER = new Scheduler(0);
}
