/*
 * Shows one fault record on a map. onCreate binds views, sets the title and back button,
 * configures the map, and reads FAULT_INQUIRY_ID from the intent. It then asks
 * FaultDetailPresenter to load that record. showFaultDetail fills the text fields and converts the
 * record's coordinates with CoordinateConverter. It then places a marker there at zoom 15 and
 * starts an asynchronous reverse geocode handled by FaultDetailGeocodeListener. The location
 * button zooms to 18 on the same point. The MapView's lifecycle calls are forwarded from the
 * activity's own.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.GeoPoint;
import app.util.CoordinateConverter;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.FaultDetailPresenter;
import com.renbenix.elecvehicle.ui.mine.view.FaultDetailView;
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
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class FaultDetailActivity extends BaseMVPActivity implements FaultDetailView,AMap.OnMarkerClickListener {

    /**
     * Assigned in onCreate. bindPresenter returns whatever this holds when it is called.
     */
    private FaultDetailPresenter presenter;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;

    @BindView(R.id.map)
    MapView aMapView;
    @BindView(R.id.button_location)
    Button buttonLocation;
    @BindView(R.id.fault_type)
    TextView faultType;
    @BindView(R.id.fault_desc)
    TextView faultDesc;
    @BindView(R.id.fault_solution)
    TextView faultSolution;
    @BindView(R.id.fault_addr)
    TextView faultAddr;
    @BindView(R.id.fault_time)
    TextView faultTime;

    /**
     * Holds the marker last placed by addLocationMarker or last tapped in onMarkerClick.
     */
    private Marker marker;
    private AMap aMap;
    /**
     * Null until showFaultDetail runs, which is why onViewClicked checks it before moving the
     * camera.
     */
    private LatLng location;
    private GeoPoint coordinate;
    /**
     * Read with getSerializableExtra and cast to String, so a different stored type would throw
     * ClassCastException.
     */
    private String faultInquiryId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_detail);
        ButterKnife.bind(this);
        initTitle();
        initMap();
        faultInquiryId = (String) getIntent().getSerializableExtra("FAULT_INQUIRY_ID");
        // The map view needs onCreate forwarded with the saved bundle before it can render.
        aMapView.onCreate(savedInstanceState);
        presenter = new FaultDetailPresenter(this);
        presenter.loadFaultDetail(faultInquiryId);
    }

    private void initMap() {
        // getMap is fetched once, and later calls reuse the cached AMap.
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);   //是否显示缩放控件
        aMap.getUiSettings().setLogoLeftMargin(9000);       //logo的位置放在屏幕外
        aMap.getUiSettings().setZoomInByScreenCenter(true);    //双击缩放是否以地图中心点为中心
        aMap.getUiSettings().setGestureScaleByMapCenter(true); //双指张合是否以地图中心点为中心

        // Marker taps are routed to onMarkerClick in this class.
        aMap.setOnMarkerClickListener(this);
    }

    private void initTitle() {
        mTitle.setText("故障详情");
        mButtonLeft.setOnClickListener(new FaultDetailBackListener(FaultDetailActivity.this));
    }

    private void addLocationMarker() {
        // The anchor (0.5, 0.9) sets the icon's horizontal centre, at a point near its bottom
        // edge, on the location.
        marker = aMap.addMarker(new MarkerOptions()
                .position(location)
                .title("")
                .snippet("")
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_savety)))
                .anchor(0.5f, 0.9f));

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(location);
        // The camera jumps without animation to zoom 15, centred on the point. The location button
        // later animates to zoom 18.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }

    @Override
    public void showFaultDetail(FaultDetailAckBean bean) {
        faultType.setText(bean.getFaultType());
        faultDesc.setText("故障描述：" + bean.getDesc());
        faultSolution.setText("处理方案：" + bean.getSolution());
        faultTime.setText("故障时间：" + bean.getTime());

        // Concatenating a null desc or solution would display "null", so these checks overwrite
        // the label with a blank value instead.
        if (bean.getDesc() == null) {
            faultDesc.setText("故障描述： ");
        }
        if (bean.getSolution() == null) {
            faultSolution.setText("处理方案： ");
        }

        // The converted point feeds the marker, the camera and the geocode query, so all three use
        // the same coordinates.
        coordinate = CoordinateConverter.convert(bean.getLat(), bean.getLon());
        location = new LatLng(coordinate.latitude, coordinate.longitude);
        // The query runs asynchronously, and its result arrives later through
        // FaultDetailGeocodeListener.
        searchAddress(coordinate.getLatitude(), coordinate.getLongitude());

        // addLocationMarker reads the location field, so it must run after location is assigned
        // above.
        addLocationMarker();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle call is passed to the MapView after the activity's own super call.
        aMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        aMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        aMapView.onSaveInstanceState(outState);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // The info window is disabled for the tapped marker. Returning false leaves the map's
        // default click handling in place.
        marker.setInfoWindowEnable(false);
        this.marker = marker;
        return false;
    }


    /**
     * Invoked through FaultDetailClickListener, which the view binding attaches to this button.
     */
    @OnClick(R.id.button_location)
    public void onViewClicked() {
        if (location == null) {
            return;
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 18));
    }


    private void searchAddress(double latitude, double longitude) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(FaultDetailActivity.this);
        geocodeSearch.setOnGeocodeSearchListener(new FaultDetailGeocodeListener(FaultDetailActivity.this));
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // 200 is the search radius in metres. GeocodeSearch.AMAP declares that the point is in
        // AMap coordinates, matching the converted values.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }
}
