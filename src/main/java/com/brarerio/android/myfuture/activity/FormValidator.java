package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.widget.Toast;

/**
 * Input checks of the login and register screens. Each one toasts its reason and returns false
 * on bad input, so callers just stop.
 */
class FormValidator {

	static boolean check(Activity activity, boolean ok, String message) {
		if (!ok) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
		return ok;
	}

	/**
	 * A mainland mobile number: 11 digits starting with 1.
	 */
	static boolean validatePhone(Activity activity, String phone) {
		if (!check(activity, phone != null && phone.length() > 0, "请输入手机号码！")) {
			return false;
		}
		return check(activity, phone.matches("1\\d{10}"), "请输入正确的手机号码！");
	}

	static boolean validatePersonPhone(Activity activity, String phone) {
		return validatePhone(activity, phone);
	}

	/**
	 * An enterprise may also register a landline with area code, e.g. 010-12345678.
	 */
	static boolean validateEnterprisePhone(Activity activity, String phone) {
		if (!check(activity, phone != null && phone.length() > 0, "请输入手机号码！")) {
			return false;
		}
		return check(activity, phone.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}"), "请输入正确的电话号码！");
	}

	static boolean validateAccount(Activity activity, String account) {
		return check(activity, account != null && account.trim().length() > 0, "请输入账号！");
	}

	static boolean validatePassword(Activity activity, String password) {
		if (!check(activity, password != null && password.length() > 0, "请输入密码！")) {
			return false;
		}
		return check(activity, password.length() >= 6 && password.length() <= 16, "密码须为6-16位！");
	}

	static boolean validateCode(Activity activity, String code) {
		return check(activity, code != null && code.matches("\\d+"), "请输入您收到的短信验证码！");
	}
}
