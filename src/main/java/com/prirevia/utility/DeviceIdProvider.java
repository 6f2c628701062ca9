/*
 * Reads the device's Settings.Secure ANDROID_ID through the given context; getInstance makes a new
 * provider on every call instead of sharing one.
 */
package com.prirevia.utility;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {
	private final Context context;

	private DeviceIdProvider(Context context){
		this.context = context;
	}

	public static DeviceIdProvider getInstance(Context context){
		return new DeviceIdProvider(context);
	}

	/**
	 * The device's ANDROID_ID.
	 */
	public String getDeviceId(){
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
