package com.brarerio.android.myfuture.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The reply encoding shared with the server: AES/ECB/PKCS5Padding under the MD5 digest of the key
 * string (16 bytes, whatever the string's length), carried as Base64 text.
 */
public class AESUtil {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	static SecretKeySpec makeKey(String key) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		return new SecretKeySpec(digest, "AES");
	}

	/** Base64 text in, plain bytes out; throws when the text or key does not match. */
	public static byte[] decrypt(String encrypted, String key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, makeKey(key));
		return cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
	}
}
