/*
 * Static bridge that lets Unity drive the Countly analytics SDK. create must be called first to
 * store the activity. CountlyInit then initialises Countly once, and the session and event methods
 * act only after it succeeds; before that they return silently. Every call into Countly is wrapped
 * so that exceptions are logged rather than thrown back to the caller. Events with segmentation
 * arrive as JSON text and are flattened into a string map before recording.
 */
package com.solbelor.sdks.countly;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ly.count.android.sdk.Countly;

import org.json.JSONObject;

/**
 * Countly interface implementation.
 */
public class CountlyInterface {
    private static Activity mActivity;

    /**
     * Set only after init, the queue setting and the first onStart have all succeeded, so a failed
     * init leaves it false and a later CountlyInit call can try again.
     */
    private static boolean mInit = false;

    /**
     * Creates Countly interface
     */
    public static void create(Activity mainActivity) {
        mActivity = mainActivity;
    }

    /**
     * Called from unity to inform start of a new session
     */
    public static void onStart() {
        if (!mInit) {
            return;
        }

        try {
            Countly.sharedInstance().onStart(mActivity);
        } catch (Exception e) {
            Log.d("Unity", "Countly onStart Exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Called from unity to inform end of a new session
     */
    public static void onStop() {
        if (!mInit) {
            return;
        }

        try {
            Countly.sharedInstance().onStop();
        } catch (Exception e) {
            Log.d("Unity", "Countly onStart Exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Called from unity to initialize the Countly API
     */
    public static void CountlyInit(String serverURL, String appKey, String deviceID) {
        // With no stored activity, init cannot proceed and returns without setting the flag.
        if (mActivity == null) {
            return;
        }

        if (mInit) {
            return;
        }

        try {
            // A null or empty device id leaves the choice of id to Countly.
            if (deviceID != null && !deviceID.isEmpty()) {
                Countly.sharedInstance().init(mActivity, serverURL, appKey, deviceID);
            } else {
                Countly.sharedInstance().init(mActivity, serverURL, appKey);
            }

            // A send threshold of one lets each recorded event be sent as soon as it is queued.
            Countly.sharedInstance().setEventQueueSizeToSend(1);
            // The first session starts here, because onStart calls made before init are ignored.
            Countly.sharedInstance().onStart(mActivity);

            mInit = true;
        } catch (Exception e) {
            Log.d("Unity", "Countly CountlyInit Exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Called from unity to Record event based on its key
     */
    public static void CountlyRecordEvent(String eventKey, int count) {
        if (!mInit) {
            return;
        }

        try {
            Countly.sharedInstance().recordEvent(eventKey, count);
        } catch (Exception e) {
            Log.d("Unity", "Countly CountlyRecordEvent Exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Called from unity to Record event based on its key and sum
     */
    public static void CountlyRecordEvent(String eventKey, int count, double sum) {
        if (!mInit) {
            return;
        }

        try {
            Countly.sharedInstance().recordEvent(eventKey, count, sum);
        } catch (Exception e) {
            Log.d("Unity", "Countly CountlyRecordEvent Exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Called from unity to Record event based on its key and segmentation
     */
    public static void CountlyRecordEvent(String eventKey, String jsonSegmentation, int count) {
        if (!mInit) {
            return;
        }

        try {
            // Each value is read with getString, so numbers are stored as text: {"level":3}
            // becomes level mapped to "3". Malformed JSON throws, is logged, and the event is
            // dropped.
            JSONObject jobj = new JSONObject(jsonSegmentation);
            Map<String, String> segmentation = new HashMap<String, String>();

            for (Iterator<String> iter = jobj.keys(); iter.hasNext(); ) {
                String key = iter.next();
                segmentation.put(key, jobj.getString(key));
            }

            Countly.sharedInstance().recordEvent(eventKey, segmentation, count);
        } catch (Exception e) {
            Log.d("Unity", "Countly CountlyRecordEvent Exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Called from unity to Record event based on its key and segmentation
     */
    public static void CountlyRecordEvent(String eventKey, String jsonSegmentation, int count, double sum) {
        if (!mInit) {
            return;
        }

        try {
            // Same flattening as the three-argument overload, with the sum also passed to Countly.
            JSONObject jobj = new JSONObject(jsonSegmentation);
            Map<String, String> segmentation = new HashMap<String, String>();

            for (Iterator<String> iter = jobj.keys(); iter.hasNext(); ) {
                String key = iter.next();
                segmentation.put(key, jobj.getString(key));
            }

            Countly.sharedInstance().recordEvent(eventKey, segmentation, count, sum);
        } catch (Exception e) {
            Log.d("Unity", "Countly CountlyRecordEvent Exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Called from unity to set quene size
     */
    public static void SetEventQueneSizeToSend(int size) {
        // Unlike the event methods, this skips the init check, so it reaches Countly even before
        // CountlyInit; SetLoggingEnable behaves the same way.
        try {
            Countly.sharedInstance().setEventQueueSizeToSend(size);
        } catch (Exception e) {
            Log.d("Unity", "Countly SetEventQueneSizeToSend Exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Called from unity to enable debugging mode
     */
    public static void SetLoggingEnable(boolean enableLogging) {
        try {
            Countly.sharedInstance().setLoggingEnabled(enableLogging);
        } catch (Exception e) {
            Log.d("Unity", "Countly SetLoggingEnable Exception: " + Log.getStackTraceString(e));
        }
    }
}
