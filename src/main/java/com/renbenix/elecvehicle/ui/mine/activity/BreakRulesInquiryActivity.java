/*
 * Shows the violation records of one locally stored vehicle and lets the user page, refresh,
 * switch vehicle or pick a month. onCreate binds views, creates BreakRulesPresenter and runs
 * initTitle then initListView, which reads the vehicles and the "vid" preference and issues the
 * first loadBreakRules. The presenter answers through the BreakRulesView callbacks: setHasMore,
 * appendBreakRules for paged range queries, setBreakRules for month queries, and
 * finishLoadingDelayed. Listener objects built with this activity share its package-visible state,
 * such as pageIndex, isRefreshing and queryByRange. Each received record is copied into breakRules
 * and gets its own asynchronous reverse-geocode lookup for an address.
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

import app.model.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordinateConverter;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.adapter.BreakRuleAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.BreakRulesPresenter;
import com.renbenix.elecvehicle.ui.mine.view.BreakRulesView;
import com.renbenix.framework.view.CornerListView;
import com.renbenix.framework.view.VehicleDialogManager;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Violation lookup screen for the current vehicle. It implements OnDateSetListener and passes itself to the picker
 * builder in showMonthPicker; the override onDateSet is at the end of the class.
 */
public class BreakRulesInquiryActivity extends BaseMVPActivity implements BreakRulesView, OnDateSetListener {

