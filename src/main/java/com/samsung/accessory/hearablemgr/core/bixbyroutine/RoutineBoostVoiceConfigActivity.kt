/*
 * Sets the title to the boost-voice string before super.onCreate builds the shared on/off routine
 * configuration screen.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine

import android.os.Bundle
import app.res.StringRes
import routine.config.OnOffRoutineConfigActivity

class RoutineBoostVoiceConfigActivity : OnOffRoutineConfigActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        titleRes = StringRes.boost_voice
        super.onCreate(savedInstanceState)
    }
}
