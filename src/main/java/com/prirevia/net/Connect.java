/*
 * A lazily made singleton that asks the system ConnectivityManager for the active network and
 * logs, under the BaseLib tag, whether it is connected.
 */
package com.prirevia.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.prirevia.utility.AppConfig;

public class Connect {
	private static Connect instance = null;

	public static Connect getInstance(){
		if(instance == null){
			instance = new Connect();
		}
		return instance;
	}

	/**
	 * Logs whether the device is online.
	 */
	public void init(){
		// The context comes from AppConfig, so before AppConfig.init it is null and this line
		// throws.
		ConnectivityManager manager = (ConnectivityManager) AppConfig.getInstance().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, and it logs false.
		Log.d("BaseLib", "network connected : " + (info != null && info.isConnected()));
	}
}
