/*
 * Shows a vehicle's riding statistics by day, week or month as a horizontally scrolling bar chart,
 * with a detail panel for one chosen bar. onCreate resolves the vehicle id, binds the views and
 * builds one chart helper per period. It then either draws built-in sample data, when the
 * virtual_tours preference is set, or asks RidingStatsPresenter to load statistics for the current
 * period. Tab taps change the shared period field and repeat that choice. showStatistics fills the
 * totals and reveals only the chart for the current period, renderChart feeds that chart and
 * installs a tap listener, and showDetail fills the panel for one entry. The period field, the
 * forms list and the three per-period selected indices are state shared by all of these steps.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.presenter.RidingStatsPresenter;
import com.renbenix.elecvehicle.ui.tracks.view.RidingStatisticsView;
import com.renbenix.framework.view.BarChartHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.zenvotec.enterprisevehicle.responsebean.RidingStatisticsForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.NumberUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RidingStatisticsView, whose showStatistics draws one statistics bean, and is passed
 * to RidingStatsPresenter as that view.
 */
public class RideCountActivity extends BaseMVPActivity implements RidingStatisticsView {

    @BindView(R.id.tv_account_distance)
    TextView mTvAccountDistance;
    @BindView(R.id.tv_day_num)
    TextView mTvDayNum;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_day_line)
    TextView mTvDayLine;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_week_line)
    TextView mTvWeekLine;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_month_line)
    TextView mTvMonthLine;
    @BindView(R.id.tv_time)
    TextView mTvDate;
    @BindView(R.id.tv_highest_speed)
    TextView mTvHighestSpeed;
    @BindView(R.id.tv_ride_distance)
    TextView mTvRideDistance;
    @BindView(R.id.tv_ride_time_hour)
    TextView mTvRideTimeHour;
    @BindView(R.id.tv_ride_time_minu)
    TextView mTvRideTimeMinu;
    @BindView(R.id.tv_ride_time_sec)
    TextView mTvRideTimeSec;
    @BindView(R.id.tv_ride_average_speed)
    TextView mTvAverSpeed;
    @BindView(R.id.barchart_day)
    BarChart mBarchartDay;
    @BindView(R.id.barchart_week)
    BarChart mBarchartWeek;
    @BindView(R.id.barchart_month)
    BarChart mBarchartMonth;

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;


    // 1 = day, 2 = week, 3 = month
    byte period = 1;
    /**
     * Passed unchanged as the last argument of every loadRidingStatistics request; nothing in this
     * class changes it.
     */
    private int count = 12;
    /**
     * 0 means no id was found; onCreate tries the intent extra first and the stored preference
     * second.
     */
    private long vehicleId = 0L;

    private RidingStatsPresenter presenter;

    /**
     * One helper per chart, created in initCharts; renderChart hands data to the helper whose
     * chart matches the current period.
     */
    private BarChartHelper dayChart;
    private BarChartHelper weekChart;
    private BarChartHelper monthChart;

    /**
     * Entry list of the bean most recently rendered with data. The tap listener indexes it with
     * the tapped bar's x value, which equals the list position because renderChart uses the loop
     * index as x.
     */
    ArrayList<RidingStatisticsForm> forms;
    /**
     * Last tapped bar for each period, kept across tab switches; renderChart reads 0 as meaning
     * nothing has been chosen yet for that period.
     */
    int dayIndex;
    int weekIndex;
    int monthIndex;

    /**
     * Sample beans filled by loadMockData and drawn instead of presenter results when the
     * virtual_tours preference is true.
     */
    private GetRidingStatisticsAckBean dayStats;
    private GetRidingStatisticsAckBean weekStats;
    private GetRidingStatisticsAckBean monthStats;

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_account);

        // getLongExtra returns the 0 default when the intent has no "vid" extra, and that 0
        // triggers the fallback to the preference stored under the same key.
        vehicleId = this.getIntent().getLongExtra("vid", 0L);
        if(vehicleId==0L){
            vehicleId = PrefHelper.getLong("vid", 0L); //获取当前车辆id
        }

        // Must follow setContentView so the views exist, and must precede initTitleBar and initUi,
        // which use the bound fields.
        ButterKnife.bind(this);
        presenter = new RidingStatsPresenter(this);
        initTitleBar();
        initUi();


        // Runs whether or not the virtual preference is set, so dayStats is non-null for the
        // branch just below and the week and month beans are ready for later tab taps.
        loadMockData();

        // The first draw always uses period 1, the field's initial value, whether it comes from
        // the sample bean or from the presenter request.
        if (PrefHelper.getBoolean("virtual_tours")) {
            showStatistics(dayStats);
        } else {
            //如果不是虚拟车辆，则获取真实统计数据
            presenter.loadRidingStatistics(vehicleId, period, count);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A navigation bar color only takes effect when the window draws the system bar
            // backgrounds, so the flag is added before setNavigationBarColor.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.dark_blue));
        }
    }


    private void initTitleBar() {
        mTitle.setText(getResources().getString(R.string.ride_account));
        mButtonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initUi() {
        initCharts();
    }

    /**
     * Each chart shows the no-data text set here until it first receives data; because renderChart
     * skips empty lists, a period whose bean has no entries keeps showing that text.
     */
    private void initCharts() {
        dayChart = new BarChartHelper(this, mBarchartDay);
        weekChart = new BarChartHelper(this, mBarchartWeek);
        monthChart = new BarChartHelper(this, mBarchartMonth);

        mBarchartDay.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBarchartWeek.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBarchartMonth.setBackgroundColor(getResources().getColor(R.color.transparent));

        mBarchartDay.setNoDataText("暂无数据");
        mBarchartWeek.setNoDataText("暂无数据");
        mBarchartMonth.setNoDataText("暂无数据");
    }

    /**
     * Each branch returns early when its period is already current, so tapping the active tab
     * neither restyles the tabs nor triggers another load or draw.
     */
    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                if (period == 1) return;
                period = 1;

                //tab栏切换处理
                mTvDay.setTextColor(getResources().getColor(R.color.white));
                mTvWeek.setTextColor(getResources().getColor(R.color.white));
                mTvMonth.setTextColor(getResources().getColor(R.color.white));

                mTvDayLine.setBackgroundColor(getResources().getColor(R.color.white));
                mTvWeekLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                // In virtual mode the sample bean for the new period is drawn; otherwise a new
                // request goes out for the same vehicle and count with the updated period.
                if (PrefHelper.getBoolean("virtual_tours")) {
                    showStatistics(dayStats);
                } else {
                    //如果不是虚拟车辆，则获取真实统计数据
                    presenter.loadRidingStatistics(vehicleId, period, count);
                }
                break;
            case R.id.tv_week:
                if (period == 2) return;
                period = 2;

                //tab栏切换处理
                mTvDay.setTextColor(getResources().getColor(R.color.white));
                mTvWeek.setTextColor(getResources().getColor(R.color.white));
                mTvMonth.setTextColor(getResources().getColor(R.color.white));

                mTvDayLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvWeekLine.setBackgroundColor(getResources().getColor(R.color.white));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                if (PrefHelper.getBoolean("virtual_tours")) {
                    showStatistics(weekStats);
                } else {
                    //如果不是虚拟车辆，则获取真实统计数据
                    presenter.loadRidingStatistics(vehicleId, period, count);
                }
                break;
            case R.id.tv_month:
                if (period == 3) return;
                period = 3;

                //tab栏切换处理
                mTvDay.setTextColor(getResources().getColor(R.color.white));
                mTvWeek.setTextColor(getResources().getColor(R.color.white));
                mTvMonth.setTextColor(getResources().getColor(R.color.white));

                mTvDayLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvWeekLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.white));
                if (PrefHelper.getBoolean("virtual_tours")) {
                    showStatistics(monthStats);
                } else {
                    //如果不是虚拟车辆，则获取真实统计数据
                    presenter.loadRidingStatistics(vehicleId, period, count);
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void showStatistics(GetRidingStatisticsAckBean ackBean) {
        mTvAccountDistance.setText(String.valueOf(NumberUtils.divideScaled(ackBean.getMile(), 1.0, 1)));
        mTvDayNum.setText(String.valueOf(ackBean.getTotalDay()));
        if (period == 1) {
            mBarchartDay.setVisibility(View.VISIBLE);
            mBarchartWeek.setVisibility(View.GONE);
            mBarchartMonth.setVisibility(View.GONE);
            renderChart(ackBean, mBarchartDay);
        } else if (period == 2) {
            mBarchartDay.setVisibility(View.GONE);
            mBarchartWeek.setVisibility(View.VISIBLE);
            mBarchartMonth.setVisibility(View.GONE);
            renderChart(ackBean, mBarchartWeek);
        } else {
            mBarchartDay.setVisibility(View.GONE);
            mBarchartWeek.setVisibility(View.GONE);
            mBarchartMonth.setVisibility(View.VISIBLE);
            renderChart(ackBean, mBarchartMonth);
        }
        ackBean.getMile();
    }

    /**
     * Fills barChart from the bean's entry list, styles it, chooses the entry for the detail panel
     * and installs the tap listener. An empty list skips all of this, so the chart keeps its
     * earlier content or its no-data text, and forms is left unchanged.
     */
    private void renderChart(GetRidingStatisticsAckBean ackBean, BarChart barChart) {
        if (ackBean.getDataLst().size() > 0) {
            forms = ackBean.getDataLst();
            ArrayList<Float> position = new ArrayList<>();
            ArrayList<String> bottomLabels = new ArrayList<String>();
            List<Float> y = new ArrayList<Float>();
            for (int i = 0; i < ackBean.getDataLst().size(); i++) {
                RidingStatisticsForm dto = ackBean.getDataLst().get(i);
                // The x positions are the list indices 0 to n-1; the stored selection indices and
                // the tap listener rely on this to address forms directly.
                position.add((float) i);
                if (period == 1 || period == 2) {
                    // Day and week labels drop the first five characters, the year and its dash,
                    // so a yyyy-MM-dd date is labelled MM-dd; strings shorter than five characters
                    // are used whole. Month labels keep the full text.
                    if (dto.getDate().length() >= 5) {
                        bottomLabels.add(dto.getDate().substring(5));
                    } else {
                        bottomLabels.add(dto.getDate());
                    }
                } else {
                    bottomLabels.add(dto.getDate());
                }

                y.add((float) NumberUtils.divideScaled(dto.getMile(), 1.0, 1));
            }
            // The data goes to the helper for the current period, while the styling below goes to
            // the barChart argument; showStatistics passes the chart that matches period in every
            // branch, so the helper and the styled chart are the same chart.
            if (period == 1) {
                dayChart.setSingleBarData(bottomLabels, position, y, "", getResources().getColor(R.color.bar_selected));
            } else if (period == 2) {
                weekChart.setSingleBarData(bottomLabels, position, y, "", getResources().getColor(R.color.bar_selected));
            } else {
                monthChart.setSingleBarData(bottomLabels, position, y, "", getResources().getColor(R.color.bar_selected));
            }

            Description description = new Description();
            description.setPosition(400f, 50f);
            description.setTextSize(12f);
            // The empty text keeps the chart's default description label from appearing.
            description.setText("");
            description.setTextColor(getResources().getColor(R.color.text_color_gray));
            barChart.setDescription(description);
            // Pinch scaling is turned off and the right axis is hidden, leaving only the left axis
            // scale.
            barChart.setScaleEnabled(false);

            barChart.getAxisRight().setEnabled(false);
            // Nothing selected yet for this period: jump to and show the latest entry
            if ((period == 1 && dayIndex == 0) || (period == 2 &&
                    weekIndex == 0) || (period == 3 && monthIndex == 0)) {
                // Scrolls so the last x index is in view, and the detail panel shows that same
                // last entry.
                barChart.moveViewToX(forms.size() - 1);
                showDetail(ackBean.getDataLst().get(ackBean.getDataLst().size() - 1));
            } else {
                // A nonzero stored index picks that position from the new bean's list; the index
                // was recorded against whichever list was rendered earlier for this period.
                RidingStatisticsForm form = period == 1 ? ackBean.getDataLst().get(dayIndex) :
                        period == 2 ? ackBean.getDataLst().get(weekIndex) : ackBean.getDataLst().get(monthIndex);
                showDetail(form);
            }

            // At most six bars fit on screen at once, so longer lists scroll horizontally; with 12
            // entries, half of them are visible.
            barChart.setVisibleXRangeMaximum(6f);

            barChart.setHighlightFullBarEnabled(true);
            barChart.setDrawValueAboveBar(true);

            // A new listener replaces the old one on every render. It stores the tapped x in the
            // index for the period current at tap time and shows that entry from forms.
            // onNothingSelected does nothing, so the panel keeps the last shown entry.
            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (period == 1) {
                        dayIndex = (int) e.getX();
                    } else if (period == 2) {
                        weekIndex = (int) e.getX();
                    } else {
                        monthIndex = (int) e.getX();
                    }
                    RidingStatisticsForm form = forms.get((int) e.getX());
                    showDetail(form);
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // notifyDataSetChanged makes the chart recompute its bounds from the new data, and
            // invalidate then redraws it.
            barChart.notifyDataSetChanged();
            barChart.invalidate();
        }
    }

    /**
     * Fills the detail panel for one entry: the date line, maximum speed, distance, driving time
     * split into parts, and average speed.
     */
    private void showDetail(RidingStatisticsForm form) {
        if (period == 2) {
            // A week is shown as the year and then a range running from the start date's month-day
            // to the month-day of the date returned by shiftDate(start, 6). Both dates are cut
            // with substring, so each must be at least five characters long.
            String endDay = TimeUtils.shiftDate(form.getDate(), 6);
            mTvDate.setText(form.getDate().substring(0, 4) + "(" + form.getDate().substring(5) + "~" + endDay.substring(5) + ")");

        } else {
            mTvDate.setText(form.getDate());
        }
        mTvHighestSpeed.setText(String.valueOf(NumberUtils.divideScaled(form.getMaxSpeed(), 1.0, 1)));
        mTvRideDistance.setText(String.valueOf(NumberUtils.divideScaled(form.getMile(), 1.0, 1)));
        // splitDuration must return at least three strings, which are read in order as hours,
        // minutes and seconds.
        ArrayList<String> timelst = TimeUtils.splitDuration(form.getDrivingTime());
        mTvRideTimeHour.setText(String.valueOf(timelst.get(0)));
        mTvRideTimeMinu.setText(String.valueOf(timelst.get(1)));
        mTvRideTimeSec.setText(String.valueOf(timelst.get(2)));
        // driving time in seconds converted to hours
        double averHour = NumberUtils.divideScaled(NumberUtils.divideScaled(form.getDrivingTime(), 60.0, 3), 60.0, 3);
        // A zero hour value, for example from a driving time of 0, would be a division by zero, so
        // the field shows 0.0 instead.
        if (averHour != 0) {
            String aver = String.valueOf(NumberUtils.divideScaled(form.getMile(),
                    averHour, 1));
            // The text is limited to its first four characters; 22.5 is already four characters
            // and stays whole.
            if (aver.length() > 4) {
                aver = aver.substring(0, 4);
            }
            mTvAverSpeed.setText(aver);
        } else {
            mTvAverSpeed.setText("0.0");
        }
    }

    //虚拟数据
    private void loadMockData() {
        dayStats = new GetRidingStatisticsAckBean();
        ArrayList<RidingStatisticsForm> dayLst = new ArrayList<>();
        RidingStatisticsForm form = new RidingStatisticsForm();
        form.setMile(3.2f);
        form.setDate("2020-11-01");
        form.setDrivingTime(600);
        form.setMaxSpeed(25.2f);
        dayLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(7.5f);
        form.setDate("2020-11-02");
        form.setDrivingTime(1305);
        form.setMaxSpeed(27.2f);
        dayLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(7.0f);
        form.setDate("2020-11-03");
        form.setDrivingTime(1245);
        form.setMaxSpeed(38.2f);
        dayLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(8.3f);
        form.setDate("2020-11-04");
        form.setDrivingTime(1423);
        form.setMaxSpeed(39.2f);
        dayLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(9.9f);
        form.setDate("2020-11-05");
        form.setDrivingTime(1545);
        form.setMaxSpeed(30.2f);
        dayLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(3.6f);
        form.setDate("2020-11-06");
        form.setDrivingTime(702);
        form.setMaxSpeed(25.2f);
        dayLst.add(form);
        dayStats.setDataLst(dayLst);
        dayStats.setMile(836.3f);
        dayStats.setTotalDay(156);

        weekStats = new GetRidingStatisticsAckBean();
        ArrayList<RidingStatisticsForm> weekLst = new ArrayList<>();
        form = new RidingStatisticsForm();
        form.setMile(45.0f);
        form.setDate("2020-09-28");
        form.setDrivingTime(7200);
        form.setMaxSpeed(35.2f);
        weekLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(55.3f);
        form.setDate("2020-10-05");
        form.setDrivingTime(8345);
        form.setMaxSpeed(33.2f);
        weekLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(39.3f);
        form.setDate("2020-10-12");
        form.setDrivingTime(6750);
        form.setMaxSpeed(29.2f);
        weekLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(28.2f);
        form.setDate("2020-10-19");
        form.setDrivingTime(5420);
        form.setMaxSpeed(28.2f);
        weekLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(51.5f);
        form.setDate("2020-10-26");
        form.setDrivingTime(8120);
        form.setMaxSpeed(35.2f);
        weekLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(36.3f);
        form.setDate("2020-11-02");
        form.setDrivingTime(6820);
        form.setMaxSpeed(39.2f);
        weekLst.add(form);
        weekStats.setDataLst(weekLst);
        weekStats.setMile(836.3f);
        weekStats.setTotalDay(156);

        monthStats = new GetRidingStatisticsAckBean();
        ArrayList<RidingStatisticsForm> monthLst = new ArrayList<>();
        form = new RidingStatisticsForm();
        form.setMile(102.0f);
        form.setDate("2020-06");
        form.setDrivingTime(12145);
        form.setMaxSpeed(33.1f);
        monthLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(160.0f);
        form.setDate("2020-07");
        form.setDrivingTime(14941);
        form.setMaxSpeed(37.5f);
        monthLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(145.0f);
        form.setDate("2020-08");
        form.setDrivingTime(14914);
        form.setMaxSpeed(39.0f);
        monthLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(170.0f);
        form.setDate("2020-09");
        form.setDrivingTime(15941);
        form.setMaxSpeed(38.7f);
        monthLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(223.0f);
        form.setDate("2020-10");
        form.setDrivingTime(26760);
        form.setMaxSpeed(40.5f);
        monthLst.add(form);

        form = new RidingStatisticsForm();
        form.setMile(36.3f);
        form.setDate("2020-11");
        form.setDrivingTime(6820);
        form.setMaxSpeed(39.2f);
        monthLst.add(form);
        monthStats.setDataLst(monthLst);
        monthStats.setMile(836.3f);
        monthStats.setTotalDay(156);
    }
}
