/*
 * Shows a map centred on a position stored in preferences, turns coordinates into a readable
 * address and sends the chosen point back as a PoiItem result. onCreate binds the views, then
 * initMap creates the map handle and the geocoder, both of which are used later. Reverse-geocode
 * answers arrive in onRegeocodeSearched, which stores the address in a field. The confirm tap
 * later reads that field. The MapView gets each lifecycle call from the matching activity method.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class ChoosePointMapActivity extends BaseMVPActivity implements
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Bound views: they stay null until ButterKnife.bind runs in onCreate, and they are
     * package-visible so the generated binding class can assign them.
     */
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.text_addr)
    TextView mTextAddr;
    @BindView(R.id.text_sure)
    TextView mTextSure;

    /**
     * Obtained from mapView in initMap only if still null; any use before initMap fails.
     */
    private AMap aMap;
    /**
     * Last formatted address from a successful reverse geocode; it stays null until one succeeds
     * and is passed as the ad name on confirm.
     */
    private String address;
    /**
     * Created in initMap, so reverseGeocode must not be called before onCreate reaches initMap.
     */
    private GeocodeSearch geocodeSearch;
    private Marker marker = null; // 中心点marker
    /**
     * Coordinates put into the PoiItem returned by onSureTextClickListener; package-visible.
     */
    LatLonPoint latLonPoint;

    /**
     * 添加中心点 marker
     */
    private void addCenterMarker() {
        // Takes the camera's current geographic target and converts it to a screen pixel position.
        LatLng latlng = aMap.getCameraPosition().target;
        Point curScreenPosition = aMap.getProjection().toScreenLocation(latlng);
        // Anchor 0.5/0.5 centres the icon on the point; hue 210 tints the default marker icon.
        marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(210.0f)));
        // Places the marker by screen pixels rather than by LatLng, so it keeps that spot on the
        // screen as the map moves under it.
        marker.setPositionByPixels(curScreenPosition.x, curScreenPosition.y);

    }

    /**
     * Package-visible entry point that adds a centre marker through addCenterMarker.
     */
    final void refreshCenterMarker() {
        addCenterMarker();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Both listeners receive this activity so their callbacks can reach its members.
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
        aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
        // Geocoder results come back to this activity through the OnGeocodeSearchListener methods
        // below.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    private void initView() {
        mTitle.setText("地图选点");
        // The back button's listener gets this activity as its target.
        mButtonLeft.setOnClickListener(new ChoosePointMapCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before bind finds views, and bind must run before
        // mapView is used.
        setContentView(R.layout.pushdes_choosepoint_map_activity);
        ButterKnife.bind(this);
        // MapView needs onCreate with the saved bundle before the map is fetched in initMap.
        mapView.onCreate(savedInstanceState);
        initView();// 初始化控件
        initMap();
        // Preferences hold coordinates as integers in millionths of a degree, e.g. 31230416 / 1E6
        // = 31.230416; a missing key yields 0, centring on (0, 0).
        Double lat = (double)PrefHelper.getInt("gpslat", 0);
        lat = lat / 1E6;
        Double lon = (double)PrefHelper.getInt("gpslon", 0);
        lon = lon / 1E6;
        LatLng latlng = new LatLng(lat, lon);
        // Centre and zoom are two separate camera moves; the result is level 12 at the stored
        // point.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
    }


    /**
     * Each lifecycle callback is forwarded to MapView, which needs all of them to manage its own
     * resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 is handled; any other code, or a null result, address or formatted
        // address, leaves the address field and text unchanged.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress();
                mTextAddr.setText(address);
            }
        }
    }

    /**
     * Forward geocoding results are ignored; this screen only issues reverse queries.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map state goes into the same bundle that onCreate later hands to mapView.onCreate.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.text_sure)
    void onSureTextClickListener(){
        // Repeated fast taps on this id are dropped, so only one result is returned.
        if(ClickUtils.isFastDoubleClick(R.id.text_sure))
            return;
        // Empty id, title and snippet; the address goes into the ad name, the same field that
        // PoiItemClickListener fills, and both use the "PoiInfo" key.
        PoiItem data = new PoiItem("",latLonPoint,"","");
        data.setAdName(address);
        Intent intent = new Intent();
        intent.putExtra("PoiInfo",data);
        setResult(RESULT_OK,intent);
        finish();
    }

    private static int dipToPx(Context context, float f) {
        // Converts dp to px by the screen density; adding 0.5 before the int cast rounds, e.g. 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据经纬度逆地理编码查询地址
     */
    void reverseGeocode(double lat,double lon) {
        // Skips the query when either coordinate is exactly zero, so the (0, 0) default from
        // preferences never triggers a lookup.
        if (lat == 0 || lon == 0)
            return;
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        // A 200 metre search radius with the AMAP coordinate type; the call is asynchronous and
        // its answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen supplies no presenter to the MVP base class.
        return null;
    }
}