    /**
     * Created in onCreate; every data request goes through it, and bindPresenter returns it.
     */
    private BreakRulesPresenter presenter;

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_lpn)
    TextView tvLpn;
    @BindView(R.id.ll_select_lpn)
    LinearLayout mSelectLpn;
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
     * Read from the "vid" preference in initListView, defaulting to 0.
     */
    long vehicleId = 0L;
    /**
     * Sent to the presenter as the vehicle key; initListView fills it from
     * FormVehicleDao.getVinByVid for the stored vid, and it stays empty when no vehicle is stored.
     */
    String currentLpn = "";
    /**
     * Set by setHasMore; appendBreakRules turns it into the refresh layout's no-more-data flag.
     */
    boolean hasMore = false;
    /**
     * Page number sent for non-refresh range queries; appendBreakRules clears the list only when
     * it is 0 and no refresh is running.
     */
    int pageIndex = 0;
    BreakRuleAdapter adapter;
    private ArrayList<FormVehicle> vehicles;
    /**
     * An empty start and the end time captured at construction form the range that initListView
     * passes to the first query.
     */
    String startTime = "";
    String endTime = TimeUtils.currentDateTime();
    /**
     * Chooses between the paged range query (true) and the month query in loadBreakRules.
     */
    Boolean queryByRange = true;
    /**
     * First seven characters of the current date-time; initListView replaces it with
     * TimeUtils.currentDate(), and loadBreakRules trims it back to seven characters in month mode.
     */
    String selectedMonth = TimeUtils.currentDateTime().substring(0,7);
    /**
     * 违章数据，包括违章id，经纬度，违章地点，违章类型，时间
     */
    ArrayList<BreakRuleForm> breakRules = new ArrayList<>();


    /**显示月份的对话框时需要用到*/
    TimePickerDialog datePicker;
    /**
     * Starts at 0. It is handed to the picker builder and replaced after each pick in onDateSet(TimePickerDialog,
     * long).
     */
    long selectedTime;

    /**
     * True only until the first range query is sent; the presenter receives it as an argument.
     */
    private boolean firstRequest = true;
    /**
     * While true, loadBreakRules requests page 0 and appendBreakRules prepends the results instead
     * of appending them; appendBreakRules sets it back to false at its end.
     */
    boolean isRefreshing = false;

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_violation);
        ButterKnife.bind(this);

        presenter = new BreakRulesPresenter(this);

        initTitle();
        initListView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        breakRules.clear();
    }


    /**
     * Hides the vehicle selector when exactly one vehicle is stored; with none or several it stays
     * visible, and a click with none only shows a toast. Relies on vehicles having been loaded in
     * onCreate.
     */
    @Override
    protected void onResume() {
        if(vehicles.size() == 1){
            mSelectLpn.setVisibility(View.GONE);
        }else {
            mSelectLpn.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }


    /**
     * The right button shows a month icon and is handled by BreakRulesToggleListener; both title
     * buttons get listeners holding this activity.
     */
    private void initTitle(){
        mTitle.setText("违章查询");
        mButtonLeft.setOnClickListener(new BreakRulesBackListener(this));
        mButtonRight.setBackgroundResource(R.drawable.icon_date_month);
        mButtonRight.setOnClickListener(new BreakRulesToggleListener(this));
    }

    /**
     * Sets the empty view from the stored vehicle count, attaches the adapter, resolves the
     * current vehicle from the "vid" preference, installs the refresh, scroll and item listeners,
     * and only then sends the first query.
     */
    private void initListView(){
        List<FormVehicle> formVehicles = FormVehicleDao.getInstance().getAllVehicles();
        if(formVehicles.size() == 0){
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        adapter = new BreakRuleAdapter(BreakRulesInquiryActivity.this);
        mListView.setAdapter(adapter);
        selectedMonth = TimeUtils.currentDate();
        vehicles = FormVehicleDao.getInstance().getAllVehicles();
        if(vehicles.size() > 0){
            long vid = PrefHelper.getLong("vid",0L);
            currentLpn = FormVehicleDao.getInstance().getVinByVid(vid);
            String vehName = FormVehicleDao.getInstance().getVehNameByVid(vid);
            String lpn = FormVehicleDao.getInstance().getLpnByVid(vid);
            // The label falls back to the plate number when the vehicle name is empty.
            if (vehName.isEmpty()){
                vehName = lpn;
            }
            tvLpn.setText(vehName);
        }

        vehicleId = PrefHelper.getLong("vid",0L);
        initRefreshLayout();
        mListView.setOnScrollListener(new BreakRulesScrollListener(this));
        mListView.setOnItemClickListener(new BreakRulesItemClickListener(this));

        // Runs last, so the adapter, vehicle key and listeners exist before any response arrives;
        // with the initial queryByRange it is a paged request for page 0.
        loadBreakRules(startTime, endTime);
    }



    @OnClick(R.id.ll_select_lpn)
    public void onViewClicked() {
        // Drops repeated taps on the selector, keyed by its view id.
        if (ClickUtils.isFastClick(R.id.ll_select_lpn)) {
            return;
        }
        // 没有车辆时提示先添加车辆
        if (vehicles.size() == 0) {
            toast(R.string.please_addvehicle);
        } else {
            showVehicleSelector();
        }
    }

    /**
     * Opens the shared vehicle dialog, passing the currently shown name; the choice is handled by
     * BreakRulesItemSelectListener.
     */
    private void showVehicleSelector() {
        VehicleDialogManager.getInstance().showDialog(this, tvLpn.getText().toString(),
                new BreakRulesItemSelectListener(this), "请选择车辆");
    }

    private void initRefreshLayout(){
        mRefreshLayout.setOnRefreshListener(new BreakRulesRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new BreakRulesLoadMoreListener(this));
    }


    /**
     * Builds a year-month picker that reports back through onDateSet and starts at selectedTime.
     * Its upper bound is the current time; its lower bound is the current time minus
     * TimeUtils.elapsedMillis from the start of the current year to now.
     */
    final void showMonthPicker() {
        datePicker = new TimePickerDialog.Builder().setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(false)
                .setCurrentMillseconds(selectedTime)
                .setThemeColor(getResources().getColor(R.color.second_color))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.second_color))
                .setWheelItemTextSize(12)
                .setMinMillseconds(System.currentTimeMillis() - TimeUtils.elapsedMillis(TimeUtils.currentYear()+"-01-01 00:00:00", TimeUtils.currentDateTime()))
                .setMaxMillseconds(System.currentTimeMillis()).build();
    }

    /**
     * Ends the loading state two seconds later through FinishRefreshRunnable; new Handler() binds
     * to the calling thread's looper, so this must run on a thread that has one, such as the main
     * thread.
     */
    @Override
    public void finishLoadingDelayed() {
        new Handler().postDelayed(new FinishRefreshRunnable(this), 2000);
    }

    @Override
    public void setBreakRules(ArrayList<BreakRuleForm> forms) {
        breakRules.clear();
        for (int i = 0; i < forms.size(); i++) {
            BreakRuleForm item =  new BreakRuleForm();
            item.setBreakId(forms.get(i).getBreakId());
            item.setLat(forms.get(i).getLat());
            item.setLon(forms.get(i).getLon());
            item.setBreakType(forms.get(i).getBreakType());
            item.setTime(forms.get(i).getTime());
            breakRules.add(item);
            resolveAreaName(forms, i, item);
            adapter.setRules(breakRules);
        }
        if(breakRules.size() == 0){
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 按时间范围分页查询违章数据，否则按所选月份查询
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    final void loadBreakRules(String startTime, String endTime) {
        // No request is made when no vehicle is stored, so the list keeps the state initListView
        // set.
        if (FormVehicleDao.getInstance().getAllVehicles().size() != 0) {
            if (queryByRange) {
                // Page size is fixed at 10, and a refresh always asks for page 0: isRefreshing
                // true with pageIndex 3 still sends 0.
                presenter.getPageBreakRules(
                        currentLpn,
                        startTime,
                        endTime,
                        isRefreshing ? 0 : pageIndex,
                        10,
                        firstRequest,
                        isRefreshing
                );
                // Cleared after the first send, so later pages and refreshes pass false.
                firstRequest = false;
            } else {
                // Month mode ignores the startTime and endTime arguments and sends only the first
                // seven characters of selectedMonth.
                presenter.getMonthBreakRules(currentLpn, selectedMonth.substring(0, 7));
            }
        }
    }

    @Override
    public void appendBreakRules(ArrayList<BreakRuleForm> forms) {
        // Both loading indicators are stopped first, whichever gesture triggered the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A first page that is not a refresh replaces the list; later pages add to it.
        if (pageIndex == 0 && !isRefreshing) {
            breakRules.clear();
        }
        // Refresh results are inserted one by one at index 0, which reverses their order ahead of
        // the existing rows: existing [X] with results [A, B] becomes [B, A, X].
        if (isRefreshing) {
            for (int i = 0; i < forms.size(); i++) {
                BreakRuleForm item = new BreakRuleForm();
                item.setBreakId(forms.get(i).getBreakId());
                item.setLat(forms.get(i).getLat());
                item.setLon(forms.get(i).getLon());
                item.setBreakType(forms.get(i).getBreakType());
                item.setTime(forms.get(i).getTime());
                // Unlike setBreakRules, this copies the server's area name, so a row has text
                // before its geocode lookup returns.
                item.setAreaName(forms.get(i).getAreaName());
                breakRules.add(0, item);
                resolveAreaName(forms, i, item);
            }
            adapter.setRules(breakRules);
        } else {

            for (int i = 0; i < forms.size(); i++) {
                BreakRuleForm item = new BreakRuleForm();
                item.setBreakId(forms.get(i).getBreakId());
                item.setLat(forms.get(i).getLat());
                item.setLon(forms.get(i).getLon());
                item.setBreakType(forms.get(i).getBreakType());
                item.setTime(forms.get(i).getTime());
                item.setAreaName(forms.get(i).getAreaName());
                breakRules.add(item);
                resolveAreaName(forms, i, item);
            }
            adapter.setRules(breakRules);
        }
        //处理没有更多数据的情况
        if (!hasMore) {
            // Uses the hasMore value last stored by setHasMore, so that call has to come before
            // this one for each page.
            mRefreshLayout.setNoMoreData(true);
        } else {
            mRefreshLayout.setNoMoreData(false);
        }
        if(breakRules.size() == 0){
            rlytNoMessage.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }else {
            rlytNoMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // Reset last, so the next loadBreakRules uses pageIndex again.
        isRefreshing = false;
    }


    /**
     * 根据经纬度反向地理编码获得地址
     * @param breakRuleForms 违章数据列表，提供经纬度
     * @param i 表示获得的数据在breakRuleForms中的第i位
     * @param item 保存获得地址的BreakRule
     */
    private void resolveAreaName(ArrayList<BreakRuleForm> breakRuleForms, int i, BreakRuleForm item) {
        // Coordinates go through CoordinateConverter.convert before the query point is built.
        GeoPoint geoPoint = CoordinateConverter.convert(breakRuleForms.get(i).getLat(), breakRuleForms.get(i).getLon());
        GeocodeSearch search = new GeocodeSearch(BreakRulesInquiryActivity.this);
        search.setOnGeocodeSearchListener(new GeocodeAddressListener(this, item));
        LatLonPoint point = new LatLonPoint(geoPoint.getLatitude(), geoPoint.getLongitude());
        // Searches within 200 metres of the point, taken as an autonavi coordinate; the result
        // arrives asynchronously at GeocodeAddressListener, which receives the list item itself
        // rather than an index.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200.0F, "autonavi");
        search.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Handles a month chosen in the picker: shows it in the title, keeps the millis so the next
     * picker opens there, and sends a month query straight to the presenter rather than through
     * loadBreakRules.
     */
    @Override
    public void onDateSet(TimePickerDialog picker, long millis) {
        selectedMonth = TimeUtils.formatDate(millis);
        // A formatted date of ten or more characters is cut to its first seven, the same length
        // loadBreakRules takes from selectedMonth.
        if(selectedMonth.length()>=10){
            selectedMonth = selectedMonth.substring(0,7);
        }
        mTitle.setText(selectedMonth);
        selectedTime = millis;
        presenter.getMonthBreakRules(currentLpn, selectedMonth);
    }

}
