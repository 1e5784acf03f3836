/*
 * Debounces clicks per instance: isDoubleClick returns true for any call within 1000 ms of the
 * last accepted call. Only an accepted call updates the stored time, so rapid repeats stay
 * rejected until a full second after the accepted one.
 */
package app.util;

import app.crash.Logger;

import java.util.Calendar;

public class OneClickChecker {
    static final int CLICK_INTERVAL_MS = 1000;

    private long lastClickTime = 0;
    private String tag;

    public OneClickChecker(String tag) {
        this.tag = tag;
    }

    public boolean isDoubleClick() {
        Calendar cal = Calendar.getInstance();
        long currentTime = cal.getTimeInMillis();
        Logger.logVerbose2("OneClickUtil", "distance time=" + (currentTime - lastClickTime) + "   currentTime =" + currentTime + "  lastClickTime = " + lastClickTime);
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    public String getTag() {
        return tag;
    }
}
