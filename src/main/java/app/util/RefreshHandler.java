/*
 * Sets flag[0] on either completion callback, so the caller sharing the array can see that the
 * work finished.
 */
package app.util;

import java.util.List;

final class RefreshHandler implements MapClickListener.Callback {
    final boolean[] flag;

    RefreshHandler(boolean[] flags) {
        flag = flags;
    }

    @Override
    public void onComplete() {
        flag[0] = true;
    }

    @Override
    public void onComplete(List<String> list) {
        flag[0] = true;
    }
}
