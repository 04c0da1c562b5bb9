package com.brarerio.android.myfuture.model;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device facts sent with login (imei / identifier).
 */
public class PhoneInfo {

	private static PhoneInfo instance;

	private final Context context;

	private PhoneInfo(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PhoneInfo getPhoneInfoInstance(Context context) {
		if (instance == null) {
			instance = new PhoneInfo(context);
		}
		return instance;
	}

	/**
	 * The IMEI where the system hands it out; without READ_PHONE_STATE (or on systems that keep it
	 * from apps) the Android id stands in, so one device keeps one id.
	 */
	@SuppressWarnings("deprecation")
	public String getDeviceID() {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				id = tm.getDeviceId();
			}
		} catch (SecurityException e) {
			// not allowed here: use the Android id below
		}
		if (id == null || id.length() == 0) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id;
	}
}
