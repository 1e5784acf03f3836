/*
 * Handles one group switch on NoticeSettingActivity. An open or close first applies the
 * home-address guard for the in/out switch, then sets the switch's own state, then calls
 * enableSwitch or disableSwitch for each child in the group with a fixed numeric code. The codes
 * come in blocks by group: 101 to 103 for burglar, 201 to 204 for safe, 301 to 306 for break-rule,
 * 403 for service, 501 for in/out area and 601 for data broadcasting. Each instance is tied to one
 * group switch through switchView.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.ui.location.activity.SettingHomeActivity;
import com.yx.framework.views.SwitchView;
import com.yx.framework.views.ToastHelper;

    /**
     * Listener for one group switch on the notice settings screen. Opening or closing it sets that
     * switch and enables or disables every child switch in its group.
     */
    class NoticeGroupSwitchListener implements SwitchView.OnStateChangedListener {

        final NoticeSettingActivity activity;
        /**
         * The group switch this instance serves. It is compared by reference to pick the group's
         * branch.
         */
        final SwitchView switchView;

        NoticeGroupSwitchListener(NoticeSettingActivity noticeSettingActivity, SwitchView groupSwitch) {
            activity = noticeSettingActivity;
            switchView = groupSwitch;
        }

        @Override
        public void onOpen(SwitchView view) {
            // Without a saved home address, the in/out switch cannot change. The user is prompted
            // and sent to the home-address screen, and setOpened is never called, so the switch
            // keeps its old state.
            if (view == activity.mStInOutSera && PrefHelper.getString("home_address").isEmpty()) {
                new ToastHelper().showToast(activity, "请先设置家庭住址");
                // The activity serves as the Context for both the toast and the Intent.
                Activity host = activity;
                host.startActivity(new Intent(host, SettingHomeActivity.class));
                return;
            }
            // Set after the guard passes and before any child is enabled.
            view.setOpened(true);
            // The group is picked from the switch this listener was built for, not from the view
            // argument. A switch that matches no group only changes its own state.
            if (activity.mStBurglar == switchView) {
                // Each call pairs a child switch with its code. The burglar group uses 101, 102
                // and 103, in that order.
                activity.enableSwitch(101, activity.mSwitchviewSteal);
                activity.enableSwitch(102, activity.mSwitchviewShake);
                activity.enableSwitch(103, activity.mSwitchviewInterrupt);
            } else if (activity.mStSafe == switchView) {
                activity.enableSwitch(201, activity.mStVehicleBorken);
                activity.enableSwitch(202, activity.mStAccidentAlarm);
                activity.enableSwitch(203, activity.mStCharginAbnormal);
                activity.enableSwitch(204, activity.mStLeftBattery);
            } else if (activity.mStBreakRule == switchView) {
                activity.enableSwitch(301, activity.mStWrongDirection);
                activity.enableSwitch(302, activity.mStMotorway);
                activity.enableSwitch(303, activity.mStHightSpeed);
                activity.enableSwitch(304, activity.mStIllegalTunnel);
                activity.enableSwitch(305, activity.mStIllealPark);
                activity.enableSwitch(306, activity.mStNodriverInto);
            } else if (activity.mStService == switchView) {
                // The service group has a single child, with code 403.
                activity.enableSwitch(403, activity.mStLodginNotice);
            } else if (activity.mStInOutSera == switchView) {
                // This branch runs only when a home address is saved, because the guard above
                // returns first otherwise.
                activity.enableSwitch(501, activity.mStHomeNotice);
            } else if (activity.mStDataBroadcasting == switchView) {
                activity.enableSwitch(601, activity.mStTrafficDataBroadcasting);
            }
        }

        @Override
        public void onClose(SwitchView view) {
            // Same home-address guard as in onOpen, so the in/out switch can be neither opened nor
            // closed until an address is saved.
            if (view == activity.mStInOutSera && PrefHelper.getString("home_address").isEmpty()) {
                new ToastHelper().showToast(activity, "请先设置家庭住址");
                Activity host = activity;
                host.startActivity(new Intent(host, SettingHomeActivity.class));
                return;
            }
            // Set before the children are disabled, in the same order as onOpen.
            view.setOpened(false);
            // Mirrors onOpen exactly: each group disables the same children with the same codes it
            // enables there. Keep both lists in step.
            if (activity.mStBurglar == switchView) {
                // Example: closing mStBurglar disables mSwitchviewSteal with 101, mSwitchviewShake
                // with 102 and mSwitchviewInterrupt with 103.
                activity.disableSwitch(101, activity.mSwitchviewSteal);
                activity.disableSwitch(102, activity.mSwitchviewShake);
                activity.disableSwitch(103, activity.mSwitchviewInterrupt);
            } else if (activity.mStSafe == switchView) {
                activity.disableSwitch(201, activity.mStVehicleBorken);
                activity.disableSwitch(202, activity.mStAccidentAlarm);
                activity.disableSwitch(203, activity.mStCharginAbnormal);
                activity.disableSwitch(204, activity.mStLeftBattery);
            } else if (activity.mStBreakRule == switchView) {
                activity.disableSwitch(301, activity.mStWrongDirection);
                activity.disableSwitch(302, activity.mStMotorway);
                activity.disableSwitch(303, activity.mStHightSpeed);
                activity.disableSwitch(304, activity.mStIllegalTunnel);
                activity.disableSwitch(305, activity.mStIllealPark);
                activity.disableSwitch(306, activity.mStNodriverInto);
            } else if (activity.mStService == switchView) {
                activity.disableSwitch(403, activity.mStLodginNotice);
            } else if (activity.mStInOutSera == switchView) {
                // As in onOpen, this branch is reached only once the home-address guard has
                // passed.
                activity.disableSwitch(501, activity.mStHomeNotice);
            } else if (activity.mStDataBroadcasting == switchView) {
                activity.disableSwitch(601, activity.mStTrafficDataBroadcasting);
            }
        }
    }
