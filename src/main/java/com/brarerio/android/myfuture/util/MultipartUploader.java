package com.brarerio.android.myfuture.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts text fields and at most one file as multipart/form-data and returns the reply JSON. Uploads
 * go through HttpURLConnection because the form-encoding ApiClient can't carry files.
 */
public class MultipartUploader {

	private static final String BOUNDARY = "----MyFutureFormBoundary7MA4YWxkTrZu0gW";
	private static final String CRLF = "\r\n";

	/**
	 * A null file sends the text fields alone. Throws on transport errors and on a reply that is
	 * not a JSON object, so callers report the failure.
	 */
	public static JSONObject upload(String url, Map<String, String> params, MultipartFile file) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Charset", "UTF-8");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		try {
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					StringBuilder sb = new StringBuilder();
					sb.append("--").append(BOUNDARY).append(CRLF);
					sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(CRLF);
					sb.append("Content-Type: text/plain; charset=UTF-8").append(CRLF).append(CRLF);
					// a null value goes out as an empty field
					sb.append(entry.getValue() == null ? "" : entry.getValue()).append(CRLF);
					out.write(sb.toString().getBytes("UTF-8"));
				}
			}
			if (file != null) {
				StringBuilder sb = new StringBuilder();
				sb.append("--").append(BOUNDARY).append(CRLF);
				sb.append("Content-Disposition: form-data; name=\"").append(file.getFieldName())
						.append("\"; filename=\"").append(file.getFileName()).append("\"").append(CRLF);
				sb.append("Content-Type: ").append(file.getContentType()).append(CRLF).append(CRLF);
				out.write(sb.toString().getBytes("UTF-8"));
				if (file.getContent() != null) {
					out.write(file.getContent());
				} else if (file.getInputStream() != null) {
					InputStream in = file.getInputStream();
					try {
						byte[] buffer = new byte[8192];
						int len;
						while ((len = in.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
					} finally {
						in.close();
					}
				}
				out.write(CRLF.getBytes("UTF-8"));
			}
			out.write(("--" + BOUNDARY + "--" + CRLF).getBytes("UTF-8"));
			out.flush();
			out.close();

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				reply.write(buffer, 0, len);
			}
			in.close();
			return new JSONObject(new String(reply.toByteArray(), "UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}
