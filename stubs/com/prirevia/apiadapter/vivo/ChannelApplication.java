package com.prirevia.apiadapter.vivo;

import android.app.Application;

/**
 * Stand-in for the vivo channel SDK's application class (a sign-in and billing SDK that is not
 * rebuilt here). It adds nothing to Application.
 */
public class ChannelApplication extends Application {
}
