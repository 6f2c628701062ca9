/*
 * Checks that ExCollector writes a crash on another thread to crash.log and then hands the same
 * Throwable to the handler that was the default before init.
 */
package com.prirevia.ex;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExCollectorTest {
    @Test
    public void uncaughtExceptionIsWrittenThenHandedOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final Throwable[] handedOn = {null};
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler is set before init so that ExCollector saves it as the previous
        // handler; the finally block puts back the original handler so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        RuntimeException crash = new RuntimeException("boom in the game");
        try {
            ExCollector.init(context);
            Thread thread = new Thread(() -> {
                throw crash;
            }, "game-thread");
            thread.start();
            // join returns only after the uncaught handler has finished on that thread, so the
            // file and handedOn are complete when the test reads them.
            thread.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
        String written = new String(Files.readAllBytes(new File(context.getFilesDir(), "crash.log").toPath()));
        assertTrue(written.contains("game-thread"));
        assertTrue(written.contains("boom in the game"));
        assertSame(crash, handedOn[0]);
    }
}
