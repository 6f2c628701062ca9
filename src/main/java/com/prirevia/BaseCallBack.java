package com.prirevia;

/**
 * The callback that Extend hands to the channel with a function call.
 */
public interface BaseCallBack {
}
