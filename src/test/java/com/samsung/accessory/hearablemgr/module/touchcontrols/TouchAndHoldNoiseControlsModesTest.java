package com.samsung.accessory.hearablemgr.module.touchcontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TouchAndHoldNoiseControlsModesTest {
    // Each earbud's list has its heading; the modes checked are the ones the earbuds report after a
    // reconnect, and a mode picked on the screen reaches the earbuds.
    @Test
    public void showsTheEarbudsModesAndSendsAPickedOne() {
        StandInEarbudLink.connect();
        StandInEarbudLink.earbud.noiseControlModes = 0x03;
        CoreService core = Application.coreService;
        core.disconnectSpp();
        StandInEarbudLink.await(() -> !core.isConnected());
        core.connectSppByProfile(StandInEarbudLink.device);
        StandInEarbudLink.await(() -> core.isConnected() && core.isExtendedStatusReady());

        TouchAndHoldActivity screen = Robolectric.buildActivity(TouchAndHoldActivity.class).setup().get();
        ViewGroup page = (ViewGroup) screen.leftView.getParent();
        assertEquals("Left", ((TextView) page.getChildAt(page.indexOfChild(screen.leftView) - 1)).getText().toString());
        assertEquals("Right", ((TextView) page.getChildAt(page.indexOfChild(screen.rightView) - 1)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_ambient_off)).isChecked());
        assertFalse(((RadioButton) screen.findViewById(R.id.radio_anc_ambient)).isChecked());

        screen.findViewById(R.id.layout_anc_off).performClick();

        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControlModes == 0x05);
    }
}
