/*
 * isFastClick creates one OneClickChecker per id on first use, keeps it in a static map, and
 * returns that checker's isDoubleClick; the other two methods make the same call. The method is
 * synchronized, so two threads cannot each create a checker for the same id. Checkers are never
 * removed from the map.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated clicks per view id: each id has its own OneClickChecker, so a click is "fast"
 * when the same id was accepted within its window.
 */
public class ClickUtils {

	private static final Map<Integer, OneClickChecker> checkers = new HashMap<>();

	public static synchronized boolean isFastClick(int id) {
		OneClickChecker checker = checkers.get(id);
		if (checker == null) {
			checker = new OneClickChecker(String.valueOf(id));
			checkers.put(id, checker);
		}
		return checker.isDoubleClick();
	}

	public static boolean isFastDoubleClick(int id) {
		return isFastClick(id);
	}

	public static boolean isDoubleClick(int id) {
		return isFastClick(id);
	}
}
