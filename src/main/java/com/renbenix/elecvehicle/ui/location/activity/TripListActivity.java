/*
 * Shows a vehicle's trips in two modes, chosen by titleMode and switched by the right title
 * button. List mode shows the paged pageTrips list, with pull-to-refresh and load-more feeding
 * requestTrips. Date mode shows the trips of currentDate with totals and a date picker. Data comes
 * back through the TripView callbacks, or from fixed trips built locally when the "virtual_tours"
 * preference is set. Adapter callbacks ask for reverse geocoding of a trip's coordinates, and an
 * item click opens TraceReplyActivity with that trip's details.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.adapter.TripDataAdapter;
import com.renbenix.elecvehicle.ui.adapter.TripListAdapter;
import com.renbenix.elecvehicle.ui.presenter.TripPresenter;
import com.renbenix.elecvehicle.ui.tracks.view.TripView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.gcssloop.widget.RCRelativeLayout;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataItem;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.model.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordinateConverter;
import app.util.NumberUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import java.util.ArrayList;

public class TripListActivity extends BaseMVPActivity implements TripView, OnDateSetListener, TripDataAdapter.AnalysisCallback, TripListAdapter.AnalysisCallback {
    static final String TAG = "TripListActivity";
    @BindView(R.id.commontitle_textview)
    TextView mTextTitle;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.common_btn_right)
    Button mBtnRight;
    private TimePickerDialog timePicker;
    private GeocodeSearch geocodeSearch;

    @BindView(R.id.llyt_select_condition)
    LinearLayout mLlytSelectCondition;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lv_ztrip)
    ListView mZlistview;
    @BindView(R.id.lv_trip)
    ListView mListview;
    @BindView(R.id.rlyt_no_message)
    RelativeLayout rlytNoMessage;
    @BindView(R.id.rlyt_no_message2)
    RelativeLayout rlytNoMessage2;
    @BindView(R.id.tv_total_mile)
    TextView mTvTotalMile;
    @BindView(R.id.tv_avg_speed)
    TextView mTvAvgSpeed;
    @BindView(R.id.tv_drive_time)
    TextView mTvDriveTime;
    @BindView(R.id.rcLLyt)
    RCRelativeLayout mRCRelativeLayout;
    private TripPresenter presenter;
    private String currentDate;
    /**
     * Millis of currentDate, set just before the picker is built so it opens on that day.
     */
    private long selectedMillis; // 当前选中的时间
    TripListAdapter listAdapter;
    TripDataAdapter pageListAdapter;
    ArrayList<TripDataBean> trips = new ArrayList<>();
    ArrayList<TripDataBean> pageTrips = new ArrayList<>();
    /**
     * true shows the paged list (mZlistview); false shows the list for one date (mListview).
     */
    private boolean titleMode = true;//标题栏模式（true：列表模式）/（false：选择时间模式）
    private long vehicleId;
    /**
     * Fixed upper time bound for paging, so that page N of a load-more sequence is counted from
     * the same moment; it is refreshed only when a pull-down finds pageTrips empty.
     */
    private String nowTime = TimeUtils.getCurrentTime();
    /**
     * Page number sent for load-more; it advances only when the last normal load reported hasMore.
     */
    private int pageIndex = 0;
    private boolean hasMore = false;
    /**
     * true while a pull-down refresh is in flight; showPageTrips then leaves hasMore alone.
     */
    private boolean isPullDown = false;

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the presenter field, which stays null until onCreate assigns it.
        return presenter;
    }

    /**
     * 请求始行程分析
     */
    @Override
    public void requestStartAnalysis(int position) {
        // false marks a request from the date list, so position indexes trips; the flag and
        // coordinate pair are passed to reverseGeocode as they stand.
        reverseGeocode(false, position, false, trips.get(position).getEndLon(), trips.get(position).getEndLat());
    }

    /**
     * 请求终行程分析
     */
    @Override
    public void requestEndAnalysis(int position) {
        reverseGeocode(false, position, true, trips.get(position).getStartLon(), trips.get(position).getStartLat());
    }

    /**
     * 请求始行程分析
     */
    @Override
    public void requestStartAnalysis2(int position) {
        // true marks a request from the paged list, so position indexes pageTrips; an out-of-range
        // position makes get throw.
        reverseGeocode(true, position, true, pageTrips.get(position).getStartLon(), pageTrips.get(position).getStartLat());
    }

    /**
     * 请求终行程分析
     */
    @Override
    public void requestEndAnalysis2(int position) {
        reverseGeocode(true, position, false, pageTrips.get(position).getEndLon(), pageTrips.get(position).getEndLat());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_trip);
        ButterKnife.bind(this);
        presenter = new TripPresenter(this);
        // A missing or zero "vid" extra falls back to the stored "vid" preference, which itself
        // defaults to 0.
        vehicleId = getIntent().getLongExtra("vid", 0L);
        if(vehicleId == 0L) {
            vehicleId = PrefHelper.getLong("vid", 0L);
        }
        initViews();
        // With "virtual_tours" set, the fixed trips are shown and no network load starts.
        if(PrefHelper.getBoolean("virtual_tours")) {
            loadVirtualPageTrips();
        }
        else {
            requestTrips(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        geocodeSearch = null;
        // Drops the geocoder reference and stops the presenter, so later results are not handled
        // by a finished activity.
        presenter.stop();
    }

    //初始化view
    private void initViews() {
        // Starts on today; the right title button is disabled because the picker cannot go past
        // today.
        currentDate = TimeUtils.getCurrentDate();
        mButtonRight.setEnabled(false);
        // The date-list adapter starts with no trips; showTripData supplies them later.
        listAdapter = new TripListAdapter(this, null, this);
        // pageTrips is given to this adapter and also to presenter.loadPageTrips. showPageTrips
        // then only calls notifyDataSetChanged, so the list is expected to be updated in place.
        pageListAdapter = new TripDataAdapter(this, pageTrips, this);
        mListview.setAdapter(listAdapter);
        mZlistview.setAdapter(pageListAdapter);
        initRefreshListeners();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshListeners() {
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {//下拉刷新
            if(PrefHelper.getBoolean("virtual_tours")) {
                // In fixed-data mode a refresh only posts TripListRefreshTask after 1.5 s rather
                // than loading anything.
                new Handler().postDelayed(new TripListRefreshTask(this), 1500L);
            }
            else {
                // Set before the request so that requestTrips and showPageTrips both treat this as
                // a pull-down.
                isPullDown = true;
                requestTrips(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {//上拉刷新
            if(PrefHelper.getBoolean("virtual_tours")) {
                new Handler().postDelayed(new TripListRefresher(this), 1500L);
            }
            else {
                isPullDown = false;
                // hasMore reflects the last non-pull-down response. For example, after page 0
                // reports more, the first load-more requests page 1 with the same nowTime.
                if (hasMore) {
                    pageIndex++;
                    requestTrips(false);
                } else {
                    // Nothing more to fetch, so the footer is marked finished and its spinner
                    // stopped at once.
                    mRefreshLayout.setNoMoreData(true);
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * b is passed straight to the presenter. Every branch asks for pages of 10 items.
     */
    private void requestTrips(boolean b) {
        if (isPullDown) {
            if (pageTrips.size() > 0) {
                // With items already shown, the bounds are built from the newest trip's start time
                // (via formatTime with 1000L) and the current time, always for page 0.
                String endTime = TimeUtils.formatTime(TimeUtils.timeToMillis(pageTrips.get(0).getStartTime()), 1000L);
                String startTime = TimeUtils.getCurrentTime();
                presenter.loadPageTrips(pageTrips, isPullDown, vehicleId, b, endTime, startTime, 0, 10);
                } else {
                // An empty list turns the pull-down into a fresh first load. isPullDown is
                // cleared, so showPageTrips will read hasMore and nowTime restarts at the current
                // time.
                isPullDown = false;
                pageIndex = 0;
                nowTime = TimeUtils.getCurrentTime();
                presenter.loadPageTrips(pageTrips, false, vehicleId, b, null, nowTime, 0, 10);
            }
        } else {
            // Normal first load or load-more: page pageIndex counted from the fixed nowTime.
            presenter.loadPageTrips(pageTrips, isPullDown, vehicleId, b, null, nowTime, pageIndex, 10);
        }
    }

    private void loadTripList() {
        if(PrefHelper.getBoolean("virtual_tours")) {
            // Fixed-data mode: only the one hard-coded date returns trips and totals, and every
            // other date shows zero totals and an empty list.
            if (currentDate.equals("2020-11-05")) {

                mTvTotalMile.setText("2.5");
                mTvAvgSpeed.setText("13.74");
                mTvDriveTime.setText("0:10:55");

                ArrayList<TripDataItem> rs = new ArrayList<>();

                TripDataItem n1 = new TripDataItem();
                n1.setAvgSpeed("19.245283");
                n1.setDrivingTime(318);
                // Coordinate strings are parsed with a 0.0 fallback for anything unparsable.
                n1.setEndLat(NumberUtils.parseDoubleOrDefault("24.486739", 0.0));
                n1.setEndLon(NumberUtils.parseDoubleOrDefault("118.1820615", 0.0));
                n1.setEndTime("2020-11-05 10:40:03");
                n1.setMile("1.7");
                n1.setStartLat(NumberUtils.parseDoubleOrDefault("24.4922831", 0.0));
                n1.setStartLon(NumberUtils.parseDoubleOrDefault("118.1731076", 0.0));
                n1.setStartTime("2020-11-05 10:34:45");
                n1.setTripId("00120e751759641a188");
                rs.add(n1);
                TripDataItem n2 = new TripDataItem();
                n2.setAvgSpeed("8.545994");
                n2.setDrivingTime(337);
                n2.setEndLat(NumberUtils.parseDoubleOrDefault("24.4922831", 0.0));
                n2.setEndLon(NumberUtils.parseDoubleOrDefault("118.1731076", 0.0));
                n2.setEndTime("2020-11-05 10:34:10");
                n2.setMile("0.8");
                n2.setStartLat(NumberUtils.parseDoubleOrDefault("24.4869981", 0.0));
                n2.setStartLon(NumberUtils.parseDoubleOrDefault("118.1824515", 0.0));
                n2.setStartTime("2020-11-05 10:28:33");
                n2.setTripId("00120e75175963bf468");
                rs.add(n2);

                ArrayList<TripDataBean> list = new ArrayList<>();
                for (TripDataItem r : rs) {
                    TripDataBean result = new TripDataBean();
                    result.setTripId(r.getTripId());
                    result.setStartTime(r.getStartTime());
                    result.setEndTime(r.getEndTime());
                    result.setMile(r.getMile());
                    result.setDrivingTime(r.getDrivingTime());
                    result.setAvgSpeed(r.getAvgSpeed());
                    // Raw coordinates are converted with CoordinateConverter before being stored
                    // on the bean that the list and geocoder use.
                    GeoPoint start = CoordinateConverter.convert(r.getStartLat(), r.getStartLon());
                    result.setStartLon(start.getLongitude());
                    result.setStartLat(start.getLatitude());
                    GeoPoint end = CoordinateConverter.convert(r.getEndLat(), r.getEndLon());
                    result.setEndLon(end.getLongitude());
                    result.setEndLat(end.getLatitude());
                    list.add(result);
                }
                showTripData(list);
            } else {

                mTvTotalMile.setText("0.0");
                mTvAvgSpeed.setText("0.0");
                mTvDriveTime.setText("0:00:00");
                showTripData(new ArrayList<TripDataBean>());
            }
        }
        else {
            // Real mode asks the presenter for the trips of currentDate and this vehicle.
            presenter.loadTrips(currentDate, vehicleId);
        }
    }

    /**
     * Appends two converted fixed trips to pageTrips without clearing it first; onRightButton
     * clears the list before calling this again.
     */
    private void loadVirtualPageTrips() {
        GetPageTripBean data = new GetPageTripBean();
        ArrayList<TripDataItem> rs = new ArrayList<>();
        TripDataItem n1 = new TripDataItem();
        n1.setAvgSpeed("19.245283");
        n1.setDrivingTime(318);
        n1.setEndLat(NumberUtils.parseDoubleOrDefault("24.486739", 0.0));
        n1.setEndLon(NumberUtils.parseDoubleOrDefault("118.1820615", 0.0));
        n1.setEndTime("2020-11-05 10:40:03");
        n1.setMile("1.7");
        n1.setStartLat(NumberUtils.parseDoubleOrDefault("24.4922831", 0.0));
        n1.setStartLon(NumberUtils.parseDoubleOrDefault("118.1731076", 0.0));
        n1.setStartTime("2020-11-05 10:34:45");
        n1.setTripId("00120e751759641a188");
        rs.add(n1);

        TripDataBean result1 = new TripDataBean();
        result1.setTripId(n1.getTripId());
        result1.setStartTime(n1.getStartTime());
        result1.setEndTime(n1.getEndTime());
        result1.setMile(n1.getMile());
        result1.setDrivingTime(n1.getDrivingTime());
        result1.setAvgSpeed(n1.getAvgSpeed());
        GeoPoint start1 = CoordinateConverter.convert(n1.getStartLat(), n1.getStartLon());
        result1.setStartLon(start1.getLongitude());
        result1.setStartLat(start1.getLatitude());
        GeoPoint end1 = CoordinateConverter.convert(n1.getEndLat(), n1.getEndLon());
        result1.setEndLon(end1.getLongitude());
        result1.setEndLat(end1.getLatitude());
        pageTrips.add(result1);

        TripDataItem n2 = new TripDataItem();
        n2.setAvgSpeed("8.545994");
        n2.setDrivingTime(337);
        n2.setEndLat(NumberUtils.parseDoubleOrDefault("24.4922831", 0.0));
        n2.setEndLon(NumberUtils.parseDoubleOrDefault("118.1731076", 0.0));
        n2.setEndTime("2020-11-05 10:34:10");
        n2.setMile("0.8");
        n2.setStartLat(NumberUtils.parseDoubleOrDefault("24.4869981", 0.0));
        n2.setStartLon(NumberUtils.parseDoubleOrDefault("118.1824515", 0.0));
        n2.setStartTime("2020-11-05 10:28:33");
        n2.setTripId("00120e75175963bf468");
        rs.add(n2);

        TripDataBean result2 = new TripDataBean();
        result2.setTripId(n2.getTripId());
        result2.setStartTime(n2.getStartTime());
        result2.setEndTime(n2.getEndTime());
        result2.setMile(n2.getMile());
        result2.setDrivingTime(n2.getDrivingTime());
        result2.setAvgSpeed(n2.getAvgSpeed());
        GeoPoint start2 = CoordinateConverter.convert(n2.getStartLat(), n2.getStartLon());
        result2.setStartLon(start2.getLongitude());
        result2.setStartLat(start2.getLatitude());
        GeoPoint end2 = CoordinateConverter.convert(n2.getEndLat(), n2.getEndLon());
        result2.setEndLon(end2.getLongitude());
        result2.setEndLat(end2.getLatitude());
        pageTrips.add(result2);

        // The response object carries the raw items and hasMore false, and showPageTrips reads
        // only the flag from it. On a normal load this marks the list as having no more data.
        data.setDataLst(rs);
        data.setHasMore(false);
        showPageTrips(data, pageTrips);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTrip(GetTripBean result) {
        // Concatenation with "" turns the numeric totals into text.
        mTvTotalMile.setText("" + result.getTotalMile());
        mTvAvgSpeed.setText("" + result.getAvgSpeed());
        // The split duration must have at least three parts; they are shown joined by colons, like
        // the fixed-data text "0:10:55".
        ArrayList<String> listTime = TimeUtils.splitDuration(result.getDrivingTime());
        mTvDriveTime.setText(listTime.get(0) + ":" + listTime.get(1) + ":" + listTime.get(2));
    }

    @Override
    public void showTripData(ArrayList<TripDataBean> result) {
        // Hides the paged list and its empty view, since this result belongs to date mode.
        mZlistview.setVisibility(View.GONE);
        rlytNoMessage.setVisibility(View.GONE);
        // Replaces the trips reference, so later item clicks and geocode requests index this new
        // list.
        trips = result;
        listAdapter.setTrips(trips);
        if (result.size() == 0) {
            rlytNoMessage2.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
        } else {
            rlytNoMessage2.setVisibility(View.GONE);
            mListview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPageTrips(GetPageTripBean result, ArrayList<TripDataBean> data) {
        // Both spinners are stopped because either a refresh or a load-more may have caused this
        // result.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // In list mode the date list and its empty view are hidden, so only the paged views can
        // show.
        if (titleMode) {
            mListview.setVisibility(View.GONE);
            rlytNoMessage2.setVisibility(View.GONE);
        }
        // A pull-down brings newer trips for page 0, so it must not overwrite the paging flag set
        // by the last normal load.
        if (!isPullDown) {
            hasMore = result.isHasMore();
        }
        // Once a normal load reports no more, the load-more footer is switched to its finished
        // state.
        if (!isPullDown && !hasMore) {
            mRefreshLayout.setNoMoreData(true);
        }
        pageListAdapter.notifyDataSetChanged();
        // The empty view depends on the list passed in, which callers pass as pageTrips.
        if (data.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
            mZlistview.setVisibility(View.GONE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
            mZlistview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTripsEmpty() {
        // Only stops the spinners; the lists and empty views keep their current state.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
    //活动列表选中
    @OnItemClick(R.id.lv_trip)
    void onListItemClickListener(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent();
        // position indexes trips, the list last handed to listAdapter by showTripData.
        TripDataBean trip = trips.get(position);
        intent.putExtra("position", position);
        intent.putExtra("extraStartTime", trip.getStartTime());
        intent.putExtra("extraEndTime", trip.getEndTime());
        intent.putExtra("extraStartAddress", trip.getStartAddress());
        intent.putExtra("extraEndAddress", trip.getEndAddress());
        intent.putExtra("time", trip.getDrivingTime());
        // Speed and mileage are parsed with a 0.0 fallback, passed through divideScaled with
        // divisor 1.0 and scale 1, and sent as strings.
        intent.putExtra("speed", String.valueOf(NumberUtils.divideScaled(NumberUtils.parseDoubleOrDefault(trip.getAvgSpeed(), 0.0), 1.0, 1)));
        intent.putExtra("mile", String.valueOf(NumberUtils.divideScaled(NumberUtils.parseDoubleOrDefault(trip.getMile(), 0.0), 1.0, 1)));
        intent.putExtra("vid", vehicleId);
        intent.setClass(this, TraceReplyActivity.class);
        startActivity(intent);
    }

    @OnItemClick(R.id.lv_ztrip)
    void onPageListItemClickListener(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent();
        // Same extras as the date list, but taken from pageTrips for the paged list.
        TripDataBean trip = pageTrips.get(position);
        intent.putExtra("position", position);
        intent.putExtra("extraStartTime", trip.getStartTime());
        intent.putExtra("extraEndTime", trip.getEndTime());
        intent.putExtra("extraStartAddress", trip.getStartAddress());
        intent.putExtra("extraEndAddress", trip.getEndAddress());
        intent.putExtra("time", trip.getDrivingTime());
        intent.putExtra("speed", String.valueOf(NumberUtils.divideScaled(NumberUtils.parseDoubleOrDefault(trip.getAvgSpeed(), 0.0), 1.0, 1)));
        intent.putExtra("mile", String.valueOf(NumberUtils.divideScaled(NumberUtils.parseDoubleOrDefault(trip.getMile(), 0.0), 1.0, 1)));
        intent.putExtra("vid", vehicleId);
        intent.setClass(this, TraceReplyActivity.class);
        startActivity(intent);
    }
    /**
     * 标题栏返回
     */
    @OnClick(R.id.common_btn_left)
    void onTitleLeftClickListener() {
        // Clicks on this id that come too soon after the last one are ignored.
        if (ClickUtils.isFastClick(Integer.valueOf(R.id.common_btn_left))) return;
        finish();
    }

    /**
     * 标题栏文本选择时间
     */
    @OnClick(R.id.commontitle_textview)
    void onTitleTextClickListener() {
        if (ClickUtils.isFastClick(Integer.valueOf(R.id.commontitle_textview))) return;
        // The date picker works only in date mode, where the title shows currentDate.
        if (titleMode) {
            return;
        }
        selectedMillis = TimeUtils.dateToMillis(currentDate);
        // The picker is rebuilt on each open so it starts on the currently chosen date.
        initTimePicker();
        timePicker.show(getSupportFragmentManager(), "all");
    }

    /**
     * 初始化时间
     */
    private void initTimePicker() {
        // Only days from this fixed start up to the current moment can be picked, and only year,
        // month and day are shown.
        long minMillis = TimeUtils.timeToMillis("2020-01-01 00:00:00");
        timePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setCurrentMillseconds(selectedMillis)
                .setThemeColor(getResources().getColor(R.color.button_text_blue_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.button_text_blue_color))
                .setWheelItemTextSize(12)
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(minMillis)
                .build();
    }

    /**
     * 标题栏右边
     */
    @SuppressLint("SetTextI18n")
    @OnClick(R.id.common_btn_right)
    void onRightButton() {
        // Each press flips the mode, and the branch below sets every view for the new mode.
        titleMode = !titleMode;
        if (titleMode) {//列表模式
            mTextTitle.setText("行程");
            mTextTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mLlytSelectCondition.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRCRelativeLayout.setVisibility(View.GONE);
            mListview.setVisibility(View.GONE);
            mZlistview.setVisibility(View.VISIBLE);
            mBtnRight.setBackgroundResource(R.drawable.icon_date_list);
            // Leaving date mode resets the pull-down flag, so the next response is handled as a
            // normal load.
            isPullDown = false;
            if(PrefHelper.getBoolean("virtual_tours")) {
                // Cleared first because loadVirtualPageTrips appends; without this, each switch
                // would add the two trips again.
                pageTrips.clear();
                loadVirtualPageTrips();
            }
            else {
                // Real mode loads only when nothing is cached; otherwise the earlier pages are
                // shown again as they are.
                if (pageTrips.size() == 0) {
                    requestTrips(true);
                } else {
                    rlytNoMessage2.setVisibility(View.GONE);
                }
            }
        } else {//选择日期模式
            mTextTitle.setText(currentDate);
            mTextTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.down_arrow_data), null);
            mLlytSelectCondition.setVisibility(View.VISIBLE);
            mRCRelativeLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mZlistview.setVisibility(View.GONE);
            mListview.setVisibility(View.VISIBLE);
            mBtnRight.setBackgroundResource(R.drawable.icon_list_page);
            // Date mode loads the list for currentDate only when trips is empty; a loaded list is
            // reused.
            if (trips.size() == 0) {
                loadTripList();
            } else {
                rlytNoMessage2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog dialog, long l) {
        // The formatted time is cut to its first ten characters when longer, leaving the date used
        // by loadTripList and the title.
        currentDate = TimeUtils.formatMillis(l);
        if (currentDate.length() >= 10) {
            currentDate = currentDate.substring(0, 10);
        }
        mTextTitle.setText(currentDate);
        // The right title button is disabled for today and enabled for any earlier date.
        if (currentDate.equals(TimeUtils.getCurrentDate())) {
            mButtonRight.setEnabled(false);
        } else {
            mButtonRight.setEnabled(true);
        }
        loadTripList();
    }

    private void reverseGeocode(boolean isRequestFromTripPage, int pos, Boolean isRequestEnd, double longitude, double latitude) {
        // A new geocoder is created for each request. Its listener gets the list flag, the end
        // flag and the position so it can match the result to a trip.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new TripAddressSearchListener(this, isRequestFromTripPage, isRequestEnd, pos));
        // LatLonPoint takes latitude first, the reverse of this method's parameter order.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Searches within a 200 radius using the "autonavi" coordinate type; the result arrives
        // asynchronously at the listener.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }
}
