/*
 * Once the platform's onCreate has run, the activity passes itself to CountlyInterface and
 * DeviceInterface; the tests build it before calling those classes' statics for this reason.
 */
package com.solbelor.dt.quick;

import android.app.Activity;
import android.os.Bundle;

import com.solbelor.sdks.countly.CountlyInterface;
import com.solbelor.sdks.custom.DeviceInterface;

/**
 * The game's screen. The Unity engine draws it; here it hands itself to the bridges that the
 * game's scripts call.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountlyInterface.create(this);
        DeviceInterface.create(this);
    }
}
