package com.brarerio.android.myfuture.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * Signs request data with a shared secret so the receiver can check who sent it.
 */
public class TokenUtil {

	/** Lower-case hex HMAC-SHA1 of the UTF-8 data under the UTF-8 key. */
	public static String generateToken(String data, String key) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
		return Hex.encodeHexString(mac.doFinal(data.getBytes("UTF-8")));
	}
}
