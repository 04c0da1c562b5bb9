/*
 * Looks up the device's region from AppSettings.ipLookupUrl and saves it through
 * AppSettings.saveIpAddress, with no callback. Province, city and district are joined without
 * separators, and each missing field becomes an empty string, so "A" and "B" with no district save
 * "AB". A null reply saves an empty string, while an exception skips saving altogether.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class LocationLookupTask implements Runnable {

	final UserService service;

	LocationLookupTask(UserService userService) {
		this.service = userService;
	}

	@Override
	public void run() {
		try {
			ArrayList arrayList = new ArrayList();
			ApiClient apiClient = new ApiClient();
			arrayList.add(new BasicNameValuePair("format", "json"));
			JSONObject result = apiClient.postFormWithRetry(
					AppSettings.ipLookupUrl, arrayList, false, false).getData();
			String province = "";
			if (result != null && result.has("province")) {
				province = result.getString("province");
			}
			String city = "";
			if (result != null && result.has("city")) {
				city = result.getString("city");
			}
			String district = "";
			if (result != null && result.has("district")) {
				district = result.getString("district");
			}
			AppSettings.saveIpAddress(
					MyApplication.getInstance().getApplicationContext(),
					province + city + district);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
