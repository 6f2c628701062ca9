/*
 * Lets a channel adapter run its own setup when the Application starts.
 */
package com.prirevia.apiadapter;

import android.app.Application;

/**
 * The channel's part in the application's life cycle.
 */
public interface IActivityAdapter {
	void onApplicationInit(Application application);
}
