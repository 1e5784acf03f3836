/*
 * Shows a paged list of pushed notices for the user's region, with pull-to-refresh and load-more.
 * onCreate builds the presenter and binds the views, then initNoticeList installs the adapter over
 * the notices list and starts the first load. loadNotices picks a region from stored preferences
 * and passes that same list to the presenter. Results come back through showNoticeList or
 * showNoticeEmpty, which stop the spinners and update the empty view. The loadingMore flag, set by
 * the two gesture listeners, decides whether a query asks for notices newer than the first held
 * one or for the next page up to queryTime.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.adapter.NoticeAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.PushNoticePresenter;
import com.renbenix.elecvehicle.ui.mine.view.NoticeListView;
import com.renbenix.framework.view.CornerListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class InfoMessageActivity extends BaseMVPActivity implements NoticeListView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;

    @BindView(R.id.list_userfeedbackreply)
    public CornerListView mListView;
    @BindView(R.id.rlyt_no_message)
    public RelativeLayout mNoMessageRlyt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private PushNoticePresenter presenter;
    private NoticeAdapter adapter;

    /**
     * Number of rows requested per query; every call passes 10.
     */
    private final int pageSize = 10;
    /**
     * Upper time bound for page queries. It is fixed when the activity is built and reset only
     * when a refresh finds the list empty, so later pages are counted against the same end time.
     */
    private String queryTime = TimeUtils.getCurrentTime();
    /**
     * Page number for load-more queries; it starts at 0 and only grows, while refresh queries pass
     * 0 instead.
     */
    private int pageIndex = 0;
    /**
     * Taken from the last response of a non-refresh query; it decides whether load-more asks for
     * another page.
     */
    private boolean hasMore = false;
    /**
     * True after a pull refresh and false after load-more. It chooses the query form in
     * loadNotices and whether showNoticeList updates hasMore.
     */
    private boolean loadingMore = false;


    /**
     * One list is shared by the adapter and the presenter, and item clicks index into it by
     * position, so it must match what the adapter shows.
     */
    private List<NoticeBean> notices = new ArrayList<>();

    private void initTitleBar() {
        mTitle.setText(getResources().getString(R.string.system_message));

        mButtonLeft.setOnClickListener(new InfoMessageBackListener(this));
    }

    private void initNoticeList() {
        //刷新列表，获取列表
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        initRefreshListeners();

        adapter = new NoticeAdapter(this, notices);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Each tap passes the notice's timestamp, title, message text and id to the detail screen,
        // under the keys that screen reads.
        mListView.setOnItemClickListener((adapterView, view, position, l) -> {
            Intent newIntent = new Intent(InfoMessageActivity.this, InfoMessageDetailActivity.class);
            newIntent.putExtra("KEY_MESSAGE_TIMESTAMP", notices.get(position).getExtraObject().getMsg().getTimestamp());
            newIntent.putExtra("KEY_MESSAGE_TYPE", notices.get(position).getTitle());
            newIntent.putExtra("KEY_MESSAGE_DETAIL", notices.get(position).getExtraObject().getMsg().getMsg());
            newIntent.putExtra("KEY_MESSAGE_ID", notices.get(position).getExtraObject().getMsg().getId());
            startActivity(newIntent);
        });

        // First load: loadingMore is still false, so this asks for page 0 up to queryTime, with
        // isRefresh true.
        loadNotices(true);
    }

    private void initRefreshListeners() {
        //刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Marks this as a refresh, so loadNotices fetches notices newer than the first held
            // one rather than another page.
            loadingMore = true;
            loadNotices(false);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Cleared so that showNoticeList takes hasMore from the response.
            loadingMore = false;
            if (hasMore) {
                // For example, after page 0 reports more rows, this asks for page 1 with the same
                // queryTime.
                pageIndex++;
                loadNotices(false);
            } else {
                // With nothing left, the footer is stopped at once and no query is sent.
                mRefreshLayout.setNoMoreData(true);
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void showNoticeEmpty() {
        // Ends both spinners only; the list and the empty view are left unchanged.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PushNoticePresenter(this);

        setContentView(R.layout.activity_info_message);

        // Binding must come after setContentView and before initTitleBar and initNoticeList, which
        // use the bound fields.
        ButterKnife.bind(this);

        initTitleBar();
        initNoticeList();
    }

    private void loadNotices(boolean isRefresh) {
        // The region comes from two stored preference strings, and the user's own city is
        // preferred over the vehicle's.
        String proCode = PrefHelper.getString("cityname");
        String vehicleAffiProCode = PrefHelper.getString("veh_cityname");
        // With neither set, no query is sent: both spinners stop, the empty view shows and
        // load-more is switched off.
        if (proCode.length() == 0 && vehicleAffiProCode.length() == 0) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mNoMessageRlyt.setVisibility(View.VISIBLE);
            mRefreshLayout.setNoMoreData(true);
            return;
        }

        String regionName = proCode.length() != 0 ? proCode : vehicleAffiProCode;

        if (loadingMore) {
            if (notices.size() > 0) {
                // The start is the first held notice's timestamp moved forward 1000L through
                // TimeUtils.shiftTime, and the end is now; the query asks for page 0.
                String queryBegin = TimeUtils.shiftTime(TimeUtils.parseTime(notices.get(0).getExtraObject().getMsg().getTimestamp()), 1000L);
                String queryEnd = TimeUtils.getCurrentTime();
                presenter.queryPushNotice(notices, loadingMore, isRefresh, regionName, queryBegin, queryEnd, 0, pageSize);
            } else {
                // With nothing held, queryTime is reset to now and the call goes out as a plain
                // first page, with loadingMore false and no start time.
                queryTime = TimeUtils.getCurrentTime();
                presenter.queryPushNotice(notices, false, isRefresh, regionName, null, queryTime, 0, pageSize);
            }
        } else {
            // Load-more path: the current pageIndex, no start time, and the unchanged queryTime.
            presenter.queryPushNotice(notices, loadingMore, isRefresh, regionName, null, queryTime, pageIndex, pageSize);
        }
    }

    @Override
    public void showNoticeList(GetPageNoticeBean ack, List<NoticeBean> notices) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Only page loads update hasMore; a refresh response leaves the paging state as it was.
        if (!loadingMore) {
            hasMore = ack.isHasMore();
        }
        // After a page load that reports no more rows, load-more is switched off.
        if (!loadingMore && !hasMore) {
            mRefreshLayout.setNoMoreData(true);
        }

        // This parameter shadows the field, so the empty view follows the list the presenter
        // passes back.
        if (notices.size() == 0) {
            mNoMessageRlyt.setVisibility(View.VISIBLE);
        } else {
            mNoMessageRlyt.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
