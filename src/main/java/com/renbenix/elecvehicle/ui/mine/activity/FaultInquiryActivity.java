/*
 * Lists faults for the selected vehicle, either page by page or for a chosen month. onCreate binds
 * views and creates the presenter; initData then loads the stored vehicles, wires the refresh,
 * scroll and item listeners and sends the first request through requestFaults. The
 * FaultInquiryView callbacks update the screen: setHasMore stores a flag, appendFaultList merges a
 * page into faults, showFaultList replaces it, and showEmpty posts FaultInquiryRefreshTask after a
 * delay. The adapter holds the same faults list, so every callback changes it in place and then
 * notifies the adapter.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.adapter.FaultAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.FaultInquiryPresenter;
import com.renbenix.elecvehicle.ui.mine.view.FaultInquiryView;
import com.renbenix.framework.view.CornerListView;
import com.renbenix.framework.view.VehicleDialogManager;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

/**
 * 故障查询
 */
public class FaultInquiryActivity extends BaseMVPActivity implements FaultInquiryView, OnDateSetListener {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_lpn)
    TextView tvLpn;
    @BindView(R.id.ll_select_lpn)
    LinearLayout llSelectLpn;
    @BindView(R.id.list_userfeedbackreply)
    CornerListView mListView;
    @BindView(R.id.rlyt_no_message)
    RelativeLayout rlytNoMessage;
    @BindView(R.id.title_content_down_arrow)
    ImageView mTitleDownArrow;
    @BindView(R.id.line_title)
    LinearLayout lineTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Rebuilt from scratch on each showMonthPicker call, so it always starts from the latest
     * selectedMillis.
     */
    TimePickerDialog monthPicker;

    private FaultInquiryPresenter presenter;
    private FaultAdapter adapter;
    /**
     * Null until initData runs; onResume and onViewClicked read its size, so both rely on onCreate
     * having finished.
     */
    private ArrayList<FormVehicle> vehicles;
    /**
     * Stays 0 until a month is picked in onDateSet(TimePickerDialog, long); showMonthPicker hands its current value to
     * the picker builder each time it runs.
     */
    long selectedMillis;
    /**
     * Set to the first stored vehicle's VIN in initData and left empty when none is stored.
     */
    String vin = "";
    /**
     * Read once from the "vid" preference when the activity object is built, defaulting to 0;
     * every fault query is sent for this id.
     */
    long vehicleId = PrefHelper.getLong("vid", 0L);
    /**
     * 0 means the first page: appendFaultList clears the list before adding a page 0 result unless
     * prependMode is on.
     */
    int pageIndex = 0;
    String keyword = "";
    /**
     * Captured at construction and passed as the today argument of the initial paged query.
     */
    String today = TimeUtils.nowDateTime();
    boolean hasMore = false;
    /**
     * Starts as the first seven characters of the current date-time, is reset by initData through
     * TimeUtils.nowMonth, and is replaced by onDateSet.
     */
    String month = TimeUtils.nowDateTime().substring(0, 7);
    /**
     * While true requestFaults asks for a page; when false it asks for the whole month held in
     * month.
     */
    Boolean firstQuery = true;
    /**
     * Shared with the adapter: change it in place rather than reassigning it, or the list view
     * will not see the changes.
     */
    ArrayList<FaultInquiryForm> faults = new ArrayList<>();
    private boolean firstPage = true;
    /**
     * When set, the next request asks for page 0 and appendFaultList puts the results at the top;
     * appendFaultList resets it to false.
     */
    boolean prependMode = false;

    /**
     * 初始化View
     */
    private void initViews() {
        mTitle.setText("故障查询");
        mButtonLeft.setOnClickListener(new BackClickListener(this));
        mButtonRight.setBackgroundResource(R.drawable.icon_date_month);
        mButtonRight.setOnClickListener(new FaultInquiryTitleClickListener(this));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no stored vehicles the empty view shows, and because requestFaults checks the store
        // as well, no request is sent.
        if (FormVehicleDao.getInstance().getAllVehicles().size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            vin = FormVehicleDao.getInstance().getAllVehicles().get(0).getVin();
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        //对月份进行初始化
        month = TimeUtils.nowMonth();
        vehicles = FormVehicleDao.getInstance().getAllVehicles();
        if (vehicles.size() > 0) {
            long vid = PrefHelper.getLong("vid", 0L);
            String cn = FormVehicleDao.getInstance().getVehNameByVid(vid);
            String lpn = FormVehicleDao.getInstance().getLpnByVid(vid);
            String showName = "";
            // The vehicle name wins over the plate number when it is non-empty; both are looked up
            // by the stored "vid".
            if (!cn.isEmpty()) {
                showName = cn;
            } else {
                showName = lpn;
            }
            tvLpn.setText(showName);
        }

        initRefreshListeners();

        vehicles = FormVehicleDao.getInstance().getAllVehicles();
        // The adapter is given the faults list itself, which later callbacks fill.
        adapter = new FaultAdapter(this, faults);

        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new FaultInquiryScrollListener(this));
        mListView.setOnItemClickListener(new FaultInquiryItemClickListener(this));

        // The first query always takes the paged branch because firstQuery starts true.
        requestFaults(keyword, today);
    }

    //显示车辆选择器
    private void showVehiclePicker() {
        VehicleDialogManager.getInstance().showDialog(this, tvLpn.getText().toString(), new FaultInquiryLpnListener(this), "请选择车辆");
    }

    private void initRefreshListeners() {
        // Pull-to-refresh is routed to FaultInquiryLoadMoreListener and load-more to
        // FaultInquiryRefreshListener.
        mRefreshLayout.setOnRefreshListener(new FaultInquiryLoadMoreListener(this));
        mRefreshLayout.setOnLoadMoreListener(new FaultInquiryRefreshListener(this));
    }

    final void showMonthPicker() {
        // Builds a year-and-month picker that reports to onDateSet and opens on selectedMillis;
        // its range runs from now minus TimeUtils.elapsedMillis since the first second of the
        // current year, up to now.
        monthPicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(false)
                .setCurrentMillseconds(selectedMillis)
                .setThemeColor(getResources().getColor(R.color.second_color))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.second_color))
                .setWheelItemTextSize(12)
                .setMinMillseconds(System.currentTimeMillis() - TimeUtils.elapsedMillis(TimeUtils.currentYear() + "-01-01 00:00:00", TimeUtils.nowDateTime()))
                .setMaxMillseconds(System.currentTimeMillis())
                .build();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * Stops both refresh indicators, then merges the page into faults. The flag set by
     * setHasMore is applied here, not when it is set.
     */
    @Override
    public void appendFaultList(ArrayList<FaultInquiryForm> list) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Example: page 0 with [A, B] over an old list [X] gives [A, B]; a later non-zero page
        // with [C] then gives [A, B, C].
        if (pageIndex == 0 && !prependMode) {
            faults.clear();
        }
        if (!prependMode) {
            faults.addAll(list);
        } else {
            // Each item goes to index 0, so a prepended batch lands reversed above the old rows:
            // [A, B] onto [X] gives [B, A, X].
            for (int i = 0; i < list.size(); i++) {
                faults.add(0, list.get(i));
            }
        }
        // Uses the flag from the last setHasMore call; false marks the list as having no more data
        // to load.
        if (!hasMore) {
            mRefreshLayout.setNoMoreData(true);
        } else {
            mRefreshLayout.setNoMoreData(false);
        }
        adapter.notifyDataSetChanged();
        if (faults.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // Reset only after the merge, so the next page appends normally.
        prependMode = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_inquiry);
        // Views must be bound before initViews, and the presenter must exist before initData,
        // whose requestFaults calls it.
        ButterKnife.bind(this);
        presenter = new FaultInquiryPresenter(this);
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Zero vehicles keeps the selector visible, so a tap can prompt the user to add one.
        if (vehicles.size() == 1) {  //如果车辆个数为1则隐藏选择车辆部分
            llSelectLpn.setVisibility(View.GONE);
        } else {
            llSelectLpn.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @OnClick(R.id.ll_select_lpn)
    public void onViewClicked() {
        // Taps that ClickUtils.isFastClick flags for this id are dropped.
        if (ClickUtils.isFastClick(R.id.ll_select_lpn)) {
            return;
        }
        if (vehicles.size() == 0) {
            toast(R.string.please_addvehicle);
        } else {
            showVehiclePicker();
        }
    }

    /**
     * The parameters shadow the keyword and today fields; initData passes the fields themselves.
     * With no stored vehicles nothing is requested.
     */
    final void requestFaults(String keyword, String today) {
        if (FormVehicleDao.getInstance().getAllVehicles().size() != 0) {
            if (firstQuery) {
                // The page size is 10. firstPage is true only on the first call. Newer faults are asked from page 0.
                presenter.queryPageFault(vehicleId, keyword, today, prependMode ? 0 : pageIndex, 10, firstPage, prependMode);
                firstPage = false;
            } else {
                // Month mode ignores keyword, today and paging.
                presenter.queryMonthFault(vehicleId, month);
            }
        }
    }

    @Override
    public void showEmpty() {
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread;
        // the task runs 2 seconds later.
        new Handler().postDelayed(new FaultInquiryRefreshTask(this), 2000L);
    }

    @Override
    public void showFaultList(ArrayList<FaultInquiryForm> list) {
        // Replaces the whole list in reverse order: [A, B, C] shows as [C, B, A]. Refresh
        // indicators and the no-more-data flag are left alone.
        faults.clear();
        for (int i = 0; i < list.size(); i++) {
            faults.add(0, list.get(i));
        }
        adapter.notifyDataSetChanged();

        if (faults.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePicker, long millis) {
        month = TimeUtils.formatMonth(millis);
        // Keeps the first seven characters, the same prefix length the month field initializer
        // takes from nowDateTime; shorter values pass through unchanged.
        if (month.length() >= 10) {
            month = month.substring(0, 7);
        }
        mTitle.setText(month);
        // Remembered so the next picker opens on this month; the query goes straight to the
        // presenter, bypassing requestFaults and firstQuery.
        selectedMillis = millis;
        presenter.queryMonthFault(vehicleId, month);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Only stores the flag, which takes effect at the next appendFaultList, so it must arrive
        // before the page it describes.
        this.hasMore = hasMore;
    }

}
