/*
 * Runnable that uploads an image file as a multipart request, with isNipic choosing which of the
 * user's two pictures it replaces. The text parts carry the uid, the current auth id, the picture
 * method and the old URL. On status 0 it stores the returned imgsurl and imgurl on the matching
 * user fields. The listener then gets a null success result, or a failure with errmsg, a fallback
 * text or an exception's class string.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.util.MultipartFile;
import com.brarerio.android.myfuture.util.MultipartUploader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UploadAvatarTask implements Runnable {

	private final boolean isNipic;
	private final File file;
	private final ServiceCallback listener;
	final UserService service;

	UploadAvatarTask(UserService service, boolean isNipic, File file,
			ServiceCallback listener) {
		super();
		this.service = service;
		this.isNipic = isNipic;
		this.file = file;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			Map<String, String> texts = new HashMap<String, String>();
			// service.user is read before the upload, so a null user throws here and nothing is
			// sent.
			texts.put("uid", Integer.toString(service.user.uid));
			texts.put("authId", ApiClient.getAuthId());
			texts.put("picmethod", isNipic ? "nipic" : "napic");
			// oldurl is the user's current URL for the chosen picture, nipicurl or napicurl.
			texts.put("oldurl", isNipic ? service.user.nipicurl
					: service.user.napicurl);

			MultipartFile param = new MultipartFile(
					"image", file, file.getName(),
					"application/octet-stream");

			JSONObject jsonObject = MultipartUploader
					.upload(AppSettings.uploadPicUrl, texts, param);
			if (jsonObject != null && jsonObject.has("status")) {
				if (jsonObject.getInt("status") == 0) {
					// success
					if (jsonObject.has("data")) {
						JSONObject obj = jsonObject.getJSONObject("data");
						if (service.user != null) {
							if (isNipic) {
								service.user.nipicsurl = obj
										.getString("imgsurl");
								service.user.nipicurl = obj.getString("imgurl");
							} else {
								service.user.napicsurl = obj
										.getString("imgsurl");
								service.user.napicurl = obj.getString("imgurl");
							}
						}
					}
					if (listener != null) {
						listener.onServiceExecuteSuccess(null);
					}
				} else {
					// failed
					if (listener != null) {
						String errmsg = "未知错误";
						if (jsonObject.has("errmsg")) {
							errmsg = jsonObject.getString("errmsg");
						}
						listener.onServiceExecuteFailed(errmsg);
					}
				}
			} else if (listener != null) {
				listener.onServiceExecuteFailed("未知错误");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
