/*
 * A lazily made singleton that registers, on a given context, a receiver that reruns Connect's
 * network check each time the system broadcasts a connectivity change.
 */
package com.prirevia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.prirevia.net.Connect;

public class Sdk {
	private static Sdk instance = null;

	public static Sdk getInstance(){
		if(instance == null){
			instance = new Sdk();
		}
		return instance;
	}

	/**
	 * Checks the network again on each connectivity change.
	 */
	public void registerGlobalReceiver(Context context){
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Connect takes its context from AppConfig, so AppConfig.init must have run before
				// the first broadcast arrives.
				Connect.getInstance().init();
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
}
