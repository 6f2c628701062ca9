/*
 * Static facade over channel configuration and channel-specific extension calls. Configuration
 * getters read the shared AppConfig singleton. Function calls are first broadcast to plugins
 * through PluginManager as AT_CALL_EXTEND_FUNCTION, then forwarded to the extension adapter taken
 * once from AdapterFactoryProvider when the single instance is built. Device ID and OAID lookups
 * swallow any exception and return an empty string instead.
 */
package com.prirevia;

import android.app.Activity;
import android.util.Log;

import com.prirevia.apiadapter.IAdapterFactory;
import com.prirevia.plugin.PluginManager;
import com.prirevia.plugin.PluginNode;
import com.prirevia.utility.AppConfig;
import com.prirevia.utility.AdapterFactoryProvider;
import com.prirevia.utility.DeviceIdProvider;

public class Extend {
   
	private static Extend instance = null;	
	/**
	 * Captured in the private constructor, so the factory returned when getInstance first runs is
	 * the one every later call uses.
	 */
	private IAdapterFactory adapterFactory = null;
	
	private Extend(){
		this.adapterFactory = AdapterFactoryProvider.getAdapterFactory();		
	}	
	public static Extend getInstance(){
		if(instance == null){
			instance = new Extend();
		}
		return instance;
	}
	
	public int getChannelType(){
		return AppConfig.getInstance().getChannelType();
	}
	
	//母包唯一区分码
	public int getParentChannelType(){
		// An empty parent_channelcode falls back to the channel type; otherwise the text is
		// parsed, so a value of "12" yields 12.
		if(AppConfig.getInstance().getConfigValue("parent_channelcode").equals("")){
			return getChannelType();
		}
		return Integer.valueOf(AppConfig.getInstance().getConfigValue("parent_channelcode"));
	}
	
	public String getExtrasConfig(String name){
		return AppConfig.getInstance().getConfigValue(name);
	}
	
	public String getDeviceID(Activity activity){
		String result = "";
		try{
			result = DeviceIdProvider.getInstance(activity).getDeviceId();
		}
		catch(Exception e){
			Log.e("quick","getDeviceID erro"+e.toString());
		}
		return result;
	}
	
	public String getOAID(Activity activity){
		String result = "";
		try{
			result = AppConfig.getInstance().getOaid();
		}
		catch(Exception e){
			Log.e("quick","getOaid erro"+e.toString());
		}		
		return result;
	}
	
	
	public boolean isFunctionSupported(int function){
		// Function 105 reports as supported without consulting the adapter.
		if(function == 105){
			return true;
		}
		return this.adapterFactory.adtExtend().isFunctionSupported(function);
	}
	
	public void uploadNode(Activity activity,  String param, String content) {

	}
	
	/**
	 * Only notifies plugins; unlike the callFunction variants, nothing is forwarded to the
	 * adapter.
	 */
	public void callPlugin(Activity activity, int id, Object... params){		
		Log.d("channel.","callPlugin  funcType : " + id);
		PluginManager.getInstance().dispatch(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, id, params);
	}
	
	public String callFunction(Activity activity, int func) {
		PluginManager.getInstance().dispatch(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, func);
		return this.adapterFactory.adtExtend().callFunction(activity,func);
	}

	public void callFunctionWithParams(Activity activity, int func,Object... params){		
		PluginManager.getInstance().dispatch(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, func, params);
		this.adapterFactory.adtExtend().callFunctionWithParams(activity, func, params);	
	}
	
	public void callFunctionWithParamsCallBack(Activity activity, int func, BaseCallBack callBack, Object... params){
		PluginManager.getInstance().dispatch(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, func, params);
		
		// For function 105, plugins get a second dispatch with id 10087 carrying the current user
		// info, after the general dispatch and before the adapter call.
		if(func == 105) {	
			PluginManager.getInstance().dispatch(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 10087,new Object[]{User.getInstance().getUserInfo()});
		}
		

		this.adapterFactory.adtExtend().callFunctionWithParamsCallBack(activity, func, callBack, params);	
	}

}
