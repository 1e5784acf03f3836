/*
 * md5Hex and digestToString hand text to Md5Util for hex. md5Bytes and digest hash the UTF-8 bytes
 * here and return the raw digest. computeFileMd5 adds only the isFile check before calling
 * Md5Util.
 */
package app.util;

import com.zenvotec.enterprisevehicle.util.Md5Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as lowercase hex text (through Md5Util) or as the raw 16-byte digest the Bluetooth
 * protocol carries as the user id.
 */
public class Md5Utils {

	/** A file that isn't there (not downloaded yet) has no digest: null. */
	public static String computeFileMd5(File file) throws IOException {
		return file.isFile() ? Md5Util.md5File(file) : null;
	}

	public static String md5Hex(String text) {
		return Md5Util.md5Text(text);
	}

	public static String digestToString(String text) {
		return md5Hex(text);
	}

	public static byte[] md5Bytes(String text) {
		try {
			return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this wrap only turns the checked exception
			// into an unchecked one.
			throw new IllegalStateException(e);
		}
	}

	public static byte[] digest(String text) {
		return md5Bytes(text);
	}
}
