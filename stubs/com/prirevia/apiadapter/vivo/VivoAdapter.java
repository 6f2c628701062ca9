package com.prirevia.apiadapter.vivo;

import android.app.Activity;
import android.app.Application;

import com.prirevia.BaseCallBack;
import com.prirevia.apiadapter.IActivityAdapter;
import com.prirevia.apiadapter.IAdapterFactory;
import com.prirevia.apiadapter.IExtendAdapter;

/**
 * Stand-in for the vivo channel's adapters (a sign-in and billing SDK that is not rebuilt here):
 * it supports no channel function, and its calls do nothing.
 */
public class VivoAdapter implements IAdapterFactory, IExtendAdapter, IActivityAdapter {
	@Override
	public IExtendAdapter adtExtend() {
		return this;
	}

	@Override
	public IActivityAdapter adtActivity() {
		return this;
	}

	@Override
	public boolean isFunctionSupported(int function) {
		return false;
	}

	@Override
	public String callFunction(Activity activity, int function) {
		return "";
	}

	@Override
	public void callFunctionWithParams(Activity activity, int function, Object... params) {
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack, Object... params) {
	}

	@Override
	public void onApplicationInit(Application application) {
	}
}
