/*
 * Handles the load-more gesture on the fault list, either asking the activity for the next page or
 * telling the refresh layout that nothing remains.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class FaultInquiryRefreshListener implements OnLoadMoreListener
{
    final FaultInquiryActivity activity;

    FaultInquiryRefreshListener(FaultInquiryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // When hasMore is set, the next page is requested in append mode, with an empty keyword
        // and ending today.
        if (this.activity.hasMore)
        {
            this.activity.prependMode = false;
            // pageIndex is advanced before the request, so the call fetches the page after the
            // last one shown; picking another vehicle resets it to 0.
            ++this.activity.pageIndex;
            this.activity.keyword = "";
            this.activity.requestFaults(this.activity.keyword, this.activity.today);
        } else
        {
            this.activity.mRefreshLayout.setNoMoreData(true);
            this.activity.mRefreshLayout.finishLoadMore();
        }

    }
}
