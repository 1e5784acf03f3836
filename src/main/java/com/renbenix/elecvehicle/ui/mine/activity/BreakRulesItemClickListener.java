/*
 * Opens BreakRulesDetailActivity for the tapped row of the activity's breakRules list, passing the
 * whole record and its address as extras.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.ClickUtils;

import com.renbenix.elecvehicle.R;

import java.io.Serializable;

class BreakRulesItemClickListener implements AdapterView.OnItemClickListener {
    final BreakRulesInquiryActivity activity;
    BreakRulesItemClickListener(BreakRulesInquiryActivity breakRulesInquiryActivity) {
        activity = breakRulesInquiryActivity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fast-click check is keyed on the row layout id, so repeat taps on any row within the
        // utility's interval are dropped.
        if (ClickUtils.isFastClick(Integer.valueOf(R.id.rl_item)))
            return;
        Intent mIntent = new Intent();
        // The element must be Serializable for this cast, and position indexes breakRules
        // directly.
        mIntent.putExtra("VIOLATION_DETIAL", (Serializable) activity.breakRules.get(position));
        mIntent.putExtra("VIOLATION_ADDRESS", activity.breakRules.get(position).getAddress());
        mIntent.setClass(activity, BreakRulesDetailActivity.class);
        activity.startActivity(mIntent);
    }
}
