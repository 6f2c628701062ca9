/*
 * Application subclass that starts the SDK layers in two phases. attachBaseContext loads
 * configuration, registers the global receiver and starts exception collection before the channel
 * base class attaches, then installs MultiDex. onCreate then lets the channel adapter initialise,
 * starts the plugin system and tells plugins the application is being created. Only after the base
 * onCreate does it load the optional native check library and initialise networking.
 */
package com.prirevia;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.prirevia.apiadapter.IAdapterFactory;
import com.prirevia.apiadapter.vivo.ChannelApplication;
import com.prirevia.ex.ExCollector;
import com.prirevia.net.Connect;
import com.prirevia.plugin.PluginManager;
import com.prirevia.plugin.PluginNode;
import com.prirevia.plugin.PluginStatus;
import com.prirevia.utility.AppConfig;
import com.prirevia.utility.AdapterFactoryProvider;

import java.io.File;
import java.util.List;

public class GameApplication extends ChannelApplication {	
	private IAdapterFactory adapterFactory = null;
	
	@Override
	protected void attachBaseContext(Context base) {	
		Log.d("BaseLib", "QuickSdkApplication attachBaseContext");
		// Configuration is loaded before any other step here, so everything that follows in both
		// phases can read it.
		AppConfig.getInstance().init(base);
		Sdk.getInstance().registerGlobalReceiver(base);
		ExCollector.init(base);
		super.attachBaseContext(base);
		try {
			// A MultiDex install failure is logged and ignored, and startup continues.
			MultiDex.install(this);
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e("BaseLib", "QuickSdkApplication attachBaseContext");
		}
	}
	
    @Override
	public void onCreate() {
		Log.d("BaseLib", "QuickSdkApplication onCreate");
		this.adapterFactory = AdapterFactoryProvider.getAdapterFactory();
		this.adapterFactory.adtActivity().onApplicationInit(this);
		// plugin 功能
		PluginManager.getInstance().init(this);
		// Plugin init comes before this dispatch so that registered plugins receive the creation
		// event.
		PluginManager.getInstance().dispatch(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);
		super.onCreate();
		this.loadLib();
		Connect.getInstance().init();
	}

	public void loadLib(){
		String filePath = getApplicationInfo().nativeLibraryDir+ File.separator+"libqkcheck.so";
		File file = new File(filePath);
		// Checking the file first avoids the UnsatisfiedLinkError that System.loadLibrary throws
		// when the library is absent from the native library directory.
		if(file.exists()){
			System.loadLibrary("qkcheck");
		}
	}

    /**
     * Finds this process's name by matching its pid among the running app processes; returns null
     * if the list is null, no entry matches or the lookup throws.
     */
    private static String getCurrentProcessName(Context pContext) {
        try {
            ActivityManager am = (ActivityManager) pContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            if (infos == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo proInfo : infos) {
                if (proInfo.pid == android.os.Process.myPid()) {
                    if (proInfo.processName != null) {
                        return proInfo.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }  
}
