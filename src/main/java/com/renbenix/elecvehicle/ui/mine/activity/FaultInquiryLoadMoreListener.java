package com.renbenix.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import app.util.TimeUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class FaultInquiryLoadMoreListener implements OnRefreshListener
{
    final FaultInquiryActivity activity;

    FaultInquiryLoadMoreListener(FaultInquiryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        String startTime;
        String endTime;
        // With faults listed, the request starts at the time of the first one. With none, the
        // start is left empty.
        if (this.activity.faults.size() > 0)
        {
            startTime = TimeUtils.formatTimestamp(TimeUtils.toMillis(this.activity.faults.get(0).getTime()), 1000L);
            endTime = TimeUtils.currentDate();
            // Newer faults go on top; both branches end at the current date.
            this.activity.prependMode = true;
            this.activity.requestFaults(startTime, endTime);
        } else
        {
            // With none held, the answer is a first page, in its own order.
            endTime = TimeUtils.currentDate();
            this.activity.prependMode = false;
            this.activity.requestFaults("", endTime);
        }

    }
}
