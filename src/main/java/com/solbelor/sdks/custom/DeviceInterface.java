/*
 * Static helpers that Unity calls for device-level actions: restarting the app and keeping a
 * custom channel name in memory. create must store the activity before a restart can schedule a
 * relaunch.
 */
package com.solbelor.sdks.custom;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DeviceInterface {
    private static Activity mActivity;

    private static String mCustomChannelName = "FT";

    public static void create(Activity mainActivity) {
        mActivity = mainActivity;
    }

    public static void RestartApp() {
        // With no activity, the process simply exits and no relaunch is scheduled.
        if (mActivity == null) {
            System.exit(0);
            return;
        }
        try {
            Intent intent = new Intent(mActivity, mActivity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent restartIntent = PendingIntent.getActivity(mActivity, 123456,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
            // The alarm fires 9 ms from now and relaunches the same activity class after the exit
            // below ends the process.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 9, restartIntent);
        } catch (Exception e) {
            Log.e("Unity", e.toString());
        }

        // The exit runs even if scheduling failed, in which case the app is not relaunched.
        System.exit(0);
    }


    public static void SetCustomChannelName(String customChannel) {
        mCustomChannelName = customChannel;
    }

    public static String GetCustomChannelName() {
        return mCustomChannelName;
    }
}
