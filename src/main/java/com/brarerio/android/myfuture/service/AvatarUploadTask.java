/*
 * Uploads an optional file together with form fields as one multipart request to
 * AppSettings.addDynamicUrl, then turns the JSON reply into a single callback call. Before
 * sending, the current auth id is written into the caller's map, so that map is changed in place.
 * Status 0 means success with a null payload. Any other status gives errmsg or the fixed fallback
 * text, and so does a reply without "status". An exception gives the exception's class name.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.util.MultipartFile;
import com.brarerio.android.myfuture.util.MultipartUploader;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

class AvatarUploadTask implements Runnable {

	/**
	 * The caller's map is used as is, so "authId" stays in it after the run. A map that rejects
	 * put throws UnsupportedOperationException, and that is then reported as a failure.
	 */
	private final Map<String, String> params;
	private final File file;
	private final ServiceCallback callback;
	final UserService service;

	AvatarUploadTask(UserService userService, Map<String, String> hashMap, File file, ServiceCallback serviceCallback) {
		this.service = userService;
		this.params = hashMap;
		this.file = file;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
			String str = "application/octet-stream";
			this.params.put("authId", ApiClient.getAuthId());
			MultipartFile multipartFile = null;
			// With no file, multipartFile stays null and the request carries only the fields in
			// params.
			if (this.file != null) {
				multipartFile = new MultipartFile(this.file.getName(), this.file, "image", str);
			}
			JSONObject result = MultipartUploader.upload(AppSettings.addDynamicUrl, this.params, multipartFile);
			if (result != null && result.has("status")) {
				if (result.getInt("status") == 0) {
					if (result.has("data")) {
						result.getJSONObject("data");
					}
					if (this.callback != null) {
                        this.callback.onServiceExecuteSuccess(null);
					}
				} else if (this.callback != null) {
					String errmsg = result.has("errmsg") ? result.getString("errmsg") : "未知错误";
                    this.callback.onServiceExecuteFailed(errmsg);
				}
			} else if (this.callback != null) {
				this.callback.onServiceExecuteFailed("未知错误");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
