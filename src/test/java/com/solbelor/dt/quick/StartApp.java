/*
 * A runnable walk-through rather than an assertion test. It launches the launcher activity,
 * follows the intent the splash sends into MainActivity, then calls the Countly and device bridges
 * and Extend and prints each result. A local CountlyServer on a free port receives the analytics
 * requests.
 */
package com.solbelor.dt.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.prirevia.Extend;
import com.solbelor.sdks.countly.CountlyInterface;
import com.solbelor.sdks.custom.DeviceInterface;

import countlyserver.CountlyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as the host, then plays the game scripts' part
 * once. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash played and finished (" + splash.isFinishing() + "), then opened "
                + next.getComponent().getClassName());
        // The splash's intent is passed on, so MainActivity starts with exactly what the splash
        // sent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Game screen: " + main.getClass().getName());

        // Port 0 makes the server pick a free port, and getUrl reports that port.
        CountlyServer server = new CountlyServer(0);
        System.out.println("Countly server stand-in: " + server.getUrl());
        CountlyInterface.CountlyInit(server.getUrl(), "game-app-key", "player-device-1");
        CountlyInterface.CountlyRecordEvent("level_start", 1);
        CountlyInterface.CountlyRecordEvent("level_end", "{\"level\":3,\"result\":\"won\"}", 1, 120.5);
        // Init plus two events should give three requests: a begin_session and one per event, as
        // CountlyInterfaceTest shows. The wait lasts up to 10 seconds and prints however many
        // arrived.
        System.out.println("Countly server took " + server.awaitRequests(3, 10000).size() + " requests");
        server.stop();

        // ANDROID_ID is set before Extend reads it, so the printed device ID is this value.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "9f3b2c7d1e4a5068");
        Extend extend = Extend.getInstance();
        System.out.println("Extend channel type: " + extend.getChannelType()
                + ", parent channel type: " + extend.getParentChannelType());
        System.out.println("Extend device ID: " + extend.getDeviceID(main));
        System.out.println("Extend OAID: " + extend.getOAID(main));
        System.out.println("Custom channel name: " + DeviceInterface.GetCustomChannelName());
    }
}
