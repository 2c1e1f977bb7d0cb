package com.samsung.accessory.hearablemgr.core.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.bluetooth.manager.AppUtils;
import app.core.service.ServiceBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    // The main service hands out itself through its binder, and a system dump starts the log
    // manager again when its file was not open.
    @Test
    public void bindReturnsItsBinderAndDumpStartsTheLogManager() {
        ServiceController<MainService> controller = Robolectric.buildService(MainService.class,
                new Intent(RuntimeEnvironment.getApplication(), MainService.class)).create();
        MainService service = controller.get();
        ServiceBinder binder = (ServiceBinder) service.onBind(new Intent(service, MainService.class));
        assertSame(service, binder.service);
        assertSame(binder, service.onBind(new Intent(service, MainService.class)));

        BudsLogManager logManager = AppUtils.getLogManagerInstance();
        logManager.logWriter = null; // as when the log file could not be opened at start
        assertFalse(logManager.isRunning());
        service.dump(new FileDescriptor(), new PrintWriter(new StringWriter()), new String[0]);
        assertTrue(logManager.isRunning());
    }
}
