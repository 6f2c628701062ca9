/*
 * Functions are numbered; callers ask isFunctionSupported, then call with no params, with varargs
 * params, or with params and a callback, and only the no-params form returns a String.
 */
package com.prirevia.apiadapter;

import android.app.Activity;

import com.prirevia.BaseCallBack;

/**
 * The channel's extra functions, by id.
 */
public interface IExtendAdapter {
	boolean isFunctionSupported(int function);

	String callFunction(Activity activity, int function);

	void callFunctionWithParams(Activity activity, int function, Object... params);

	void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack, Object... params);
}
