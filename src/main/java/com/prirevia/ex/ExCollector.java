/*
 * Installs a process-wide uncaught-exception handler that appends the thread's name and stack
 * trace to crash.log in the app's files directory. It then passes the exception to whatever
 * default handler was set before init, so the usual crash handling still runs.
 */
package com.prirevia.ex;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes each uncaught exception down before the app dies.
 */
public class ExCollector {
	private static final String FILE_NAME = "crash.log";

	public static void init(Context context){
		final File file = new File(context.getFilesDir(), FILE_NAME);
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// The file is opened in append mode, so crash.log grows across crashes; a failed
				// write is only logged, and the exception is still handed on.
				try (FileWriter writer = new FileWriter(file, true)) {
					writer.write("thread: " + thread.getName() + "\n" + Log.getStackTraceString(ex) + "\n");
				} catch (IOException e) {
					Log.e("BaseLib", "ExCollector write failed", e);
				}
				if(previous != null){
					previous.uncaughtException(thread, ex);
				}
			}
		});
	}
}
