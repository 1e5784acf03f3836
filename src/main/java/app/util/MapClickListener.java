/*
 * Contains only a nested interface with two onComplete overloads, one of which carries a list of
 * strings.
 */
package app.util;

import java.util.List;

/**
 * Holds the completion callback that RefreshHandler implements.
 */
public class MapClickListener {

	public interface Callback {
		void onComplete();

		void onComplete(List<String> list);
	}
}
