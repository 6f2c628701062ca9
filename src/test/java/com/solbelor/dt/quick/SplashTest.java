/*
 * Starts the manifest's launcher activity with its launch intent and checks the splash. After
 * create it shows the first image; once started, resumed and visible, it shows the second image,
 * has started MainActivity and is finishing.
 */
package com.solbelor.dt.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Resource ids the test expects for the two splash images; they must match the ids built into
     * the app's resources.
     */
    private static final int SPLASH_IMG_0 = 0x7f01000b;
    private static final int SPLASH_IMG_1 = 0x7f01000c;

    @Test
    public void launcherFadesThroughSplashImagesIntoMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create();
        Activity splash = controller.get();
        // The content frame's first child is the splash layout, and that layout's first child is
        // the image; a different view tree breaks these casts.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) layout.getChildAt(0);
        // getCreatedFromResId reports which resource the drawable was loaded from.
        assertEquals(SPLASH_IMG_0, shadowOf(image.getDrawable()).getCreatedFromResId());

        // These lifecycle steps alone move the splash on, and no clock is advanced by hand: by the
        // next assertions the second image must show and MainActivity must have been started.
        controller.start().postCreate(null).resume().visible();
        assertEquals(SPLASH_IMG_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
