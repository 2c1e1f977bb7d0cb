/*
 * Configures the on/off routine screen for voice wake-up. When WelnetixManager reports voice
 * wake-up unavailable, it first swaps the launch intent for a bare one carrying
 * routine_extra_option 101, which drops the original extras.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine

import android.content.Intent
import android.os.Bundle
import com.samsung.accessory.hearablemgr.Application
import app.res.StringRes
import routine.config.OnOffRoutineConfigActivity
import welnetix.WelnetixManager

class RoutineWelnetixVoiceWakeUpConfigActivity : OnOffRoutineConfigActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!WelnetixManager.isVoiceWakeUpAvailable()) {
            intent = Intent().putExtra("routine_extra_option", 101)
        }
        titleRes = StringRes.settings_voice_wakeup_title
        super.onCreate(savedInstanceState)
    }
}
