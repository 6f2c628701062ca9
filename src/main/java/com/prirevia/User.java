/*
 * A lazily made singleton that hands out the signed-in user's info as an untyped Object; the field
 * starts as null.
 */
package com.prirevia;

/**
 * The signed-in user. Signing in is the channel's.
 */
public class User {
	private static User instance = null;
	private Object userInfo = null;

	public static User getInstance(){
		if(instance == null){
			instance = new User();
		}
		return instance;
	}

	/**
	 * Null while nobody has signed in.
	 */
	public Object getUserInfo(){
		return userInfo;
	}
}
