/*
 * Shows a vehicle's position on an AMap map and animates its live track. onCreate binds the views,
 * configures the map and asks the presenter for the last position. The first showLastPos call
 * draws the vehicle marker, the distance to the phone and a reverse-geocoded address. Later calls
 * redraw the distance and, when the GPS time changes, pass one point to drawTrack, which animates
 * the car from where the previous animation ended. Two DelayedAction timers run a short refresh
 * and a 65-second timeout through listener classes, and onDestroy cancels both.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.api.VehicleControlApi;
import com.renbenix.elecvehicle.ui.presenter.TrackPresenter;
import com.renbenix.elecvehicle.ui.tracks.view.LastPosView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.Point;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;

import app.crash.Logger;
import app.timer.DelayedAction;
import app.util.ClickUtils;
import app.util.CryptoUtil;
import app.util.NumberUtils;
import app.util.PermissionUtils;
import app.util.PrefHelper;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CarTrackNewActivity extends BaseMVPActivity implements LastPosView, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.text_distance)
    TextView mTextViewDistance;
    @BindView(R.id.text_address)
    TextView mTextViewAddress;
    /**
     * Created in onCreate and handed to the base activity through bindPresenter.
     */
    TrackPresenter presenter;
    private AMap aMap;
    private Marker previousCarMarker = null;
    /**
     * Marker at the first vehicle position: refreshCarPosition places it with a car icon, and the
     * first drawTrack replaces it with a start-point icon.
     */
    private Marker originMarker = null;
    /**
     * Vehicle position from the latest showLastPos; a 0 in either coordinate means no vehicle
     * position is known.
     */
    private double longitude;
    private double latitude;
    /**
     * Phone position, read again from PrefHelper on every refresh.
     */
    private int gpsLon;
    private int gpsLat;
    /**
     * Camera zoom: refreshCarPosition derives it from the vehicle-to-phone distance, and the
     * location button forces it to 18.
     */
    private int zoomLevel = 13;
    /**
     * Index 0 holds the vehicle position, or the phone position when the vehicle's is unknown;
     * index 1 holds the phone position used for the distance.
     */
    private ArrayList<LatLng> pathPoints = new ArrayList<>();
    private GeocodeSearch geocodeSearch;
    /**
     * True until the first showLastPos, which then draws the full map instead of updating it.
     */
    private boolean firstLoad;

    /**
     * An alpha of 52 out of 255 makes the location accuracy circle translucent.
     */
    private static final int strokeColor = Color.argb(52, 49, 168, 217);
    private static final int radiusFillColor = Color.argb(52, 49, 168, 217);

    /**
     * Falls back to the "vid" preference when the intent carries 0 or has no such extra.
     */
    long vehicleId;
    LatLng originPoint;
    /**
     * Start point of the track: the first vehicle position, or the first track point if no vehicle
     * position was known.
     */
    private double originLng;
    private double originLat;
    /**
     * Set by initMap so that the first non-empty drawTrack places the start marker exactly once.
     */
    private boolean pendingStart;
    /**
     * End point of the previous animation; each new batch is prepended with it so the car
     * continues from there without a jump.
     */
    private LatLng lastLatLng;
    Marker carMarker;
    public Handler handler = new Handler();
    /**
     * Points for the next drawTrack; showPoints replaces the list, and showLastPos resets it to a
     * single point.
     */
    private ArrayList<Point> trackPoints = new ArrayList<>();
    Polyline routeLine;
    MovingPointOverlay movingOverlay;
    /**
     * Once true, the location button no longer moves the camera.
     */
    boolean overlayStarted;
    /**
     * GPS time of the last position used; an unchanged time means the vehicle has not reported a
     * new fix.
     */
    private String lastGpsTime = "";
    DelayedAction refreshTimer;
    DelayedAction timeoutTimer;
    private final int durationSeconds = 2;        // 每个间隔移动时间
    /**
     * 30 * 2 + 5 gives 65 seconds before the timeout listener fires.
     */
    private final int timeoutSeconds = 30 * 2 + 5;    // 超时时间

    /**
     * Checks fine location permission, then coarse, then the "gpsstatus" preference, and toasts on
     * the first failure; true means the phone position can't be used.
     */
    private boolean checkLocationError() {
        if (!PermissionUtils.hasPermission(CrmApplication.getApp(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            toast("您还没有授权“定位”权限，请在“设置”中开启");
            return true;
        }
        if (!PermissionUtils.hasPermission(CrmApplication.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            toast("您还没有授权“定位”权限，请在“设置”中开启");
            return true;
        }
        if (PrefHelper.getInt("gpsstatus", 0) == 0) {
            toast("获取位置失败，请确认定位开关和网络已开启，请重试");
            return true;
        }
        return false;
    }

    /**
     * Runs the same checks as checkLocationError without toasts, for the refresh paths that write
     * their own message into the distance text.
     */
    private boolean isLocationUnavailable() {
        if (!PermissionUtils.hasPermission(CrmApplication.getApp(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }
        if (!PermissionUtils.hasPermission(CrmApplication.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return true;
        }
        return PrefHelper.getInt("gpsstatus", 0) == 0;
    }

    /**
     * The aMap null check applies the map settings only once; after that the method warns about
     * location, arms pendingStart and resolves vehicleId.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            if (aMap != null) {
                aMap.getUiSettings().setZoomControlsEnabled(false);
                aMap.getUiSettings().setScaleControlsEnabled(true);
                aMap.getUiSettings().setZoomInByScreenCenter(true);
                aMap.getUiSettings().setGestureScaleByMapCenter(true);
                aMap.getUiSettings().setRotateGesturesEnabled(false);
                aMap.getUiSettings().setTiltGesturesEnabled(false);  // 禁止show 3D maps by tilting the map with two fingers.
                aMap.getUiSettings().setMyLocationButtonEnabled(false);
                aMap.setMyLocationEnabled(true);
                initLocationStyle();
            }
        }

        // The result is ignored: a missing location only produces a toast here, and the map still
        // loads.
        checkLocationError();

        pendingStart = true;
        vehicleId = getIntent().getLongExtra("vid", 0L);
        if (vehicleId == 0) {
            vehicleId = PrefHelper.getLong("vid", 0L);
        }
    }

    /**
     * Schedules CarTrackStopDialogListener once, after 65 s; the timer is kept in timeoutTimer so
     * onDestroy can cancel it.
     */
    final void startTimeoutTimer() {
        timeoutTimer = new DelayedAction(new CarTrackStopDialogListener(this));
        timeoutTimer.schedule(timeoutSeconds * 1000);
    }

    /**
     * Schedules CarTrackPeriodListener after 2 s, the same length as one smooth-move animation;
     * onDestroy cancels only the timer currently held in refreshTimer.
     */
    final void startRefreshTimer() {
        refreshTimer = new DelayedAction(new CarTrackPeriodListener(this));
        refreshTimer.schedule(durationSeconds * 1000);
    }

    private void initTitle() {
        mTitle.setText("车辆追踪");
        mButtonLeft.setOnClickListener(new CarTrackBackListener(this));
    }

    /**
     * Confirm goes to CarTrackStartDialogListener and cancel goes to CarTrackCloseListener; the
     * back key and outside touches are disabled, so the user must choose a button.
     */
    private void showStartDialog() {
        MessageDialog dialog = new MessageDialog(this, new CarTrackStartDialogListener(this), new CarTrackCloseListener(this), "追踪时长为1分钟，是否开启实时追踪？注意：由于查询频率提高，需要多消耗流量");
        dialog.show();
        dialog.setConfirmText(R.string.confirm);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows a loading dialog and sends control command (100, 1) for vehicleId with the encrypted
     * "second_name" preference; CarTrackStartConsumer handles success and CarTrackErrorConsumer
     * handles failure.
     */
    final void loadLastPosition() {
        showLoadingDialog("");
        VehicleControlApi.getInstance().sendControl(vehicleId, 100, 1, CryptoUtil.encrypt(PrefHelper.getString("second_name"), CryptoUtil.getKey(), 2))
                .subscribe(new CarTrackStartConsumer(this),
                        new CarTrackErrorConsumer(this));
    }

    /**
     * Full redraw for the first position: clears the map and pathPoints, places a car marker at
     * the vehicle, sets the zoom and distance text from the phone position, and reverse-geocodes
     * the vehicle.
     */
    private void refreshCarPosition() {
        gpsLon = PrefHelper.getInt("gpslon", 0);
        gpsLat = PrefHelper.getInt("gpslat", 0);
        // aMap.clear() drops every overlay on the map, including markers placed earlier.
        aMap.clear();
        pathPoints.clear();
        boolean locationError = isLocationUnavailable();
        if (locationError) {
            mTextViewDistance.setText("未获取到手机位置(请确认定位开关是否开启)");
        }
        // Both coordinates must be non-zero; a 0 in either one is treated as no vehicle position.
        if (longitude != 0 && latitude != 0) {
            originLng = longitude;
            originLat = latitude;
            pathPoints.add(new LatLng(originLat, originLng));
            MarkerOptions markerOption = new MarkerOptions();
            // Anchor (0.5, 1.0) puts the bottom centre of the icon on the position.
            markerOption.position(pathPoints.get(0))
                    .title("")
                    .snippet(" ")
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_car)))
                    .anchor(0.5f, 1.0f);

            originMarker = aMap.addMarker(markerOption);
            originMarker.setClickable(false);

            if (!locationError) {
                // phone position is stored in micro-degrees
                pathPoints.add(new LatLng((double) gpsLat / 1000000, (double) gpsLon / 1000000));
                // The distance in metres picks the zoom. For example, 800 m fails every test up to
                // "< 1000" and gets 15; a distance of 20,000 km or more falls back to 13.
                float d = AMapUtils.calculateLineDistance(pathPoints.get(0), pathPoints.get(1));
                if (d < 150) {
                    zoomLevel = 18;
                } else if (d < 300) {
                    zoomLevel = 17;
                } else if (d < 500) {
                    zoomLevel = 16;
                } else if (d < 1000) {
                    zoomLevel = 15;
                } else if (d < 2000) {
                    zoomLevel = 14;
                } else if (d < 5000) {
                    zoomLevel = 13;
                } else if (d < 10000) {
                    zoomLevel = 12;
                } else if (d < 50000) {
                    zoomLevel = 11;
                } else if (d < 100000) {
                    zoomLevel = 10;
                } else if (d < 500000) {
                    zoomLevel = 8;
                } else if (d < 1000000) {
                    zoomLevel = 5;
                } else if (d < 5000000) {
                    zoomLevel = 4;
                } else if (d < 20000000) {
                    zoomLevel = 3;
                } else
                    zoomLevel = 13;

                // The formatted distance follows a ten-character prefix, so spans starting at
                // index 10 colour and enlarge only the distance.
                String dString = "车辆与您的直线距离为" + NumberUtils.formatDistance(d);
                SpannableStringBuilder highlight = new SpannableStringBuilder(dString);
                int colorId = getResources().getColor(R.color.text_color_pink);
                highlight.setSpan(new ForegroundColorSpan(colorId), 10, dString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                highlight.setSpan(new AbsoluteSizeSpan(18, true), 10, dString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextViewDistance.setText(highlight);
            }
            // Centres on the vehicle, not the phone; when the phone position is unavailable, the
            // current zoomLevel is kept.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pathPoints.get(0), zoomLevel));

            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            reverseGeocode(latLonPoint);
            return;
        }

        // Without a vehicle position, the camera centres on the phone; if neither position is
        // known, nothing is drawn.
        if (!locationError) {
            pathPoints.add(new LatLng((double) gpsLat / 1000000, (double) gpsLon / 1000000));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pathPoints.get(0), zoomLevel));
            mTextViewDistance.setText("未获取到车辆位置");
        }
    }

    /**
     * A stroke width of 0 hides the outline of the accuracy circle and leaves only the translucent
     * fill.
     */
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(strokeColor);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(radiusFillColor);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Animates the car along trackPoints: the start marker is placed once, the car marker is
     * recreated, and the path begins at lastLatLng so consecutive batches join up.
     */
    private void drawTrack() {
        List<LatLng> interpolatedPoints = new ArrayList<>();
        // An empty batch leaves the map as it is. If refreshCarPosition set no originMarker, the
        // first fix of this batch becomes the start point.
        if (trackPoints.size() == 0) {
            return;
        }

        // Runs only for the first non-empty batch; a car marker left by refreshCarPosition is
        // swapped for a start icon at the same origin.
        if (pendingStart) {
            if (originMarker != null) {
                originMarker.remove();
            } else {
                originLat = trackPoints.get(0).getLat();
                originLng = trackPoints.get(0).getLon();
            }
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(originLat, originLng))
                    .title("")
                    .snippet(" ")
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.nav_route_result_start_point)))
                    .anchor(0.5f, 1.0f);

            originMarker = aMap.addMarker(markerOption);
            originMarker.setClickable(false);

            pendingStart = false;
            lastLatLng = new LatLng(originLat, originLng);
            originPoint = new LatLng(originLat, originLng);
        }

        for (int i = 0; i < trackPoints.size(); i++) {
            Point point = trackPoints.get(i);
            interpolatedPoints.add(new LatLng(point.getLat(), point.getLon()));
            Log.v("track", i + "lon " + interpolatedPoints.get(interpolatedPoints.size() - 1).longitude + " lat " + interpolatedPoints.get(interpolatedPoints.size() - 1).latitude);
        }

        // The previous batch's car marker is replaced rather than moved, because each batch gets
        // its own MovingPointOverlay.
        if (carMarker != null) {
            carMarker.remove();
        }

        // Prepending lastLatLng makes the animation start where the previous one ended; for
        // example, a batch [B] after ending at A animates from A to B.
        interpolatedPoints.add(0, lastLatLng);
        MarkerOptions markerOptions_car = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car))
                .anchor(0.5f, 0.5f);
        carMarker = aMap.addMarker(markerOptions_car);
        movingOverlay = new MovingPointOverlay(aMap, carMarker);

        LatLng carLatLng = interpolatedPoints.get(0);
        // Finds the index of the path point nearest carLatLng, sets that point to the car position
        // and cuts the path there, so movement starts at the car.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(interpolatedPoints, carLatLng);
        interpolatedPoints.set(pair.first, carLatLng);
        // subList is a view backed by interpolatedPoints and is shared by the overlay and the
        // TrackRenderer.
        List<LatLng> subList = interpolatedPoints.subList(pair.first, interpolatedPoints.size());

        Logger.logVerbose("track", "start");
        // Keeps the user's current zoom while recentring on the car.
        float currentZoomLevel = aMap.getCameraPosition().zoom;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(carLatLng, currentZoomLevel));
        movingOverlay.setPoints(subList);
        Logger.logVerbose("track", "size is " + subList.size());
        // Saved before the move starts so the next batch continues from this batch's last point.
        lastLatLng = interpolatedPoints.get(interpolatedPoints.size() - 1);
        // The whole batch plays over 2 s, the same interval as the refresh timer.
        movingOverlay.setTotalDuration(durationSeconds);
        movingOverlay.setMoveListener(new CarTrackMoveListener(this));
        aMap.setCustomRenderer(new TrackRenderer(aMap, subList));
        movingOverlay.startSmoothMove();
        overlayStarted = true;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * Order matters: the views must be bound before initMap reads mapView, and initMap sets
     * vehicleId before loadLastPos uses it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_cartrack);
        ButterKnife.bind(this);

        originLng = 0;
        originLat = 0;
        presenter = new TrackPresenter(this);
        // MapView needs the activity lifecycle forwarded to it, here and in onResume, onPause and
        // onDestroy.
        mapView.onCreate(savedInstanceState);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        initTitle();
        initMap();

        firstLoad = true;
        showStartDialog();
        presenter.loadLastPos(vehicleId);
    }

    /**
     * Cancels both timers and stops the smooth move so that no callback touches the destroyed map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (movingOverlay != null) {
            movingOverlay.stopMove();
        }
    }

    /**
     * Ignored on fast repeated clicks and after tracking has started; otherwise zooms to 18 on
     * pathPoints[0], which is the vehicle or, without it, the phone.
     */
    @OnClick(R.id.button_location)
    void onLocationClickListener() {
        if (ClickUtils.isFastClick(Integer.valueOf(R.id.button_location))) {
            return;
        }
        if (overlayStarted) {
            return;
        }
        if (pathPoints.size() > 0) {
            zoomLevel = 18;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pathPoints.get(0), zoomLevel));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Builds district, township, street and number, then appends the first AOI name if there is
     * one; only result code 1000 updates the address, and other codes leave it unchanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                mTextViewAddress.setText(regeocodeAddress.getDistrict() + regeocodeAddress.getTownship() + regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber());
                if (regeocodeAddress.getAois().size() > 0) {
                    AoiItem aoiItem = regeocodeAddress.getAois().get(0);
                    mTextViewAddress.setText(mTextViewAddress.getText().toString() + aoiItem.getAoiName());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Lighter refresh for later positions: while the vehicle position is known, recomputes the
     * distance text without clearing the map or moving the camera, and reverse-geocodes only when
     * refreshFlag is true.
     */
    private void updateCarPosition(boolean refreshFlag) {
        gpsLon = PrefHelper.getInt("gpslon", 0);
        gpsLat = PrefHelper.getInt("gpslat", 0);
        pathPoints.clear();

        if (previousCarMarker != null) {
            previousCarMarker.remove();
        }

        boolean locationError = isLocationUnavailable();
        if (locationError) {
            mTextViewDistance.setText("未获取到手机位置(请确认定位开关是否开启)");
        }

        if (latitude != 0 && longitude != 0) {
            pathPoints.add(new LatLng(latitude, longitude));
            if (!locationError) {
                pathPoints.add(new LatLng((double) gpsLat / 1000000, (double) gpsLon / 1000000));

                String dString = "车辆与您的直线距离为" + NumberUtils.formatDistance(AMapUtils.calculateLineDistance(pathPoints.get(0), pathPoints.get(1)));
                SpannableStringBuilder highlight = new SpannableStringBuilder(dString);
                int colorId = getResources().getColor(R.color.text_color_pink);
                highlight.setSpan(new ForegroundColorSpan(colorId), 10, dString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                highlight.setSpan(new AbsoluteSizeSpan(18, true), 10, dString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextViewDistance.setText(highlight);
            }

            if (refreshFlag) {
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                reverseGeocode(latLonPoint);
            }
            return;
        }

        // With no vehicle position, recentres on the phone at the current zoomLevel.
        if (!locationError) {
            pathPoints.add(new LatLng((double) gpsLat / 1000000, (double) gpsLon / 1000000));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pathPoints.get(0), zoomLevel));
        }
    }

    @Override
    public void showPoints(ArrayList<Point> points) {
        trackPoints = points;
        drawTrack();
    }

    /**
     * The first call draws the full map. Later calls redraw the distance, and only when the GPS
     * time differs from lastGpsTime do they geocode and animate one new point. For example, times
     * T1, T1, T2 give one full draw, one quiet update and one animated step.
     */
    @Override
    public void showLastPos(GetLastPosAckBean bean) {
        latitude = bean.getLat();
        longitude = bean.getLon();
        if (firstLoad) {
            firstLoad = false;
            Log.v("cartrack", "refreshMapView");
            lastGpsTime = bean.getGpsTime();
            refreshCarPosition();
        } else {
            trackPoints.clear();
            if (lastGpsTime.equals(bean.getGpsTime())) {
                updateCarPosition(false);
            } else {
                updateCarPosition(true);
                lastGpsTime = bean.getGpsTime();
                Point point = new Point();
                point.setLat(latitude);
                point.setLon(longitude);
                trackPoints.add(point);
                drawTrack();
            }
        }
    }

    /**
     * Custom renderer whose onDrawFrame posts CarTrackDrawTask to the UI thread on every GL frame,
     * carrying the map and points from the drawTrack call that installed it.
     */
    public class TrackRenderer implements CustomRenderer {
        final CarTrackNewActivity activity = CarTrackNewActivity.this;
        AMap map;
        List<LatLng> points;
        int frameCount = 0;

        @Override
        public void OnMapReferencechanged() {
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        private TrackRenderer(AMap aMap, List<LatLng> points) {
            this.map = aMap;
            this.points = points;
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            try {
                // onDrawFrame runs on the GL thread, so the map work is posted to the UI thread;
                // any throwable is printed, and the render loop keeps running.
                runOnUiThread(new CarTrackDrawTask(this));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Asks for the address within 200 m of the point in AMap coordinates; the answer arrives
     * asynchronously in onRegeocodeSearched.
     */
    public void reverseGeocode(LatLonPoint lp) {
        RegeocodeQuery query = new RegeocodeQuery(lp, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Forward geocoding is not requested anywhere, so this callback has nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }
}
