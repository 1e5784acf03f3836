package com.renbenix.elecvehicle.ui.mine.activity;

    class RefreshFinishTask implements Runnable {

        final ServiceNetworkActivity activity;

        RefreshFinishTask(ServiceNetworkActivity serviceNetworkActivity) {
            activity = serviceNetworkActivity;
        }

        /**
         * Both calls on refreshLayout always run, f() first and then c().
         */
        @Override
        public void run() {
            activity.refreshLayout.f();
            activity.refreshLayout.c();
        }
    }
