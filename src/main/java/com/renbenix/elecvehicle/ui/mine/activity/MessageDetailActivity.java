/*
 * Shows the locations attached to an alarm or notice message as markers on an AMap map, with a
 * panel for the alarm label, time and address of the selected point. onCreate reads the message
 * from the intent and drops repeated points. It then picks the icon and label from the message
 * type, converts each point and starts one asynchronous reverse-geocode request per point. Last,
 * it configures the map, draws the markers and marks the message read. latLngs, uniqueLocations,
 * markers and the addresses map share one index per point, and a later drawMarkers call only
 * refreshes marker snippets from addresses.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.GeoPoint;
import app.util.CoordinateConverter;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.LocationMessage;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.litepal.MessageDao;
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
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageDetailActivity extends BaseMVPActivity implements AMap.OnMarkerClickListener {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.map)
    MapView aMapView;
    @BindView(R.id.button_location)
    Button buttonLocation;

    @BindView(R.id.alarm_type)
    TextView mAlarmType;
    @BindView(R.id.alarm_time)
    TextView mAlarmTime;
    @BindView(R.id.alarm_addr)
    TextView mAlarmAddr;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    private String alarmText;

    private AMap aMap;

    /**
     * Converted map coordinates, one per entry of uniqueLocations and in the same order; marker i
     * and addresses key i refer to the same point.
     */
    private ArrayList<LatLng> latLngs = new ArrayList<>();

    /**
     * Marker drawable chosen by applyAlarmType, so that call must come before drawMarkers; it
     * stays 0 for types that assign no icon.
     */
    int iconRes;

    ArrayList<LocationMessage> allLocations = new ArrayList<>();
    /**
     * Points kept by filterUniqueLocations in their original order; they supply the marker titles
     * and the coordinates to convert.
     */
    ArrayList<LocationMessage> uniqueLocations = new ArrayList<>();

    private SystemMessege message = new SystemMessege();

    /**
     * Address text per point index, used as the marker snippet; a missing key gives a null
     * snippet.
     */
    HashMap<Integer, String> addresses = new HashMap<>();

    /**
     * Point shown in the panel: after the first draw it is the last marker added, then whichever
     * marker was clicked last.
     */
    private Marker currentMarker;

    private ArrayList<Marker> markers = new ArrayList<>();

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        ButterKnife.bind(this);

        // The "PAGE_MESSAGE" extra must be present. Without locations it draws no markers, and
        // drawMarkers hides the info panel.
        message = (SystemMessege) getIntent().getSerializableExtra("PAGE_MESSAGE");

        // Must run before resolveAddresses, which converts only the points kept here.
        filterUniqueLocations();

        //根据消息类型设置图标和报警名称
        applyAlarmType(message.getType(), message.getTitle());

        //解析地址，获取地址信息数组
        resolveAddresses();

        //初始化标题和返回按钮
        setupTitleAndBack();

        // The MapView gets onCreate before setupMap reads its map; onDestroy and
        // onSaveInstanceState pass on the later lifecycle calls.
        aMapView.onCreate(savedInstanceState);

        setupMap();

        // Runs last because it needs iconRes, latLngs and aMap; addresses that have not come back
        // yet leave snippets null on this pass.
        drawMarkers();

        // Marks the message read by type and title for the stored user id, which falls back to 0
        // when none is saved.
        MessageDao.getInstance().markReadByTitle(PrefHelper.getLong("userid", 0L), message.getType(), message.getTitle());
    }

    private void resolveAddresses() {
        //坐标转换
        for(int j = 0; j < uniqueLocations.size(); j++){
            GeoPoint point = CoordinateConverter.convert(uniqueLocations.get(j).getLat().doubleValue(), uniqueLocations.get(j).getLon().doubleValue());
            latLngs.add(new LatLng(point.getLatitude(),point.getLongitude()));
        }

        for(int i = 0; i < latLngs.size(); i++){
            // Each request is tagged with its point index, because replies arrive asynchronously
            // and in no fixed order.
            reverseGeocode(new LatLonPoint(latLngs.get(i).latitude, latLngs.get(i).longitude),latLngs.size(), i);
        }
    }

    private void filterUniqueLocations() {
        allLocations = message.getLocationMessages();

        //先取第一个点
        if (!allLocations.isEmpty()) {
            uniqueLocations.add(allLocations.get(0));
        }

        //保留与已选点的时间和经纬度都不相同的点
        for(int i = 1; i < allLocations.size(); i++){
            for(int j = 0; j < uniqueLocations.size(); j++){
                // A candidate is dropped if any kept point has the same timestamp, or the same
                // latitude and longitude; e.g. A(t1,p1), B(t1,p2), C(t2,p1), D(t3,p3) keeps only A
                // and D.
                if(uniqueLocations.get(j).getTimestamp().equals(allLocations.get(i).getTimestamp()) ||
                        (uniqueLocations.get(j).getLat().equals(allLocations.get(i).getLat()) && uniqueLocations.get(j).getLon().equals(allLocations.get(i).getLon()))){
                    break;
                }
                // Reaching the last kept point with no match adds the candidate; the list grows by
                // one, so the next pass compares the candidate with itself, matches on timestamp
                // and breaks.
                if(j == uniqueLocations.size() - 1){
                    uniqueLocations.add(allLocations.get(i));
                }
            }
        }


    }

    private void setupMap() {
        if (aMap == null) {
            // The map object is fetched once and reused on later calls.
            aMap = aMapView.getMap();
        }

        aMap.getUiSettings().setZoomControlsEnabled(false);//设置没有缩放按钮
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setLogoLeftMargin(9000);
        aMap.getUiSettings().setZoomInByScreenCenter(true);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        // Marker clicks go to onMarkerClick, which moves the panel to the clicked point.
        aMap.setOnMarkerClickListener(this);
    }

    private void setupTitleAndBack() {
        mTitle.setText("通知详情");
        mButtonLeft.setOnClickListener(new MessageDetailBackListener(this));
    }

    final void drawMarkers() {

        // Markers already drawn only take the latest addresses; the panel follows the selected one.
        if (!markers.isEmpty()) {
            // Matching snippets by index works because markers were added in latLngs order.
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).setSnippet(addresses.get(i));
            }
            if (currentMarker != null) {
                mAlarmAddr.setText(currentMarker.getSnippet());
            }
            return;
        }

        // One marker per point, titled with its timestamp; anchor 0.5/0.9 puts the point near the
        // bottom centre of the icon.
        for (int i = 0; i < latLngs.size(); i++) {
            currentMarker = aMap.addMarker(new MarkerOptions()
                    .position(latLngs.get(i)).
                            title(uniqueLocations.get(i).getTimestamp()).snippet(addresses.get(i)).
                            icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), iconRes))).anchor(0.5f, 0.9f));
            markers.add(currentMarker);
        }

        // 设置所有maker显示在View中
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // currentMarker is still null here only when there were no points.
        if (currentMarker != null) {
            for (int i = 0; i < latLngs.size(); i++) {
                builder.include(latLngs.get(i));
            }
            //按车辆id获取车辆名称
            FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByVid(message.getVid());
            String vehName = vehicle.getVehName();
            String lpn = vehicle.getLpn();
            // The vehicle name is used with a dash, else the plate with no separator, else the
            // alarm text alone; e.g. an empty name, plate A123 and 震动报警 give A123震动报警.
            if (vehName.length() > 0) {
                mAlarmType.setText(vehName  + "-" + alarmText);
            } else if(lpn.length() > 0){
                mAlarmType.setText(lpn + alarmText);
            } else{
                mAlarmType.setText(alarmText);
            }
            mAlarmTime.setText(currentMarker.getTitle());
            mAlarmAddr.setText(currentMarker.getSnippet());
            // Without an address for the first point, the selected marker's title is replaced by a
            // placeholder; the panel time set above still shows the timestamp.
            if(addresses.get(0) == null){
                currentMarker.setTitle("未获取到地址信息");
            }

            //移动地图使在marker处于中心位置并缩放
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
            // This move overrides the bounds fit, so the view ends centred on the first point at
            // zoom 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 15));
        } else {
            llInfo.setVisibility(View.GONE);
            buttonLocation.setVisibility(View.GONE);
            toast("网络异常");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity销毁后，在当前activity中调用MapView的onDestroy()
        aMapView.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // With the info window off, the bottom panel is the only place that shows the clicked
        // point.
        marker.setInfoWindowEnable(false);
        // Stored so that a later drawMarkers refresh shows this marker's address in the panel.
        currentMarker = marker;
        mAlarmTime.setText(marker.getTitle());
        mAlarmAddr.setText(marker.getSnippet());
        // Returning false leaves the click unconsumed, so the map still applies its default
        // marker-click handling.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState) ，保存地图当前的状态
        aMapView.onSaveInstanceState(outState);
    }


    @OnClick(R.id.button_location)
    public void onViewClicked() {
        if (latLngs.size() == 0) {
            return;
        }
        // 设置所有maker显示在View中
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }

        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 12));
        // The last move decides the view: the first point at zoom 18, not the bounds fit with 12
        // px padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 18));
    }

    /**
     * Codes 201, 205 and 206 take their label from the message title, 601 sets only a label, and
     * unknown codes get an empty label; in both of the last two cases iconRes keeps its earlier
     * value.
     */
    private void applyAlarmType(int type, String typeText) {
        //更改UI
        if (type == 101) {
            iconRes = R.drawable.icon_map_steal;
            alarmText = "防盗报警";
        } else if (type == 102) {
            iconRes = R.drawable.icon_map_shake;
            alarmText = "震动报警";
        } else if (type == 103) {
            iconRes = R.drawable.icon_map_steal;
            alarmText = "电池移除报警";
        } else if (type == 201) {
            iconRes = R.drawable.icon_map_fault;
            alarmText = typeText;
        } else if (type == 202) {
            iconRes = R.drawable.icon_map_safety;
            alarmText = "事故报警";
        } else if (type == 203) {
            iconRes = R.drawable.icon_map_safety;
            alarmText = "充电异常报警";
        } else if (type == 204) {
            iconRes = R.drawable.icon_map_safety;
            alarmText = "漏电报警";
        } else if (type == 301) {
            iconRes = R.drawable.icon_map_rule;
            alarmText = "逆向行驶";
        } else if (type == 302) {
            iconRes = R.drawable.icon_map_rule;
            alarmText = "驶入机动车道";
        } else if (type == 303) {
            iconRes = R.drawable.icon_map_rule;
            alarmText = "路口未减速";
        } else if (type == 304) {
            iconRes = R.drawable.icon_map_rule;
            alarmText = "违规驶入桥隧";
        } else if (type == 305) {
            iconRes = R.drawable.icon_map_rule;
            alarmText = "违规停放";
        } else if (type == 306) {
            iconRes = R.drawable.icon_map_rule;
            alarmText = "驶入禁行区";
        } else if (type == 401) {
            iconRes = R.drawable.icon_map_service;
            alarmText = "充电提醒";
        } else if (type == 402) {
            iconRes = R.drawable.icon_map_service;
            alarmText = "电池保养提醒";
        } else if (type == 403) {
            iconRes = R.drawable.icon_map_service;
            alarmText = "车辆倒伏提醒";
        } else if (type == 501) {
            iconRes = R.drawable.icon_map_service;
            alarmText = "到家提醒";
        } else if (type == 601) {
            alarmText = "交通资讯广播";
        } else if (type == 205) {
            iconRes = R.drawable.icon_map_service;
            alarmText = message.getTitle();
        } else if (type == 206) {
            iconRes = R.drawable.icon_map_service;
            alarmText = message.getTitle();
        } else {
            alarmText = "";
        }
    }

    private void reverseGeocode(LatLonPoint latLonPoint, int size, int position) {
        // Each point gets its own search object, so each listener keeps its own position.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new MessageAddressListener(this, position));
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
    }
}
