package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import qg.BaseActionProvider;

/**
 * The {@link RoutineActionProvider} is the action provider for the Welnetix routines.
 */
public final class RoutineActionProvider extends BaseActionProvider {

    /**
     * Set once to 0 in the static block and never reassigned.
     */
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }
}
