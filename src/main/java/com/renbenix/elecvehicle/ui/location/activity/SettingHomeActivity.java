/*
 * A map screen where the user sets a home address and a reminder radius around it. On creation it
 * reads any stored home coordinates, address and radius from preferences, or else falls back to
 * the last GPS fix. It then positions the map camera and draws a circle of the radius. The address
 * comes from a POI search screen, or from an AMap reverse-geocode when the chosen POI has no name.
 * Saving goes through HomeAddressPresenter. Its showRefresh callback then writes coordinates,
 * address and radius in kilometres back to preferences and closes the screen.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.presenter.HomeAddressPresenter;
import com.renbenix.elecvehicle.ui.tracks.view.RefreshView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ChoiceDialog;
import app.model.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordinateConverter;
import app.util.NumberUtils;
import app.util.PrefHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 设置家庭住址
 */
public class SettingHomeActivity extends BaseMVPActivity implements RefreshView, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.text_addr)
    TextView mTextAddr;

    @BindView(R.id.button_left)
    Button mButtonLeft;

    @BindView(R.id.title_content_text)
    TextView mTitle;

    @BindView(R.id.text_choosescale)
    TextView mTextChooseScale;

    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    private Circle circle;
    /**
     * The nine reminder-radius choices shown in the scale dialog, from 400 metres up to 2
     * kilometres.
     */
    private final String[] scaleLabels = { "400米", "600米", "800米", "1公里", "1.2公里", "1.4公里", "1.6公里", "1.8公里", "2公里" };
    /**
     * The current home candidate in display coordinates, set at start-up, by a POI result or by
     * the save path's conversion source.
     */
    double longitude;
    double latitude;
    /**
     * True when no valid home is stored, so the screen opened on the GPS fix and draws no radius
     * circle at start.
     */
    boolean isPickingLocation;
    /**
     * Reminder radius in metres. It keeps 2000 unless a positive stored range replaces it in
     * initMap.
     */
    int alarmRange = 2000;

    /**
     * Request code for the POI search started in onSearchClickListener and matched in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 0;
    private HomeAddressPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settinghome);
        ButterKnife.bind(this);
        presenter = new HomeAddressPresenter(this);
        // AMap's MapView must receive onCreate with the saved state before getMap is used in
        // initMap.
        mapView.onCreate(savedInstanceState);
        initTitleBar();
        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.getUiSettings().setZoomInByScreenCenter(true);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnMapLoadedListener(new SettingHomeMapLoadedListener(this));

        aMap.setOnCameraChangeListener(new SettingHomeCameraChangeListener(this));

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // A stored coordinate that is missing, unparseable or not above zero counts as no home.
        // The camera then centres on the last GPS fix, which is stored in millionths of a degree.
        // For example, 121473700 becomes 121.4737, and with nothing stored both default to 0.
        if (NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lat"), 0.0) <= 0 || NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0.0) <= 0) {
            int gpslon = PrefHelper.getInt("gpslon", 0);
            int gpslat = PrefHelper.getInt("gpslat", 0);
            longitude = gpslon / 1000000.0d;
            latitude = gpslat / 1000000.0d;
            isPickingLocation = true;
            mTextAddr.setHint("选择目的地");
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13));
        } else {
            // Stored coordinates go through CoordinateConverter.toDisplayPoint before use on the
            // map. showRefresh and the save click apply toStoragePoint on the way back.
            GeoPoint point = CoordinateConverter.toDisplayPoint(NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lat"), 0.0), NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0.0));
            longitude = point.getLongitude();
            latitude = point.getLatitude();
            mTextAddr.setText(PrefHelper.getString("home_address"));
            isPickingLocation = false;

            // This local variable holds the stored range in metres and shadows the field; it only
            // picks the zoom. Each band sets a closer zoom for a smaller radius. For example, 1.2
            // km gives 1200, which falls under 2000 and gives zoom 14, while 3 km and anything
            // from 5000 km up keep 13.
            double v = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_alarm_range"), 0.0);
            double alarmRange = v * 1000;
            float zoom = 13;
            if (alarmRange < 150) {
                zoom = 18;
            } else if (alarmRange < 300) {
                zoom = 17;
            } else if (alarmRange < 500) {
                zoom = 16;
            } else if (alarmRange < 1000) {
                zoom = 15;
            } else if (alarmRange < 2000) {
                zoom = 14;
            } else if (alarmRange < 4500) {
                // keeps the default zoom of 13
            } else if (alarmRange < 10000) {
                zoom = 12;
            } else if (alarmRange < 50000) {
                zoom = 11;
            } else if (alarmRange < 100000) {
                zoom = 10;
            } else if (alarmRange < 500000) {
                zoom = 8;
            } else if (alarmRange < 1000000) {
                zoom = 5;
            } else if (alarmRange < 5000000) {
                zoom = 4;
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
        // The field takes the stored range in metres. With nothing stored it keeps the initial
        // 2000.
        double storedRange = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_alarm_range"), 0.0);
        if (storedRange > 0) {
            // Kilometres become whole metres, e.g. 0.8 becomes 800 and 1.25 becomes 1250.
            alarmRange = (int) (storedRange * 1000);
        }
        if (!isPickingLocation) {
            drawRadiusCircle(new LatLng(latitude, longitude));
        }
        // Whole kilometres print as integers and other values at or above 1000 as decimals. For
        // example, 2000 shows "2公里", 1200 shows "1.2公里" and 800 shows "800米".
        if(alarmRange % 1000 == 0){
            mTextChooseScale.setText(alarmRange < 1000 ? alarmRange + "米" : (alarmRange/1000 +"公里"));
        }else{
            mTextChooseScale.setText(alarmRange < 1000 ? alarmRange + "米" : ((alarmRange/1000.0) +"公里"));
        }

    }

    private void initTitleBar() {
        mTitle.setText("设置家庭住址");
        mButtonLeft.setOnClickListener(new SettingHomeBackListener(this));
    }

    /**
     * Each call adds another home marker at the current camera centre; earlier markers stay on the
     * map.
     */
    final void refreshHomeMarker() {
        addHomeMarker();
    }

    private void addHomeMarker() {
        LatLng latlng = aMap.getCameraPosition().target;
        // The marker is placed by the screen pixel of the camera target, so it sits at the map's
        // centre point on screen.
        Point screenPosition = aMap.getProjection().toScreenLocation(latlng);
        Marker markerHome = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_home)));
        markerHome.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * @param title 标题
     * @description 设置提醒范围弹出框
     */
    public void showScaleDialog(String title) {
        // The dialog is shown before its items are set, and the labels are copied into a fresh
        // list for it.
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < scaleLabels.length; i++) {
            data.add(scaleLabels[i]);
        }
        ChoiceDialog dialog = new ChoiceDialog(this, title, new SettingHomeScaleChooseListener(this));
        dialog.show();
        dialog.setItems(data);
    }

    @Override
    public void showRefresh() {
        // Runs as the presenter's view callback. It saves the confirmed coordinates in storage
        // form and the radius in kilometres, e.g. 1200 stored as "1.2", then closes the screen.
        toast("家庭地址设置成功");
        GeoPoint cor = CoordinateConverter.toStoragePoint(latitude, longitude);
        PrefHelper.putString("home_lon", String.valueOf(cor.longitude));
        PrefHelper.putString("home_lat", String.valueOf(cor.latitude));
        PrefHelper.putString("home_address", mTextAddr.getText().toString());
        double alarmRangeKm = alarmRange / 1000.0;
        PrefHelper.putString("home_alarm_range", String.valueOf(alarmRangeKm));

        finish();
    }

    @OnClick(R.id.button_save)
    void onPushdesClickListener() {
        // The fast-click guard is keyed by the view id, so repeated taps on save within its window
        // are dropped.
        if (ClickUtils.isFastClick(R.id.button_save)) {
            return;
        }
        // Saving stops while the address is empty or reads the placeholder text.
        if(mTextAddr.getText().length() == 0 || mTextAddr.getText().toString().equals("选择目的地")){
            toast("请选择目的地");
            return;
        }
        GeoPoint point = CoordinateConverter.toStoragePoint(latitude, longitude);
        // The radius is sent in kilometres. Both coordinates are converted to storage form and
        // passed through NumberUtils.divideScaled with divisor 1 and scale 7.
        presenter.saveHomeAddress(mTextAddr.getText().toString(), NumberUtils.divideScaled(point.longitude, 1d, 7), NumberUtils.divideScaled(point.latitude, 1d, 7), (double) alarmRange / 1000.0);
    }

    @OnClick(R.id.text_choosescale)
    void onChooseScaleClickListener() {
        if (ClickUtils.isFastClick(R.id.text_choosescale)) {
            return;
        }
        showScaleDialog("请选择提醒范围");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Translucent blue used for both fill and outline, at an alpha of 52 out of 255.
     */
    private static final int FILL_COLOR = Color.argb(52, 49, 168, 217);
    private static final int STROKE_COLOR = Color.argb(52, 49, 168, 217);

    final void drawRadiusCircle(LatLng latLng) {
        String radiusFrame = "#dadae4";

        String alpha = "50";

        StringBuilder stringBuilder = new StringBuilder(radiusFrame);

        stringBuilder.insert(1, alpha);

        float strokeWidth = 5;

        // The circle radius is the reminder range in metres. Any previous circle is removed first,
        // so only one is on the map.
        float radius = alarmRange;

        if (circle != null) {
            circle.remove();
        }
        circle = aMap.addCircle(new CircleOptions()
                .center(latLng).radius(radius)
                .fillColor(FILL_COLOR)
                .strokeColor(STROKE_COLOR)
                .strokeWidth(strokeWidth));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches the request code used when the POI search is started. A missing intent or
        // POI leaves the state unchanged.
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // A named POI gives the address directly. Without a name, the text is filled later by
            // onRegeocodeSearched. In both cases the camera moves to the point at zoom 15.
            PoiItem poiItem = data.getParcelableExtra("PoiInfo");
            if (poiItem == null) {
                return;
            }
            latitude = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
            if (poiItem.getAdName() != null && poiItem.getAdName().length() > 0) {
                mTextAddr.setText(poiItem.getAdName());
            } else {
                // "my position" comes without a name: its address is looked up
                reverseGeocode(latitude, longitude);
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
        }
    }

    //地址搜索
    @OnClick(R.id.iv_search)
    void onSearchClickListener() {
        if (ClickUtils.isFastClick(R.id.iv_search)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, POISearchResultActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    final void reverseGeocode(double latitude, double longitude) {
        // A zero latitude or longitude is treated as no position, and no lookup is issued.
        if (latitude == 0 || longitude == 0) {
            return;
        }
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // This asks AMap for addresses within 200 metres of the point, in AMap coordinates. The
        // lookup runs asynchronously and its result arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);

        geocodeSearch.getFromLocationAsyn(query);
    }
    /**
     * Only reverse lookups are issued from this screen, so forward results have nothing to update.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    //逆向编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 1000 is the AMap search success code. Other codes, or a result without a formatted
        // address, leave the address text as it was.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                // The address text joins district, township, street and house number. If any area
                // of interest comes back, the first one's name is appended.
                String address = regeocodeAddress.getDistrict() + regeocodeAddress.getTownship()
                        + regeocodeAddress.getStreetNumber().getStreet()
                        + regeocodeAddress.getStreetNumber().getNumber();
                mTextAddr.setText(address);
                List<AoiItem> aois = regeocodeAddress.getAois();
                if (aois.size() > 0) {
                    AoiItem aoiItem = aois.get(0);
                    mTextAddr.setText(mTextAddr.getText().toString() + aoiItem.getAoiName());
                }
            }
        }
    }
}
