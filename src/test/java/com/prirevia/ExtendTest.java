/*
 * Robolectric tests of Extend: config values come from app_config.properties, ids come from the
 * device, and each function call is reported to plugins, which RecordingPlugin makes visible.
 * Robolectric sets up a fresh Application for each test, so plugins are loaded again every time.
 */
package com.prirevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.prirevia.plugin.PluginNode;
import com.prirevia.plugin.PluginStatus;
import com.prirevia.plugin.RecordingPlugin;
import com.solbelor.dt.quick.MainActivity;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtendTest {
    private final Extend extend = Extend.getInstance();
    /**
     * This field initializer runs for every test instance, so MainActivity is built and set up
     * before each test.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void configComesFromAppConfigProperties() {
        // The config asset has channel_type 12, and the parent channel type comes out the same; an
        // absent entry gives "", as AppConfig.getConfigValue returns.
        assertEquals(12, extend.getChannelType());
        assertEquals(12, extend.getParentChannelType());
        assertEquals("12", extend.getExtrasConfig("channel_type"));
        assertEquals("", extend.getExtrasConfig("no_such_entry"));
    }

    @Test
    public void idsComeFromTheDevice() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", extend.getDeviceID(activity));
        String oaid = extend.getOAID(activity);
        // The OAID must be a UUID in canonical form, and a second call must return the same value
        // because the first one is stored.
        assertEquals(oaid, UUID.fromString(oaid).toString());
        assertEquals(oaid, extend.getOAID(activity));
    }

    @Test
    public void functionCallsReachPluginsThenTheChannel() {
        assertTrue(extend.isFunctionSupported(105));
        assertFalse(extend.isFunctionSupported(120));
        List<Object[]> events = RecordingPlugin.last.events;
        // The list is cleared after the support checks, so only the four calls below are counted,
        // and the launch event is gone too.
        events.clear();
        assertEquals("", extend.callFunction(activity, 7));
        extend.callFunctionWithParams(activity, 8, "p");
        extend.callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {}, "q");
        extend.callPlugin(activity, 9, "r");
        String node = PluginNode.AT_CALL_EXTEND_FUNCTION;
        // Four calls give five events: an extra event for 10087 with a single null param comes
        // between the 105 call and the plugin call.
        assertEquals(5, events.size());
        // Each event is the node followed by onEvent's args: the activity, the function id and,
        // when there are params, those params as one array.
        assertArrayEquals(new Object[] {node, activity, 7}, events.get(0));
        assertEquals(8, events.get(1)[2]);
        assertArrayEquals(new Object[] {"p"}, (Object[]) events.get(1)[3]);
        assertEquals(105, events.get(2)[2]);
        assertArrayEquals(new Object[] {"q"}, (Object[]) events.get(2)[3]);
        assertEquals(10087, events.get(3)[2]);
        assertArrayEquals(new Object[] {null}, (Object[]) events.get(3)[3]);
        assertEquals(9, events.get(4)[2]);
        assertArrayEquals(new Object[] {"r"}, (Object[]) events.get(4)[3]);
    }

    @Test
    public void launchTellsEachPluginOnce() {
        List<Object[]> events = RecordingPlugin.last.events;
        // Only the launch event is here: the node, the Application and its status value, sent once
        // to the newly loaded plugin.
        assertEquals(1, events.size());
        assertArrayEquals(new Object[] {PluginNode.ONAPPLICATION_ONCREATE, RuntimeEnvironment.getApplication(),
                PluginStatus.ONAPPLICATION_ONCREATE}, events.get(0));
    }
}
