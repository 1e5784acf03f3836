/*
 * Shows one traffic violation on a map. onCreate reads a BreakRuleForm and a display address from
 * the intent and converts the form's latitude and longitude into a LatLng. It also starts an
 * asynchronous reverse geocode handled by AddressResolveListener, then fills the text views and
 * places a marker. The location button re-centres the camera on the same point at zoom 16. The
 * MapView receives the create, destroy and save-state lifecycle calls.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.Button;
import android.widget.TextView;

import java.io.Serializable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordinateConverter;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class BreakRulesDetailActivity extends BaseMVPActivity implements AMap.OnMarkerClickListener {
    private AMap aMap;
    private Marker marker;
    private String address;
    /**
     * The converted position, set in convertAndLocate; showDetail, searchAddress and onViewClicked
     * all depend on it being set first.
     */
    private LatLng location;
    BreakRuleForm ruleForm;

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView aMapView;
    @BindView(R.id.button_location)
    Button buttonLocation;
    @BindView(R.id.break_rules_type)
    TextView breakRulesType;
    @BindView(R.id.break_rules_time)
    TextView breakRulesTime;
    @BindView(R.id.break_rules_addr)
    TextView breakRulesAddr;

    private void searchAddress() {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new AddressResolveListener(this));

        LatLonPoint point = new LatLonPoint(location.latitude, location.longitude);
        // Searches within 200 metres of the point and treats the coordinates as AMap-system
        // coordinates; the result arrives later on the listener.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void convertAndLocate() {
        GeoPoint geoPoint = CoordinateConverter.convert(ruleForm.getLat(), ruleForm.getLon());
        location = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());

        searchAddress();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoLeftMargin(9000);
        aMap.getUiSettings().setZoomInByScreenCenter(true);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.setOnMarkerClickListener(this);
    }

    private void initTitle() {
        mTitle.setText("违章详情");
        mButtonLeft.setOnClickListener(new BreakRulesBackClickListener(this));
    }

    private void showDetail() {
        // When an area name is present it goes in parentheses after the type, for example
        // "Speeding" with "Zone 3" shows "Speeding(Zone 3)".
        if (ruleForm.getAreaName().length() > 0)
            breakRulesType.setText(ruleForm.getBreakType() + "(" + ruleForm.getAreaName() + ")");
        else
            breakRulesType.setText(ruleForm.getBreakType());

        breakRulesTime.setText(ruleForm.getTime());
        // Shows the address that came with the intent.
        breakRulesAddr.setText(address);

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(location);
        markerOption.title("").snippet("");
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_elevehicle)));
        // Anchors the icon at its horizontal centre and 90% of its height, so the point sits near
        // the bottom of the icon.
        markerOption.anchor(0.5F, 0.9F);
        marker = aMap.addMarker(markerOption);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(location);
        // The bounds hold one point with 50 px padding and centre the camera on it; the zoom to
        // level 16 then sets the scale with an animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_violation_detail);
        ButterKnife.bind(this);

        Serializable rule = getIntent().getSerializableExtra("VIOLATION_DETIAL");
        ruleForm = (BreakRuleForm) rule;
        address = getIntent().getStringExtra("VIOLATION_ADDRESS");

        // The MapView must receive onCreate before initMap calls getMap.
        aMapView.onCreate(savedInstanceState);
        // Conversion runs before showDetail, which reads location for the marker and the camera.
        convertAndLocate();

        initTitle();
        initMap();
        showDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        aMapView.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.setInfoWindowEnable(false);
        this.marker = marker;
        // Returning false lets the map's default marker click handling continue after the info
        // window is turned off.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        aMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.button_location)
    public void onViewClicked() {
        if (ClickUtils.isFastClick(R.id.button_location))
            return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(location);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        // Same framing as showDetail, but both camera moves are immediate.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is used on this screen.
        return null;
    }
}
