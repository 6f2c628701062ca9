/*
 * Status values sent as arguments alongside plugin events.
 */
package com.prirevia.plugin;

public class PluginStatus {
	public static final int ONAPPLICATION_ONCREATE = 1;
}
