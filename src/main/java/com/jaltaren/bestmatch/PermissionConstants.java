/*
 * Holds a permission name in the app's package namespace as a compile-time constant.
 */
package com.jaltaren.bestmatch;

public final class PermissionConstants {
	public static final class JpushMessagePermission {
		public static final String jpushMessagePermission = "com.jaltaren.bestmatch.permission.JPUSH_MESSAGE";
	}
}
