/*
 * Wraps ContextCompat and ActivityCompat. checkPermissions stops at the first missing permission
 * and requests the whole array, so permissions already granted are included in the same request.
 * The answer arrives later in the activity's onRequestPermissionsResult, where allGranted checks
 * the results. isLocationEnabled accepts either the GPS or the network provider.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

	public static boolean hasPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean checkPermission(Context context, String permission) {
		return hasPermission(context, permission);
	}

	/** Asks for them all when one is not yet granted; the answer comes to onRequestPermissionsResult, whose
	 * callers read each permission at its place in the array. */
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		checkPermissions(activity, permissions, requestCode);
	}

	/** True when all are granted already; otherwise asks for them and returns false. */
	public static boolean checkPermissions(Activity activity, String[] permissions, int requestCode) {
		// An empty array returns true without making a request.
		for (String permission : permissions) {
			if (!hasPermission(activity, permission)) {
				// requestCode comes back unchanged in the result callback, which tells the caller
				// which request is answering.
				ActivityCompat.requestPermissions(activity, permissions, requestCode);
				return false;
			}
		}
		return true;
	}

	/**
	 * An empty array gives true. The platform passes an empty array when the request is
	 * interrupted.
	 */
	public static boolean allGranted(int[] grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	public static boolean isAllGranted(int[] grantResults) {
		return allGranted(grantResults);
	}

	public static boolean isLocationEnabled(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
