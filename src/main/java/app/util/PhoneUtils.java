/*
 * matches requires the whole string to fit, so spaces or a country prefix fail.
 */
package app.util;

public class PhoneUtils {

	/** A mainland China mobile number: 11 digits starting with 1[3-9]. */
	public static boolean isValidPhone(String phone) {
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}
}
