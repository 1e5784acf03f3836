/*
 * Keeps one notification switch and the activity's subscription list in step, then recomputes the
 * group switches that summarize it. Opening adds a Sub for this switch's code, and closing removes
 * an equal Sub. A group opens when all of its members are open and closes as soon as any one is
 * closed. The home notice switch cannot move while no home address is saved.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.ui.location.activity.SettingHomeActivity;
import com.zenvotec.enterprisevehicle.responsebean.Sub;
import com.yx.framework.views.SwitchView;
import com.yx.framework.views.ToastHelper;

class NoticeSwitchListener implements SwitchView.OnStateChangedListener
{
    final NoticeSettingActivity activity;
    /**
     * The code wrapped in a Sub whenever this switch opens or closes.
     */
    final int subscribeCode;

    NoticeSwitchListener(NoticeSettingActivity activity, int subscribeCode)
    {
        this.activity = activity;
        this.subscribeCode = subscribeCode;
    }

    @Override
    public void onOpen(SwitchView view)
    {


        // With no home address saved, setOpened is never reached and the home settings screen
        // opens instead; onClose has the same guard, so the switch moves neither way.
        if (view == this.activity.mStHomeNotice  && PrefHelper.getString("home_address").isEmpty())
            {
                new ToastHelper().showToast(this.activity,"请先设置家庭住址");
                Activity host = this.activity;
                Intent intent = new Intent(host, SettingHomeActivity.class);
                host.startActivity(intent);
                return;
            }

        // The listener sets the visible state itself, only after the guard passes.
        view.setOpened(true);

        this.activity.subscriptions.add(new Sub(this.subscribeCode));
        // The burglar group opens only when steal, shake and interrupt are all open; for example,
        // with steal and shake open, opening interrupt opens it. onOpen only ever opens groups.
        if (this.activity.mSwitchviewSteal.isOpened()
                && this.activity.mSwitchviewShake.isOpened()
                && this.activity.mSwitchviewInterrupt.isOpened()
        )
        {
            this.activity.mStBurglar.setOpened(true);
        }
        // The single-member groups here mirror their member once it is open.
        if (this.activity.mStVehicleBorken.isOpened())
        {
            this.activity.mStSafe.setOpened(true);
        }

        // The traffic-rule group needs all six of these switches open.
        if (this.activity.mStWrongDirection.isOpened()
                && this.activity.mStMotorway.isOpened()
                && this.activity.mStHightSpeed.isOpened()
                && this.activity.mStIllegalTunnel.isOpened()
                && this.activity.mStIllealPark.isOpened()
                && this.activity.mStNodriverInto.isOpened()
        )
        {
            this.activity.mStBreakRule.setOpened(true);
        }

        if (this.activity.mStLodginNotice.isOpened())
        {
            this.activity.mStService.setOpened(true);
        }
        if (this.activity.mStHomeNotice.isOpened())
        {
            this.activity.mStInOutSera.setOpened(true);
        }
        if (this.activity.mStTrafficDataBroadcasting.isOpened())
        {
            this.activity.mStDataBroadcasting.setOpened(true);
        }

    }

    @Override
    public void onClose(SwitchView view)
    {

        if (view == this.activity.mStHomeNotice  && PrefHelper.getString("home_address").isEmpty())
            {
                new ToastHelper().showToast(this.activity,"请先设置家庭住址");
                Activity host = this.activity;
                Intent intent = new Intent(host, SettingHomeActivity.class);
                host.startActivity(intent);
                return;
            }

        view.setOpened(false);
        // A fresh Sub is passed, so removal depends on equals matching by code; with identity
        // equality nothing would be removed.
        this.activity.subscriptions.remove(new Sub(this.subscribeCode));
        // Any one member closed is enough to close the burglar group. onClose only ever closes
        // groups.
        if (!this.activity.mSwitchviewSteal.isOpened()
                || !this.activity.mSwitchviewShake.isOpened()
                || !this.activity.mSwitchviewInterrupt.isOpened()
        )
        {
            this.activity.mStBurglar.setOpened(false);
        }
        if (!this.activity.mStVehicleBorken.isOpened())
        {
            this.activity.mStSafe.setOpened(false);
        }

        if (
                !this.activity.mStWrongDirection.isOpened()
                        || !this.activity.mStMotorway.isOpened()
                        || !this.activity.mStHightSpeed.isOpened()
                        || !this.activity.mStIllegalTunnel.isOpened()
                        || !this.activity.mStIllealPark.isOpened()
                        || !this.activity.mStNodriverInto.isOpened()
        )
        {
            this.activity.mStBreakRule.setOpened(false);
        }

        if (!this.activity.mStLodginNotice.isOpened())
        {
            this.activity.mStService.setOpened(false);
        }
        if (!this.activity.mStHomeNotice.isOpened())
        {
            this.activity.mStInOutSera.setOpened(false);
        }
        if (!this.activity.mStTrafficDataBroadcasting.isOpened())
        {
            this.activity.mStDataBroadcasting.setOpened(false);
        }
    }
}
