/*
 * Gives a channel's two adapters: its extra functions and its application-start hook.
 */
package com.prirevia.apiadapter;

/**
 * A channel's adapters.
 */
public interface IAdapterFactory {
	IExtendAdapter adtExtend();

	IActivityAdapter adtActivity();
}
