package com.renbenix.elecvehicle.ui.mine.activity;

    class RefreshFinishTask implements Runnable {

        final ServiceNetworkActivity activity;

        RefreshFinishTask(ServiceNetworkActivity serviceNetworkActivity) {
            activity = serviceNetworkActivity;
        }

        /**
         * Both calls on refreshLayout always run, finishLoadMore first and then finishRefresh.
         */
        @Override
        public void run() {
            activity.refreshLayout.finishLoadMore();
            activity.refreshLayout.finishRefresh();
        }
    }
