/*
 * Names of the event points, passed as the node argument of Plugin.onEvent.
 */
package com.prirevia.plugin;

public class PluginNode {
	public static final String ONAPPLICATION_ONCREATE = "onApplicationOnCreate";
	public static final String AT_CALL_EXTEND_FUNCTION = "atCallExtendFunction";
}
