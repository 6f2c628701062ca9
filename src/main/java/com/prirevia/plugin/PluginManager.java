/*
 * A lazily made singleton that finds Plugin implementations through ServiceLoader, using the
 * context's class loader, and sends each dispatched event to all of them in load order.
 */
package com.prirevia.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class PluginManager {
	private static PluginManager instance = null;
	private List<Plugin> plugins = new ArrayList<Plugin>();

	public static PluginManager getInstance(){
		if(instance == null){
			instance = new PluginManager();
		}
		return instance;
	}

	/**
	 * Loads the listed plugins, in place of any loaded before.
	 */
	public void init(Context context){
		// The new list is filled before it replaces the old one, so a second init drops the
		// earlier instances; each ServiceLoader pass makes new ones.
		List<Plugin> loaded = new ArrayList<Plugin>();
		for(Plugin plugin : ServiceLoader.load(Plugin.class, context.getClassLoader())){
			loaded.add(plugin);
		}
		plugins = loaded;
	}

	/**
	 * Before init the list is empty and nothing is sent.
	 */
	public void dispatch(String node, Object... args){
		for(Plugin plugin : plugins){
			plugin.onEvent(node, args);
		}
	}
}
