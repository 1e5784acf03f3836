/*
 * Replays a vehicle's past track on an AMap map. onCreate reads times, addresses and type from the
 * intent and fills the info panel. It then gets track points from a local asset JSON or from
 * TrackHistoryPresenter, page by page. Each page marked hasMore goes through TrackPointsTask and
 * comes back via MessageHandler, and pendingPages plus lastPage hold the final page back until
 * those pages are in. showTraceInfo then has refreshMap either mark a lone point or send all
 * points to LBSTraceClient, whose callbacks draw the line and size the seek bar. The replay button
 * builds a MovingPointOverlay over latLngs on first use and toggles its movement.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lib.track.data.task.TrackPointsTask;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.presenter.TrackHistoryPresenter;
import com.renbenix.elecvehicle.ui.tracks.view.HistoryTracksView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.google.gson.Gson;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.zenvotec.enterprisevehicle.responsebean.Point;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.AssetReader;
import app.util.ClickUtils;
import app.util.CoordinateConverter;
import app.util.DeviceUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;
import app.model.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹回放页面：加载历史轨迹点，在地图上绘制轨迹并支持回放。
 */

public class TraceReplyActivity extends BaseMVPActivity implements HistoryTracksView , TraceListener {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.btn_replay)
    Button replayButton;
    @BindView(R.id.process_bar)
    SeekBar mSeekBar;
    @BindView(R.id.text_time_day)
    TextView mTvTimeDay;
    @BindView(R.id.tv_start)
    TextView mStartTextView;
    @BindView(R.id.tv_end)
    TextView mEndTextView;
    @BindView(R.id.tv_mile)
    TextView mMileTextView;
    @BindView(R.id.text_speed)
    TextView mSpeedTextView;
    @BindView(R.id.text_drivetime)
    TextView mDriveTextView;
    @BindView(R.id.text_time_hour)
    TextView mTvTimeHour;
    /**
     * Assigned only on the network path in onCreate, so it stays null when points come from
     * assets.
     */
    private TrackHistoryPresenter presenter;
    private AMap aMap;
    private String startTime;
    private String endTime;
    private String startAddress;
    private String endAddress;
    /**
     * Holds only the most recent TrackPointsTask, so onDestroy can cancel only that one.
     */
    private TrackPointsTask queryTask;
    /**
     * Replaced for each intermediate page; every TrackPointsTask keeps the instance it was given.
     */
    public MessageHandler messageHandler;
    // pages handed to TrackPointsTask whose points have not arrived yet, and the final page held
    // back until they have
    private int pendingPages;
    private ArrayList<Point> lastPage;
    private int type; // 0:里程记录查看轨迹回放   1：轨迹查询轨迹回放

    /**
     * Car icon driven by movingOverlay; refreshMap destroys it before redrawing.
     */
    private Marker carMarker = null;
    /**
     * Raw server points collected across all pages, in the order their pages reach this activity;
     * queryTrace and the failure fallback both read it.
     */
    private ArrayList<Point> points = new ArrayList<>();
    /**
     * Built on the first replay press and reused by later presses.
     */
    MovingPointOverlay movingOverlay;
    /**
     * Coordinates actually drawn: the corrected trace, or converted raw points on failure;
     * showTrackOnMap replaces the list.
     */
    List<LatLng> latLngs = new ArrayList<>();
    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     *  刷新地图
     */
    private void refreshMap() {
        // aMap is only set by showTraceInfo, so an earlier call does nothing.
        if (aMap == null) return;

        // Clears earlier overlays so a redraw does not stack markers or lines.
        aMap.clear();
        if (carMarker != null){
            carMarker.destroy();
        }

        if (points.size() == 0) {
            dismissLoadingDialog();
            return;
        }else if (points.size() == 1){
            dismissLoadingDialog();
            Point point = points.get(0);
            GeoPoint geoPoint = CoordinateConverter.convert(point.getLat(), point.getLon());
            LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
            Bitmap startBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_map_start_3d);
            aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title("起点")
                    .icon(BitmapDescriptorFactory.fromBitmap(startBitmap)));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,17));
            return;
        }else {
            // Two or more points go to the correction service; the loading dialog is dismissed in
            // its callbacks.
            queryTrace();
        }
    }

    /**
     * Needs aMap set and latLngs non-empty, which btn_replay_click checks. The track is cut at the
     * index calShortestDistancePoint reports for the first point, that entry is set to the first
     * point, and the remainder is replayed over a fixed total of 10 seconds whatever its length.
     */
    final void createMovingOverlay(){
        carMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car))
                .anchor(0.5f, 0.5f));
        movingOverlay = new MovingPointOverlay(aMap, carMarker);
        LatLng drivePoint = latLngs.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngs, drivePoint);
        latLngs.set(pair.first, drivePoint);
        List<LatLng> subList = latLngs.subList(pair.first, latLngs.size());
        movingOverlay.setPoints(subList);
        movingOverlay.setTotalDuration(10);
        movingOverlay.setMoveListener(new TraceReplyMoveListener(this));
    }


    private void initViews() {
        mTitle.setText("轨迹回放");
        mButtonLeft.setOnClickListener(new TraceReplyBackListener(this));
    }

    /**
     * Runs once points holds every page. For type 1 it overwrites the header and the intent-based
     * duration from setupInfoPanel with times from the data; e.g. first GPS time 08:00:00 and last
     * 09:05:07 give 3907 s, shown as 01:05:07.
     */
    private void showTraceInfo() {
        if (type == 1 && firstGpsTime.length()>0 && lastGpsTime.length() > 0) {
            // The substrings need startTime and endTime at least 16 characters long, date first
            // and HH:mm at positions 11 to 16.
            mTvTimeDay.setText(startTime.substring(0, 10) + "  " + TimeUtils.getWeekday(TimeUtils.parseDate(startTime.substring(0, 10))));
            mTvTimeHour.setText(startTime.substring(11, 16) + " - " + endTime.substring(11, 16));

            long start = TimeUtils.toMillis(firstGpsTime);
            long end = TimeUtils.toMillis(lastGpsTime);
            // 时间计算
            long time = (end - start) / 1000;
            long minute = (time / 60) % 60;
            long hour = time / 3600;
            long second = (time % 3600) % 60;
            mDriveTextView.setText("时长:" + String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));
        }
        // The map is fetched lazily here; refreshMap and showTrackOnMap rely on this having run.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        refreshMap();
    }

    /**
     * Fills the panel before any points load. Type 0 shows the speed and mileage extras; any other
     * type shows dashes.
     */
    private void setupInfoPanel() {
        if (type == 0) {
            // 日期处理
            if(startTime.length()>=19){
                mTvTimeDay.setText(startTime.substring(0, 10) + "  " + TimeUtils.getWeekday(TimeUtils.parseDate(startTime.substring(0, 10))));
                mTvTimeHour.setText(startTime.substring(11, 16) + " - " + endTime.substring(11, 16));
            }else {
                mTvTimeDay.setText(startTime + " - " + endTime);
            }
            mStartTextView.setText(startAddress);
            mEndTextView.setText(endAddress);

            // 从历史记录页面传递的参数
            String speed = getIntent().getStringExtra("speed");
            String mile = getIntent().getStringExtra("mile");
            mSpeedTextView.setText(speed + "km/h");
            mMileTextView.setText(mile + "km");
        }else {
            mTvTimeDay.setText(startTime.substring(0, 10) + "  " + TimeUtils.getWeekday(TimeUtils.parseDate(startTime.substring(0, 10))));
            mTvTimeHour.setText(startTime.substring(11, 16) + " - " + endTime.substring(11, 16));

            mSpeedTextView.setText("-");
            mMileTextView.setText("-");
        }

        // 时间处理
        int allSecond = getIntent().getIntExtra("time", 0);
        int minute = (allSecond / 60) % 60;
        int hour = allSecond / 3600;
        int second = (allSecond % 3600) % 60;
        mDriveTextView.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));

        mSeekBar.setEnabled(true);
        mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_horizontal));
        mSeekBar.setOnSeekBarChangeListener(new TraceReplySeekBarListener(this));
    }

    /**
     *  构建地图并且设置其中的一些属性
     */
    int pointCount;
    private void setupMapSettings() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        pointCount = latLngs.size();
        mSeekBar.setMax(pointCount);
        mSeekBar.setProgress(pointCount);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }


    @OnClick({R.id.btn_replay})
    void btn_replay_click(View view) {
        if (ClickUtils.isFastClick(R.id.btn_replay)) return;

        // aMap is null until points have loaded, so the button does nothing before then.
        if (aMap == null ) return;
        // The button label doubles as play state: "回放" means idle or paused, any other label means
        // playing.
        if (replayButton.getText().toString().trim().equals("回放")) {
            if (latLngs != null && latLngs.size() > 0) {
                if (movingOverlay == null) {
                    createMovingOverlay();
                }
                // The seek bar is locked while the car moves.
                mSeekBar.setEnabled(false);
                movingOverlay.startSmoothMove();
                replayButton.setText("暂停");
                replayButton.setBackgroundResource(R.drawable.icon_alarm_query);
            }
        } else {
            replayButton.setText("回放");
            replayButton.setBackgroundResource(R.drawable.icon_alarm_inquery);
            // Stopping keeps the overlay, so the next press resumes through startSmoothMove
            // instead of rebuilding.
            if (movingOverlay != null) {
                movingOverlay.stopMove();
            }
        }
    }
    /**
     *  将轨迹点交给轨迹纠偏服务处理，结果通过 TraceListener 回调返回
     */
    LBSTraceClient traceClient = null;
    private void queryTrace(){
        if (traceClient == null) {
            traceClient = LBSTraceClient.getInstance(this);
        }
        List<TraceLocation> traceLocationList = new ArrayList<>();
        for (Point point : points) {
            TraceLocation traceLocation = new TraceLocation(point.getLat(), point.getLon(), point.getSpeed()/3.6f , point.getDirection(), TimeUtils.toMillis(point.getGpsTime()));
            traceLocationList.add(traceLocation);
        }
        traceClient.queryProcessedTrace(0,traceLocationList,2, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oil_manage_trace_replay_activity);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        startTime = intent.getStringExtra("extraStartTime");
        endTime = intent.getStringExtra("extraEndTime");
        startAddress = intent.getStringExtra("extraStartAddress");
        endAddress = intent.getStringExtra("extraEndAddress");
        if (startAddress == null) {
            startAddress = "";
        }
        if (endAddress == null) {
            endAddress = "";
        }
        type = getIntent().getIntExtra("type", 0);

        // The MapView must receive its lifecycle calls, starting here, before the map is used.
        mapView.onCreate(savedInstanceState);
        initViews();
        setupInfoPanel();

        // 演示环境读取本地 assets 中的轨迹数据
        if (PrefHelper.getBoolean("virtual_tours")) {
            String assets_path = "0.json";
            if (getIntent().getIntExtra("position", 0) != 0) {
                assets_path = "1.json";
            }
            String json = AssetReader.readAsset(this, assets_path);
            Gson gson = new Gson();
            GetHistoryTracksBean results = gson.fromJson(json, GetHistoryTracksBean.class);
            showHistoryTracks(results);
        } else {
            presenter = new TrackHistoryPresenter(this);
            showLoadingDialog("正在请求数据");
            // The vehicle id comes from the intent, falling back to the stored "vid" and then 0;
            // every follow-up page request repeats the trailing 0 and 2000.
            presenter.loadHistoryTracks(getIntent().getLongExtra("vid", PrefHelper.getLong("vid", 0L)), startTime, endTime, 0, 2000);
        }
    }
    @Override
    public void onDestroy() {
        // Stops the latest point task and any running replay along with the map.
        super.onDestroy();
        mapView.onDestroy();
        if (queryTask != null) {
            queryTask.cancel(true);
        }
        if (movingOverlay != null) {
            movingOverlay.stopMove();
        }
    }
    @Override
    public void onFinished(int status, List<LatLng> list, int distance, int watingTime) {
        dismissLoadingDialog();
        showTrackOnMap(list);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestFailed(int i, String s) {
        dismissLoadingDialog();
        List<LatLng> latLngs = new ArrayList<>();
        for (int j = 0 ; j < points.size() ; j++) {
            Point point = points.get(j);
            GeoPoint geoPoint = CoordinateConverter.convert(point.getLat(), point.getLon());
            LatLng latLng =new LatLng(geoPoint.getLatitude() , geoPoint.getLongitude());
            latLngs.add(latLng);
        }
        showTrackOnMap(latLngs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Expects at least one point. Stores the list first, because setupMapSettings sizes the seek
     * bar from it.
     */
    private void showTrackOnMap(List<LatLng> latLngs){
        if (latLngs == null) return;

        this.latLngs = latLngs;
        setupMapSettings();
        Bitmap startBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_map_start_3d);
        aMap.addMarker(new MarkerOptions()
                .position(latLngs.get(0))
                .title("起点")
                .icon(BitmapDescriptorFactory.fromBitmap(startBitmap)));
        // 绘制轨迹
        if (latLngs.size() >= 1) {
            PolylineOptions polylineOptions = buildPolylineOptions(latLngs);
            polylineOptions.addAll(latLngs);
            aMap.addPolyline(polylineOptions);
        }
        Bitmap endBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_map_end_3d);
        aMap.addMarker(new MarkerOptions()
                .position(latLngs.get(latLngs.size() - 1))
                .title("终点")
                .icon(BitmapDescriptorFactory.fromBitmap(endBitmap)));
        // Fits the camera to every drawn point with 100 px padding.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            boundsBuilder.include(latLngs.get(i));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
    }

    /**
     * Returns atan2(lon difference, start lat minus target lat) in degrees, or 0 if either point
     * is null; a target due east gives 90, a target due north gives 180.
     */
    final float calcBearing(LatLng startPt , LatLng targetPt){
        float bearing = 0;
        if (startPt == null || targetPt == null) return bearing ;

        bearing = (float) (Math.atan2(targetPt.longitude - startPt.longitude, startPt.latitude - targetPt.latitude) / Math.PI * 180);
        return bearing;
    }

    /**
     * 处理分页返回的历史轨迹点，还有更多数据时继续请求
     */
    String firstGpsTime = "";
    String lastGpsTime = "";
    @Override
    public void showHistoryTracks(GetHistoryTracksBean results) {
        ArrayList<Point> trackPoints = results.getItemList();
        // Any empty page, including a follow-up, ends loading here with a toast.
        if (trackPoints.size() == 0) {
            dismissLoadingDialog();
            toast("没有轨迹点数据");
            return;
        }
        // Set from the first page only. Pages handed to TrackPointsTask reach points only
        // later, through MessageHandler.
        if (firstGpsTime.length() == 0){
            firstGpsTime = trackPoints.get(0).getGpsTime();
        }
        // 需要进行轨迹点的处理。
        if (results.isHasMore()) {
            // Intermediate pages go to TrackPointsTask. The next request resumes from the page's
            // last time; startTime keeps the real start time.
            messageHandler = new MessageHandler();
            queryTask = new TrackPointsTask(this, messageHandler, trackPoints);
            queryTask.execute();
            pendingPages++;
            String lastTime = results.getLastTime();
            presenter.loadHistoryTracks(getIntent().getLongExtra("vid", PrefHelper.getLong("vid", 0L)), lastTime, endTime, 0, 2000);
        } else {
            // 更新
            if (trackPoints.size() > 0) {
                // Only the final page sets lastGpsTime. It is added after the earlier pages, and
                // showTraceInfo then draws everything collected.
                lastGpsTime = trackPoints.get(trackPoints.size() - 1).getGpsTime();
            }
            if (pendingPages > 0) {
                lastPage = trackPoints;
                return;
            }
            // Reached for a single-page result, or when every handed-off page has already landed.
            points.addAll(trackPoints);
            if (points.size()>0){
                showTraceInfo();
            }
        }
    }

    /**
     * 构建使用纹理绘制的轨迹线样式
     */
    public PolylineOptions buildPolylineOptions(List<LatLng> latLngs){
        List<BitmapDescriptor> types = new ArrayList<>();
        types.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr_night));
        PolylineOptions polylineOptions = new PolylineOptions();
        ArgbEvaluator evaluator = new ArgbEvaluator();

        int startColor = Color.parseColor("#A5EF28");
        int endColor 	= Color.parseColor("#00B6E7");

        polylineOptions.setUseTexture(true);
        polylineOptions.width(DeviceUtils.dpToPx(12));
        polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_alr_night));
        return  polylineOptions ;
    }

    /**
     * Created in showHistoryTracks on the UI thread, so handleMessage runs there. A message with
     * what 0 carries one page of points and counts down pendingPages.
     */
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                List<Point> pointList = (List<Point>) msg.obj;
                points.addAll(pointList);
                // If the final page has not arrived when the count hits zero, lastPage is null and
                // showHistoryTracks draws once it comes.
                if (--pendingPages == 0 && lastPage != null) {
                    points.addAll(lastPage);
                    showTraceInfo();
                }
            }
        }
    }

    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {

    }
}
