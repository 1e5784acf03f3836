/*
 * crypt hashes key with MD5 over its UTF-8 bytes to get a 16-byte AES key. It then either encrypts
 * the UTF-8 text and Base64-encodes the result without line breaks, or Base64-decodes the text and
 * decrypts it. Any mode other than 1 decrypts. encrypt, transform and getVehiclePassword are the
 * same call, and getKey and getCryptoKey return the same constant.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the stored vehicle control password: AES under the MD5 of the key, as Base64
 * text. Mode 1 encrypts, 2 decrypts; empty or undecodable text gives "".
 */
public class CryptoUtil {

	private static final int ENCRYPT = 1;

	private static final String KEY = "com.renbenix.elecvehicle.second_name";

	public static String getKey() {
		return KEY;
	}

	public static String getCryptoKey() {
		return KEY;
	}

	public static String crypt(String text, String key, int mode) {
		if (text == null || text.isEmpty()) {
			return "";
		}
		try {
			// A new Cipher is created on every call, so there is no shared state between threads.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
			if (mode == ENCRYPT) {
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
				return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
			}
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
			return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	public static String encrypt(String text, String key, int mode) {
		return crypt(text, key, mode);
	}

	public static String transform(String text, String key, int mode) {
		return crypt(text, key, mode);
	}

	public static String getVehiclePassword(String text, String key, int mode) {
		return crypt(text, key, mode);
	}
}
