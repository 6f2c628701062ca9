/*
 * Checks that DeviceInterface.RestartApp schedules MainActivity to start again through
 * AlarmManager and then exits the process with status 0.
 */
package com.solbelor.sdks.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;

import com.solbelor.dt.quick.MainActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class DeviceInterfaceTest {
    @Test
    public void restartAppSchedulesMainActivityThenExits() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        // System.exit would end the test JVM, so this SecurityManager turns the exit into a
        // SecurityException that records the status; allowing every other permission lets the rest
        // of the code run.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        long before = System.currentTimeMillis();
        try {
            DeviceInterface.RestartApp();
            fail("RestartApp returned without exiting");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, exitStatus[0]);

        ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The trigger must fall between 9 ms and 1 s after the time read before the call, so only
        // a short delay after RestartApp passes.
        assertTrue(alarm.getTriggerAtMs() >= before + 9 && alarm.getTriggerAtMs() < before + 1000);
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked; other flags may also be set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
