/*
 * Opens the detail screen for the tapped fault, passing its fault id under FAULT_INQUIRY_ID,
 * unless ClickUtils reports a fast repeat click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.ClickUtils;

import com.renbenix.elecvehicle.R;

class FaultInquiryItemClickListener implements AdapterView.OnItemClickListener
{
    final FaultInquiryActivity activity;

    FaultInquiryItemClickListener(FaultInquiryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if (!ClickUtils.isFastClick(R.id.rl_item))
        {
            Intent intent = new Intent();
            // position indexes the activity's faults list directly, so that list must stay in step
            // with the adapter's rows.
            intent.putExtra("FAULT_INQUIRY_ID", this.activity.faults.get(position).getFaultId());
            intent.setClass(this.activity, FaultDetailActivity.class);
            this.activity.startActivity(intent);
        }

    }
}
