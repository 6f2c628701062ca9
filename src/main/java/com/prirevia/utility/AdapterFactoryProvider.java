/*
 * Holds the channel adapter factory, made as a VivoAdapter on the first request and reused after
 * that.
 */
package com.prirevia.utility;

import com.prirevia.apiadapter.IAdapterFactory;
import com.prirevia.apiadapter.vivo.VivoAdapter;

public class AdapterFactoryProvider {
	private static IAdapterFactory adapterFactory = null;

	/**
	 * The one channel adapter factory that the app shares.
	 */
	public static IAdapterFactory getAdapterFactory(){
		if(adapterFactory == null){
			adapterFactory = new VivoAdapter();
		}
		return adapterFactory;
	}
}
