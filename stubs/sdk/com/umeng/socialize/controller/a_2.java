// Stand-in for the UMeng share SDK's service factory (obfuscated name a_2).
package com.umeng.socialize.controller;

public class a_2 {
	/** A new share service; the descriptor and mode are not used here. */
	public static UMSocialService a(String descriptor, Object mode) {
		return new UMSocialService();
	}
}
