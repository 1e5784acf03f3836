/*
 * Shows battery details for the vehicle stored under the "vid" preference. Current charge and
 * range come from intent extras. Detail figures and a mileage chart arrive later through the
 * BattDetailView callbacks from BatteryPresenter. onCreate binds views, fills in the extras,
 * creates the presenter, sets up the title and status bar, requests both loads and then configures
 * the chart. showBattDetail fills the text fields and showBattMileage replaces the chart points.
 * Tapping the score layout opens an explanatory web page in WebUrlActivity.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ClickUtils;
import app.util.PrefHelper;
import app.util.StatusBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.main.presenter.BatteryPresenter;
import com.renbenix.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.renbenix.elecvehicle.ui.vehicle.BattDetailView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenvotec.enterprisevehicle.responsebean.BattMileForm;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BattDetailActivity extends BaseMVPActivity implements BattDetailView {

    @BindView(R.id.rela_back)
    RelativeLayout mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.text_batt)
    TextView mTextBatt;             // 当前电量
    @BindView(R.id.text_endurance)
    TextView mTextEndurance;        // 续航里程
    @BindView(R.id.text_cur_batt)
    TextView mTextCurBatt;          // 当前容量
    @BindView(R.id.text_cur_circle)
    TextView mTextCircle;           // 当前循环次数
    @BindView(R.id.text_temp)
    TextView mTextTemp;             // 温度
    @BindView(R.id.text_score)
    TextView mTextScore;             // 电池评分
    @BindView(R.id.text_timelength)
    TextView mTextTimeLength;     // 检测时长
    @BindView(R.id.lineChart_batt)
    LineChart mLineChartBatt;

    /**
     * Created once in initChart and refilled by setChartData, so the colour and style set there
     * carry over to every update; cleared in onDestroy.
     */
    private LineDataSet chartDataSet;
    /**
     * Assigned in onCreate; bindPresenter returns null until then.
     */
    private BatteryPresenter presenter;

    /**
     * Puts the x axis at the bottom, starting at 0 with steps of 1 and no grid. The left y axis
     * starts at 0 with a dashed grid of 3.5-long dashes and 2-long gaps, and the right axis is
     * hidden. Builds an empty blue linear data set on the left axis. The chart gets data only in
     * setChartData and shows the no-data text until then.
     */
    private void initChart() {
        // 不显示描述
        mLineChartBatt.getDescription().setEnabled(false);
        mLineChartBatt.setNoDataText("暂无数据");
        XAxis xAxis = mLineChartBatt.getXAxis();
        // x轴设置为底部,顶部,两侧等
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f); // 最小值
        xAxis.setGranularity(1f); // 间隔
        xAxis.setTextColor(getResources().getColor(R.color.text_color_gray));
        xAxis.setDrawGridLines(false); // 设置表格内的是否显示
        YAxis yAxisLeft = mLineChartBatt.getAxisLeft();
        yAxisLeft.setAxisMinimum(0f);

        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setTextColor(getResources().getColor(R.color.text_color_gray));
        yAxisLeft.enableGridDashedLine(3.5f, 2f, 0);
        yAxisLeft.setGridColor(getResources().getColor(R.color.content_line_color));
        yAxisLeft.setGridLineWidth(0.02f);
        YAxis yAxisRight = mLineChartBatt.getAxisRight();
        yAxisRight.setEnabled(false);

        List<Entry> entryArrayList = new ArrayList<>();
        chartDataSet = new LineDataSet(entryArrayList, null);
        chartDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet.setColor(getResources().getColor(R.color.blue_line)); // 线条颜色
        chartDataSet.setDrawCircleHole(false);
        chartDataSet.setCircleColor(getResources().getColor(R.color.blue_line));
        chartDataSet.setMode(LineDataSet.Mode.LINEAR);
        LineData chartData = new LineData(chartDataSet);
    }

    /**
     * Sets the screen title from resources and makes the back area finish the activity through
     * BackClickListener.
     */
    private void initTitleAndListeners() {
        mTitle.setText(getResources().getString(R.string.activity_batt_detail));
        mButtonLeft.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Makes the status bar transparent. On API 21 and above the window must draw system bar
     * backgrounds for the navigation bar colour to take effect.
     */
    private void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.dark_blue));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        StatusBarUtils.setLightStatusBar(this, false);
    }

    /**
     * Turns each BattMileForm into a point with mileage on x and battery charge on y, e.g. mile 12
     * and battSoc 80 becomes (12, 80), then attaches the data and redraws. A null or empty list
     * returns early and leaves the chart unchanged. Needs initChart to have created chartDataSet
     * first.
     */
    private void setChartData(ArrayList<BattMileForm> ack) {
        List<Entry> entryArrayList = new ArrayList<>();
        if (ack == null || ack.size() == 0) {
            return;
        }

        for (int i = 0; i < ack.size(); i++) {
            BattMileForm bean = ack.get(i);
            Entry entry = new Entry(bean.getMile(), bean.getBattSoc());
            entryArrayList.add(entry);
        }
        chartDataSet.setValues(entryArrayList);
        LineData lineData = new LineData(chartDataSet);
        mLineChartBatt.setData(lineData);
        mLineChartBatt.invalidate();
    }

    @Override
    public void showBattDetail(GetBattDetailAckBean ack) {
        // The todaySoc cast below drops any fraction, e.g. 67.8 shows as 67.
        mTextCircle.setText(ack.getCycleCount() + "");
        mTextCurBatt.setText(((int) ack.getTodaySoc()) + "");
        // A score with no tenths is shown without decimals, e.g. 85.0 shows as 85, while 85.5
        // keeps its fraction.
        if ((ack.getScore() * 10) % 10 == 0) {
            mTextScore.setText(((int) ack.getScore()) + "");
        } else {
            mTextScore.setText(ack.getScore() + "");
        }

        mTextTemp.setText(ack.getBattTemp() + "");
        mTextTimeLength.setText(ack.getEvaTime() + "");
    }

    @Override
    public void showBattMileage(ArrayList<BattMileForm> ack) {
        setChartData(ack);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batt_detail);
        ButterKnife.bind(this);
        // Missing extras default to 0, and negative values are clamped to 0, e.g. a batSoc of -5
        // shows as 0.
        int batSoc = getIntent().getIntExtra("batSoc", 0);
        float driveRange = getIntent().getFloatExtra("driveRange", 0);
        batSoc = batSoc < 0 ? 0 : batSoc;
        driveRange = driveRange < 0 ? 0 : driveRange;
        mTextBatt.setText(String.valueOf(batSoc));
        mTextEndurance.setText(String.valueOf(driveRange));

        presenter = new BatteryPresenter(this);
        initTitleAndListeners();
        initStatusBar();
        // Both requests use the same stored vehicle id, defaulting to 0 when none was saved; their
        // results come back through showBattDetail and showBattMileage.
        presenter.loadBattDetail(PrefHelper.getLong("vid", 0L));
        presenter.loadBattMile(PrefHelper.getLong("vid", 0L));
        initChart();
    }

    @Override
    public void onDestroy() {
        // Drops the chart references after base teardown so the destroyed activity no longer holds
        // them.
        super.onDestroy();
        chartDataSet = null;
        mLineChartBatt = null;
    }

    @OnClick(R.id.layout_score)
    public void onViewClicked(View view) {
        // Repeated taps on the score layout in quick succession are ignored, keyed on the layout
        // id.
        if(ClickUtils.isFastClick(R.id.layout_score)){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, WebUrlActivity.class);
        intent.putExtra("url", "https://app-portal.example:9443/app/article?id=battInfo");
        intent.putExtra("title", "电池评分");
        startActivity(intent);
    }


}
