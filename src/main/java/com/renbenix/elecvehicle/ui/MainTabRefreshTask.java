package com.renbenix.elecvehicle.ui;

/**
 * Runnable that sets up the push alias on the activity it was built with.
 */
class MainTabRefreshTask implements Runnable {
    final com.renbenix.elecvehicle.ui.MainTabFragementActivity activity;

    MainTabRefreshTask(com.renbenix.elecvehicle.ui.MainTabFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupPushAlias();
    }
}
