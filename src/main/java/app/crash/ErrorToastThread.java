/*
 * Background thread that prepares its own Looper so it can show a long Toast through the crash
 * handler's context.
 */
package app.crash;

import android.os.Looper;
import android.widget.Toast;

class ErrorToastThread extends Thread {

	final CrashHandler crashHandler;
	
	ErrorToastThread(CrashHandler crashHandler2) {
		crashHandler = crashHandler2;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.context, "\n\n很抱歉,程序出现异常,请联系客服.\n\n", Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
