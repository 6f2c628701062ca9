/*
 * A lazily made singleton that keeps the application Context and the key/value pairs read from the
 * app_config.properties asset. It gives the context to Connect, config values and the channel type
 * by name, and the OAID through OaidService. init must run first, or the getters see a null
 * context and an empty config.
 */
package com.prirevia.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oaid.OaidService;

/**
 * The app's config, from assets/app_config.properties.
 */
public class AppConfig {
	private static AppConfig instance = null;
	private Context context = null;
	private Properties properties = new Properties();

	public static AppConfig getInstance(){
		if(instance == null){
			instance = new AppConfig();
		}
		return instance;
	}

	public void init(Context context){
		this.context = context;
		// A missing or unreadable asset is only logged and leaves the properties empty; a second
		// init loads on top of the earlier values.
		try (InputStream in = context.getAssets().open("app_config.properties")) {
			properties.load(in);
		} catch (IOException e) {
			Log.e("BaseLib", "app_config.properties not read", e);
		}
	}

	public Context getContext(){
		return context;
	}

	public int getChannelType(){
		// A missing channel_type gives "", and parseInt throws NumberFormatException on it;
		// channel_type=12 gives 12.
		return Integer.parseInt(getConfigValue("channel_type"));
	}

	/**
	 * The value of name, or "" when it is absent.
	 */
	public String getConfigValue(String name){
		return properties.getProperty(name, "");
	}

	public String getOaid(){
		return OaidService.getOaid(context);
	}
}
