/*
 * Static helpers that read the APP_CHANNEL entry of the manifest meta-data and pick a device
 * identifier. The identifier falls back from the telephony device id to ANDROID_ID.
 */
package com.jaltaren.bestmatch.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The app channel from the manifest and one id for this device.
 */
public class DeviceUtil {

	/** The APP_CHANNEL meta-data of the application, or null when it cannot be read. */
	public static String getChannel(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("APP_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** The phone's device id; ANDROID_ID where the device id is withheld. */
	public static String getOid(Context context) {
		String id = null;
		try {
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			// newer Android keeps the device id from ordinary apps
		}
		// The fallback covers both a thrown SecurityException and a null device id, as on devices
		// without telephony.
		return id != null ? id : Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
