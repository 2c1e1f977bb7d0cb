/*
 * Sets the title to the game-mode settings string before super.onCreate builds the shared on/off
 * routine configuration screen.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine

import android.os.Bundle
import app.res.StringRes
import routine.config.OnOffRoutineConfigActivity

class RoutineGamingModeConfigActivity : OnOffRoutineConfigActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        titleRes = StringRes.settings_game_mode_title
        super.onCreate(savedInstanceState)
    }
}
