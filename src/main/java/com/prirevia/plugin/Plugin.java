/*
 * Receives named events, a PluginNode string plus arguments, from PluginManager.
 */
package com.prirevia.plugin;

/**
 * A plugin, listed in META-INF/services/com.prirevia.plugin.Plugin.
 */
public interface Plugin {
	void onEvent(String node, Object... args);
}
