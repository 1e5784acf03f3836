// Stand-in for the DCloud uni mini-program SDK (io.dcloud): a plain host that keeps the state a
// mini-program host has (initialised, the released packages, the running app) but runs no
// mini-program. Released .wgt packages are unpacked for real, and their manifest gives the version.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.common.DHInterface.ICallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class DCUniMPSDK {

	public interface IDCUNIMPPreInitCallback {
		void onInitFinished(boolean success);
	}

	private static DCUniMPSDK instance;
	private Context context;
	private DCSDKInitConfig config;
	private String runningAppId;

	public static synchronized DCUniMPSDK getInstance() {
		if (instance == null) {
			instance = new DCUniMPSDK();
		}
		return instance;
	}

	public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.config = config;
		if (callback != null) {
			callback.onInitFinished(true);
		}
	}

	public void startApp(Context context, String appId, JSONObject arguments) {
		if (this.context == null) {
			throw new IllegalStateException("DCUniMPSDK not initialized");
		}
		runningAppId = appId;
	}

	public void sendUniMPEvent(String appId, String event, Object data) {
		if (appId == null || !appId.equals(runningAppId) || event == null) {
			throw new IllegalArgumentException("no running mini-program " + appId);
		}
	}

	public void sendUniMPEvent(String event, Object data) {
		sendUniMPEvent(runningAppId, event, data);
	}

	public void closeCurrentApp() {
		runningAppId = null;
	}

	/** Unpacks the .wgt (a zip) into this app's run path; the callback gets 1 on success, -1 on failure. */
	public void releaseWgtToRunPathFromePath(String appId, String wgtPath, ICallBack callback) {
		int code = 1;
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(wgtPath))) {
			File root = runPath(appId);
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null) {
				File out = new File(root, entry.getName());
				if (!out.getCanonicalPath().startsWith(root.getCanonicalPath())) {
					continue;
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				try (OutputStream os = new FileOutputStream(out)) {
					copy(zip, os);
				}
			}
		} catch (Exception e) {
			code = -1;
		}
		if (callback != null) {
			callback.onCallBack(code, null);
		}
	}

	/** The "version" object ({name, code}) of the released package's manifest.json; empty if none. */
	public JSONObject getAppVersionInfo(String appId) {
		try {
			File manifest = new File(runPath(appId), "manifest.json");
			String text = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
			JSONObject version = new JSONObject(text).optJSONObject("version");
			return version != null ? version : new JSONObject();
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	private File runPath(String appId) {
		return new File(context.getFilesDir(), "unimp/" + appId + "/www");
	}

	private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}
}
