/*
 * One test drives CountlyInterface's static calls against two local CountlyServers and checks the
 * exact requests the first one gets. These are begin_session with the init's device and app key,
 * one request per event with its count, sum and segmentation, and end_session on onStop.
 */
package com.solbelor.sdks.countly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbelor.dt.quick.MainActivity;

import countlyserver.CountlyServer;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountlyInterfaceTest {
    // One method: the SDK's state and CountlyInterface's statics outlive a test method.
    @Test
    public void sessionsAndEventsReachTheServer() throws Exception {
        CountlyServer server = new CountlyServer(0);
        CountlyServer other = new CountlyServer(0);
        try {
            // MainActivity is built first because creating it hands the activity to
            // CountlyInterface.
            Robolectric.buildActivity(MainActivity.class).setup();
            // This event is recorded before init and must reach no server; the six requests
            // checked below leave no room for it.
            CountlyInterface.CountlyRecordEvent("before_init", 1);
            CountlyInterface.CountlyInit(server.getUrl(), "app-key", "device-1");
            CountlyInterface.CountlyRecordEvent("a", 1);
            CountlyInterface.CountlyRecordEvent("b", 2, 1.5);
            // Segmentation values arrive as strings: {"level":3} is sent as {"level":"3"}.
            CountlyInterface.CountlyRecordEvent("c", "{\"level\":3}", 3);
            // Malformed segmentation JSON drops the whole event: no request for it appears between
            // c and d.
            CountlyInterface.CountlyRecordEvent("malformed", "{\"level\":", 4);
            CountlyInterface.CountlyRecordEvent("d", "{\"mode\":\"hard\"}", 5, 2.5);
            // The second init, to other, is ignored: nothing reaches other, and onStop's
            // end_session still goes to the first server.
            CountlyInterface.CountlyInit(other.getUrl(), "other-key", "device-2");
            CountlyInterface.onStop();

            // Six requests in order: begin_session, the events a, b, c and d, then end_session.
            List<Map<String, String>> got = server.awaitRequests(6, 10000);
            assertEquals(6, got.size());
            assertEquals("1", got.get(0).get("begin_session"));
            assertEquals("device-1", got.get(0).get("device_id"));
            assertEquals("app-key", got.get(0).get("app_key"));
            assertEvent(got.get(1), "a", 1, 0, "{}");
            assertEvent(got.get(2), "b", 2, 1.5, "{}");
            assertEvent(got.get(3), "c", 3, 0, "{\"level\":\"3\"}");
            assertEvent(got.get(4), "d", 5, 2.5, "{\"mode\":\"hard\"}");
            assertEquals("1", got.get(5).get("end_session"));
            assertTrue(other.awaitRequests(1, 300).isEmpty());
        } finally {
            server.stop();
            other.stop();
        }
    }

    private static void assertEvent(Map<String, String> request, String key, int count, double sum, String segmentation)
            throws Exception {
        // Each event request carries one event in a JSON array under events; sum comes out as 0
        // and segmentation as {} when the call gave none.
        JSONArray events = new JSONArray(request.get("events"));
        assertEquals(1, events.length());
        JSONObject event = events.getJSONObject(0);
        assertEquals(key, event.getString("key"));
        assertEquals(count, event.getInt("count"));
        assertEquals(sum, event.getDouble("sum"), 0);
        assertEquals(segmentation, event.getJSONObject("segmentation").toString());
    }
}
