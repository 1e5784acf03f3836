// Stand-in for LitePal's LitePalApplication (org.litepal): the Application base that gives the
// library, and the app, a static Context.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

	private static Context sContext;

	public LitePalApplication() {
		sContext = this;
	}

	public static Context getContext() {
		// Null before construction; LitePal throws instead.
		return sContext;
	}
}
