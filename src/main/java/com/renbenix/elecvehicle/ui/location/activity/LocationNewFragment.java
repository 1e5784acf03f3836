/*
 * Drives the home map screen: it plots the stored vehicle position, the home marker and its alarm
 * circle on an AMap view, and fills a bottom panel with the reverse-geocoded address and the
 * action buttons. Nearly all of its state is read from PrefHelper keys such as
 * vehicle_lat/vehicle_lon (integer micro-degrees), home_lat/home_lon (decimal strings),
 * home_alarm_range (kilometres), vid and user_login, so each refresh re-reads them instead of
 * caching them. onResume runs refreshVehicleMarker, updateCarPanel and moveCameraByMode(0), then
 * asks HomePresenter to reload; the presenter answers through showPending, showEmpty and
 * showError, which repeat parts of that sequence. The cameraMode field remembers which view the
 * camera last took, so repeated refreshes do not pull the map away from a view the user chose.
 * When the virtual_tours flag is set, fixed coordinates replace the stored vehicle position and
 * most login and vehicle checks are skipped.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.litepal.VehicleUserInfoDao;
import com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity;
import com.renbenix.elecvehicle.ui.login.activity.LoginActivity;
import com.renbenix.elecvehicle.ui.login.activity.RegisterActivity;
import com.renbenix.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.renbenix.elecvehicle.ui.presenter.HomePresenter;
import com.renbenix.elecvehicle.ui.tracks.view.StatusView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import app.model.GeoPoint;
import app.util.ClickUtils;
import app.util.CoordinateConverter;
import app.util.DeviceUtils;
import app.util.NavigationHelper;
import app.util.NumberUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;

import java.util.ArrayList;

/**
 * 首页Fragment
 *
 */
public class LocationNewFragment extends BaseMVPFragment implements StatusView, 
			GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener{

	/**
	 * Log tag for this fragment; nothing in the code shown reads it.
	 */
	private static final String TAG = "LocationNewFragment";
	
    /**
     * Marker for the vehicle on the map; refreshVehicleMarker removes and re-adds it on every
     * refresh, and onInfoWindowClick hides its info window.
     */
    Marker vehicleMarker = null;
    
	/**
	 * Last vehicle position used for the camera or the marker, rebuilt from preferences (or from
	 * the fixed virtual-tour point) before each use.
	 */
	private LatLng vehicleLatLng;
	
	/**
	 * Home latitude and longitude as parsed from preferences; a value of 0 means home is not set.
	 * moveCameraToHome reads these fields, so they must be loaded before it runs.
	 */
	private double homeLat;
	private double homeLon;

	
	/**
	 * The stroke and fill colours are the same semi-transparent blue, with an alpha of 52 out of
	 * 255; they are shared by the home alarm circle and the my-location accuracy circle.
	 */
	private static final int STROKE_COLOR = Color.argb(52, 49, 168, 217);
	private static final int FILL_COLOR = Color.argb(52, 49, 168, 217);

    /**
     * Views below are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * are null outside that view lifecycle.
     */
    @BindView(R.id.rlyt_virtual_tours)
    RelativeLayout mRlytVirtualTours;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.line_unlogin)
    LinearLayout mLayoutBottomNoPos;
    @BindView(R.id.layout_hascar)
    View mLayoutHasCar;
    @BindView(R.id.button_homeloc)
    Button mButtonHomeLoc;
    @BindView(R.id.button_loc)
    Button mButtonLoc;
    @BindView(R.id.button_track)
    Button mButtonTrack;
    @BindView(R.id.button_trip)
    Button mButtonTrip;
    @BindView(R.id.button_count)
    ImageButton mButtonCount;

    @BindView(R.id.text_address)
    TextView mTvAddress;
    @BindView(R.id.text_time)
    TextView mTvGpsTime;
    @BindView(R.id.text_timedesc)
    TextView mTvTimeDesc;
    @BindView(R.id.text_hint)
    TextView mTvHint;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_addvehicle)
    Button btnAddvehicle;
    /**
     * Created in onCreateView; bindPresenter hands it to the base class and is therefore null
     * until the view has been created.
     */
    private HomePresenter locationPresenter;
	private AMap aMap;
	/**
	 * Receives reverse-geocode results through onRegeocodeSearched; it is recreated on every
	 * initMap call.
	 */
	private GeocodeSearch geocodeSearch;

    /**
     * Zoom level shared by the camera moves; the distance ladders and onLocationListener overwrite
     * it, so a later move at zoomLevel reuses the last value chosen.
     */
    private int zoomLevel = 17;
    
    /**
     * Home marker and its alarm circle; showHome removes both before redrawing so that duplicates
     * never pile up.
     */
    private Marker homeMarker;

    
    private Circle alarmCircle;
    
    /**
     * Mode 5 (vehicle button) and mode 6 (home button) are also stored here by moveCameraByMode;
     * since neither is in the list that fitCameraToVehicle checks, a manual view survives later
     * automatic refreshes while the vehicle is outside the home range.
     */
    private int cameraMode;//0-当前定位模式，1-车辆位置模式，2-家居模式，3-车辆当前位置,4-车辆在家居范围内
    
    /**
     * Registered with BluetoothService in onCreateView (only outside virtual tours) and removed in
     * onDestroyView.
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new LocationHandler(this);
    /**
     * Set by showPending so that the next onResume redraws home from preferences instead of asking
     * the presenter to load the home address again.
     */
    private boolean needHomeRefresh;

	/**
	 * Vehicle id seen at the last onResume; starts at 0 and is used to reset cameraMode when the
	 * bound vehicle changes.
	 */
	private long lastVid;

	/**
	 * UI与页面的绑定
	 */
	private Unbinder unbinder;

	/**
	 * Cached root view; onCreateView reuses it while it is non-null and onDestroyView clears it.
	 */
	private View rootView;

	/**
	 * Host activity captured in onCreateView and used as the context for every Intent and dialog.
	 */
	FragmentActivity activity;

	
	/**
	 * Returning null here means only getInfoWindow supplies the custom view; getInfoWindow always
	 * returns an inflated layout.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;// 返回null,表示使用系统默认的InfoWindow
	}
	
	/**
	 * Redraws the home marker and the alarm circle from preferences, with nothing drawn during
	 * virtual tours. The old marker and circle are removed before the zero check, so clearing the
	 * stored home also clears the map.
	 */
	private void showHome() {
		if(PrefHelper.getBoolean("virtual_tours"))return;
		
		homeLat = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lat"), 0);
		homeLon = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0);
        if(homeMarker!=null){
        	homeMarker.remove();
		}
        if(alarmCircle != null){
        	alarmCircle.remove();
        }
        // A zero latitude or longitude (including an unparsable or missing string, which parses to
        // the default 0) means no home is set.
        if(homeLat==0||homeLon==0)return;
        
        // The stored home coordinates go through CoordinateConverter before plotting, the same as
        // every other place home is placed on the map.
        GeoPoint home = CoordinateConverter.convert(homeLat, homeLon);
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(home.getLatitude(), home.getLongitude()))
                .title("")
                .snippet(" ")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_map_home))).anchor(0.5f,0.5f);
        homeMarker = aMap.addMarker(options);
        // The home marker is not clickable, so it never opens the custom info window that this
        // fragment supplies for the vehicle marker.
        homeMarker.setClickable(false);
        drawAlarmCircle(new LatLng(home.getLatitude(), home.getLongitude()));
	}
	
	/**
	 * Centres the camera for the vehicle relative to home. If the vehicle is inside the alarm
	 * range, it shows the home view through moveCameraToHome (mode 4); otherwise it centres on the
	 * vehicle with a zoom picked from the vehicle-to-home distance (mode 3). moveCameraToHome uses
	 * the homeLat/homeLon fields, so callers must load them first.
	 */
	private void fitCameraToVehicle(){
		ArrayList<LatLng> latlngs = new ArrayList<>();
        latlngs.clear();
        // Vehicle coordinates are stored as integer micro-degrees: 31230000 becomes 31.23 after
        // the division by 1000000.
        vehicleLatLng = new LatLng(PrefHelper.getInt("vehicle_lat", 0) / 1000000d, (double) PrefHelper.getInt(
                "vehicle_lon", 0) / 1000000d);
        latlngs.add(vehicleLatLng);
        
        GeoPoint home = CoordinateConverter.convert(NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lat"), 0),
                NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0));
        
        latlngs.add(new LatLng(home.getLatitude(), home.getLongitude()));
		boolean withinArea = false;
        // 如果车辆位置在家居设置范围内，以家为中心
        float distance = AMapUtils.calculateLineDistance(latlngs.get(0), latlngs.get(1));
       // A missing range parses to 0, so only a distance of exactly 0 counts as inside; a range of
       // "1.5" allows up to 1500 m.
       if (distance <= (NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_alarm_range"), 0) * 1000)) {
    	   withinArea = true;
       }
       if(withinArea){
       	   cameraMode = 4;//车辆在家居范围内
           moveCameraToHome();
       }
       else{
           // The farther the vehicle is from home, the lower the zoom: for example, 800 m falls in
           // the under-1000 band and gives zoom 15, and 40 km gives zoom 10. Distances of 20,000
           // km or more fall through to zoom 13.
           if(distance < 150){
               zoomLevel = 18;
           }
           else if(distance < 300){
               zoomLevel = 17;
           }
           else if(distance < 500){
               zoomLevel = 16;
           }
           else if(distance < 1000){
               zoomLevel = 15;
           }
           else if(distance < 2000){
               zoomLevel = 14;
           }
           else if(distance < 3500){
               zoomLevel = 13;
           }
           else if(distance < 5000){
               zoomLevel = 12;
           }
           else if(distance < 10000){
               zoomLevel = 11;
           }
           else if(distance < 50000){
               zoomLevel = 10;
           }
           else if(distance < 500000){
               zoomLevel = 8;
           }
           else if(distance < 1000000){
               zoomLevel = 5;
           }
           else if(distance < 5000000){
               zoomLevel = 4;
           }
           else if(distance < 20000000){
               zoomLevel = 3;
           }
           else{
               zoomLevel = 13;
           }
           cameraMode = 3;
           // Although the zoom comes from the distance to home, the camera centres only on the
           // vehicle, at index 0 of the list.
           aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlngs.get(0), zoomLevel));

       }
	}

	/**
	 * Builds the same vehicle and home points as fitCameraToVehicle and returns their
	 * straight-line distance in metres; it also overwrites vehicleLatLng as a side effect.
	 */
	private float getVehicleHomeDistance(){
		ArrayList<LatLng> latlngs = new ArrayList<>();
        latlngs.clear();
        vehicleLatLng = new LatLng(PrefHelper.getInt("vehicle_lat", 0) / 1000000d, (double) PrefHelper.getInt(
                "vehicle_lon", 0) / 1000000d);
        latlngs.add(vehicleLatLng);
        
        GeoPoint home = CoordinateConverter.convert(NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lat"), 0),
                NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0));
        
        latlngs.add(new LatLng(home.getLatitude(), home.getLongitude()));
        
        float distance = AMapUtils.calculateLineDistance(latlngs.get(0), latlngs.get(1));
        return distance;
	}
	
    /**
     * Configures the map once per AMap instance: zoom buttons off, scale bar on, zooming around
     * the screen centre, and rotation and tilt disabled. Because onDestroyView nulls aMap, a
     * recreated view passes the null check and is configured again.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setScaleControlsEnabled(true);
            aMap.getUiSettings().setZoomInByScreenCenter(true);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setGestureScaleByMapCenter(true);
            aMap.setOnInfoWindowClickListener(this);
        }

        // The geocoder and the map click listener are set on every call, not only when aMap is
        // first obtained.
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapClickListener(new MapClickListener(this));
        // Home has no meaning in virtual tours, so its button is hidden.
        if(PrefHelper.getBoolean("virtual_tours")){
        	mButtonHomeLoc.setVisibility(View.GONE);
        }
    }
    
    

    /**
     * Chooses which bottom panel to show and fills in the vehicle status. A user who is logged
     * out, outside virtual tours, gets the logged-out panel. Logged-in users with a bound vehicle
     * get the vehicle panel, with buttons gated by their permissions. Virtual tours get a fixed
     * demo status. Logged-in users with no vehicle fall back to the logged-out panel.
     */
    final void updateCarPanel(){

    	if(!PrefHelper.getBoolean("virtual_tours") && !PrefHelper.getBoolean("user_login")){
    		mLayoutHasCar.setVisibility(View.INVISIBLE);
    		mLayoutBottomNoPos.setVisibility(View.VISIBLE);
    		return;
    	}
    	// Runs for logged-in users and for virtual tours alike; setVehicleCity itself returns at
    	// once in virtual tours.
    	setVehicleCity(PrefHelper.getString("cityname"));
    	if(!PrefHelper.getBoolean("virtual_tours") && PrefHelper.getLong("vid", 0L)>0L){
    		mLayoutHasCar.setVisibility(View.VISIBLE);
    		mLayoutBottomNoPos.setVisibility(View.INVISIBLE);


    		// The relation between this vehicle and the current user's mobile number decides which
    		// buttons are visible.
    		FormVehUserInfo dbvehRel = VehicleUserInfoDao.getInstance().findUserByMobile(PrefHelper.getLong("vid", 0L), PrefHelper.getString("usermobile"));
            // Location and track buttons show when there is no relation record, when the user is
            // the owner (any non-zero isOwner), or when the real-location right is non-zero; only
            // a record that is non-owner with the right set to 0 hides them.
            if (dbvehRel == null || dbvehRel.getIsOwner() != 0 || dbvehRel.getRealLocRight() != 0) {
                mLayoutBottom.setVisibility(View.VISIBLE);
                mButtonLoc.setVisibility(View.VISIBLE);
                mButtonTrack.setVisibility(View.VISIBLE);
            }else{
                mLayoutBottom.setVisibility(View.INVISIBLE);
                mButtonLoc.setVisibility(View.INVISIBLE);
                mButtonTrack.setVisibility(View.INVISIBLE);
            }
            // The trip and statistics buttons follow the same rule, but depend on the trace right
            // instead of the location right.
            if (dbvehRel == null || dbvehRel.getIsOwner() != 0 || dbvehRel.getTraceRight() != 0) {
                mButtonTrip.setVisibility(View.VISIBLE);
                mButtonCount.setVisibility(View.VISIBLE);
            }else{
                mButtonTrip.setVisibility(View.INVISIBLE);
                mButtonCount.setVisibility(View.INVISIBLE);
            }


    		// Both coordinates must be positive; a zero or negative stored value shows the "no
    		// vehicle position" text and clears the address, time and time-description fields.
    		if(PrefHelper.getInt("vehicle_lon", 0)>0 && PrefHelper.getInt("vehicle_lat", 0)>0){
                mTvGpsTime.setText(PrefHelper.getString("vehicle_last_time"));
                // The address text is filled in later, when onRegeocodeSearched runs, because this
                // lookup is asynchronous.
                reverseGeocode(new LatLonPoint(PrefHelper.getInt("vehicle_lat", 0) / 1000000d, (double) PrefHelper.getInt(
                        "vehicle_lon", 0) / 1000000d));
                mTvTimeDesc.setText(locationPresenter.getLastUpdateText());
                mTvHint.setText(R.string.vehicle_lastpos);
            }else{
                mTvHint.setText("未获取到车辆位置");
                mTvAddress.setText("");
                mTvGpsTime.setText("");
                mTvTimeDesc.setText("");
            }
        }else if(PrefHelper.getBoolean("virtual_tours")){
            mTvGpsTime.setText(TimeUtils.getCurrentTime());
            // The virtual tour shows a fixed point with the current time and a hard-coded "2
            // minutes ago" description.
            reverseGeocode(new LatLonPoint(24.484082, 118.187647));
            mTvTimeDesc.setText("2分钟前");
            mTvHint.setText(R.string.vehicle_lastpos);
    		mLayoutHasCar.setVisibility(View.VISIBLE);
    		mLayoutBottomNoPos.setVisibility(View.INVISIBLE);
    	}else{
    		mLayoutHasCar.setVisibility(View.INVISIBLE);
    		mLayoutBottomNoPos.setVisibility(View.VISIBLE);
    	}
	}

    /**
     * Centres the camera on home with a zoom that fits the alarm range. It reads homeLat/homeLon
     * from the fields rather than from preferences, so they must already be loaded. With a range
     * of "0.8" the range is 800 m, which is under 1000 and gives zoom 15; a missing range gives 0
     * m and zoom 18; any range of 5,000 km or more gives zoom 13.
     */
    private void moveCameraToHome() {
        GeoPoint home = CoordinateConverter.convert(homeLat, homeLon);
        double range = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_alarm_range"), 0) * 1000;
        if(range < 150){
            zoomLevel = 18;
        }
        else if(range < 300){
            zoomLevel = 17;
        }
        else if(range < 500){
            zoomLevel = 16;
        }
        else if(range < 1000){
            zoomLevel = 15;
        }
        else if(range < 2000){
            zoomLevel = 14;
        }
        else if(range < 3500){
            zoomLevel = 13;
        }
        else if(range < 5000){
            zoomLevel = 12;
        }
        else if(range < 10000){
            zoomLevel = 11;
        }
        else if(range < 50000){
            zoomLevel = 10;
        }
        else if(range < 500000){
            zoomLevel = 8;
        }
        else if(range < 1000000){
            zoomLevel = 5;
        }
        else if(range < 5000000){
            zoomLevel = 4;
        }
        else{
            zoomLevel = 13;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(home.getLatitude(), home.getLongitude()), zoomLevel));
    }

    
    /**
     * Starts an asynchronous reverse-geocode search within a 200 m radius, with the point marked
     * as being in the map's own coordinate type; the result arrives in onRegeocodeSearched.
     */
    public void reverseGeocode(LatLonPoint point) {
        RegeocodeQuery query = new RegeocodeQuery(point, 200,
                "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Draws the alarm circle with its radius in metres taken from the range preference in
     * kilometres; it does not remove any previous circle, so showHome removes it first.
     */
    private void drawAlarmCircle(LatLng latLng){
        double range = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_alarm_range"), 0) * 1000;
        CircleOptions options = new CircleOptions().center(latLng).radius(range).fillColor(FILL_COLOR)
                .strokeColor(STROKE_COLOR).strokeWidth(5);
        alarmCircle = aMap.addCircle(options);
    }

    /**
     * Styles the my-location dot with a blue icon, no stroke and the shared fill colour; the
     * location type passed is 6, and nothing in the code shown calls this method.
     */
    private void setLocationStyle() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location_blue));
        style.strokeColor(STROKE_COLOR);
        style.strokeWidth(0);
        style.radiusFillColor(FILL_COLOR);
        style.myLocationType(6);
        aMap.setMyLocationStyle(style);
    }

    /**
     * 刷新车辆位置Marker覆盖物
     */
    final void refreshVehicleMarker() {
        // Removing the old marker first means that each refresh leaves at most one vehicle marker,
        // and that on the early returns below no vehicle marker remains.
        if(vehicleMarker != null){
        	vehicleMarker.remove();
        }

        if(PrefHelper.getBoolean("virtual_tours"))
        {
            vehicleLatLng = new LatLng(24.484082, 118.187647);
        }
        else
        {
            // Outside virtual tours, a logged-out user or a stored coordinate of zero leaves the
            // map without a vehicle marker.
            if(!PrefHelper.getBoolean("user_login"))return;

            if (PrefHelper.getInt("vehicle_lat", 0) == 0 || PrefHelper.getInt("vehicle_lon", 0) == 0)
                return;

            vehicleLatLng = new LatLng(PrefHelper.getInt("vehicle_lat", 0) / 1000000d, (double) PrefHelper.getInt(
                    "vehicle_lon", 0) / 1000000d);
        }

        MarkerOptions options = new MarkerOptions();
        ArrayList<LatLng> latlngs = new ArrayList<>();
        latlngs.add(vehicleLatLng);
        
        homeLat = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lat"), 0);
        homeLon = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0);
        float distance = 0;
        boolean withinArea = false;
        // Here home counts as set only when both coordinates are positive, which is stricter than
        // the non-zero test used in showHome and moveCameraByMode.
        if (homeLat > 0 && homeLon > 0) {
            GeoPoint home = CoordinateConverter.convert(homeLat, homeLon);

            latlngs.add(new LatLng(home.getLatitude(), home.getLongitude()));

            // 判断车辆位置是否在家居设置范围内
            distance = AMapUtils.calculateLineDistance(latlngs.get(0), latlngs.get(1));
            if (distance <= (NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_alarm_range"), 0) * 1000)) {
                withinArea = true;
            }
        }

        // Inside the range, this fragment becomes the info window adapter and the marker opens at
        // once, titled "away from home" with the distance as its snippet. Outside the range, the
        // adapter is reset to null, so the map falls back to its default info window, and the
        // marker carries no title.
        if(withinArea){
            // 添加标注
            aMap.setInfoWindowAdapter(this);
            options.position(vehicleLatLng)
                    .title("离家")
                    .snippet(NumberUtils.formatDistance(distance))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                                                                          R.drawable.icon_map_location_orange))).anchor(0.5f,0.7f);
            vehicleMarker = aMap.addMarker(options);
            vehicleMarker.setClickable(true);
            vehicleMarker.showInfoWindow();
        }
        else{
        	aMap.setInfoWindowAdapter(null);
            options.position(vehicleLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                                                                          R.drawable.icon_map_location_orange))).anchor(0.5f,0.7f);
            vehicleMarker = aMap.addMarker(options);
            vehicleMarker.setClickable(true);
        }
    }

    /**
     * Sends the city name to the server only when it differs from the stored veh_cityname and is
     * non-empty. Virtual tours never send it.
     */
    private void setVehicleCity(String cityname){
        if(PrefHelper.getBoolean("virtual_tours"))return;    	
    	if(!PrefHelper.getString("veh_cityname").equals(cityname) && cityname.length()>0){
	    	YXProtocolAPI.setVehCity(PrefHelper.getLong("userid", 0L), cityname, new VehicleCityCallback(
	                this, cityname));
    	}
    }
    
    /**
     * Moves the camera for one of three requests. Mode 5 centres on the vehicle, mode 6 centres on
     * home, and mode 0 picks a view from what is known. Each request leaves the camera untouched
     * when its target is missing. The home fields are reloaded first because moveCameraToHome and
     * fitCameraToVehicle depend on them.
     */
    final void moveCameraByMode(int mode){
        homeLat = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lat"), 0);
        homeLon = NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0);
        if (mode == 5) {//车辆位置
            if (PrefHelper.getBoolean("virtual_tours")) {
                vehicleLatLng = new LatLng(24.484082, 118.187647);
                // Mode 5 keeps the current zoomLevel; onLocationListener sets it to 18 just before
                // calling.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehicleLatLng, zoomLevel));
                cameraMode = mode;
            } else if (PrefHelper.getInt("vehicle_lon", 0) > 0 && PrefHelper.getInt("vehicle_lat", 0) > 0) {
                vehicleLatLng = new LatLng(PrefHelper.getInt("vehicle_lat", 0) / 1000000d, (double) PrefHelper.getInt(
                        "vehicle_lon", 0) / 1000000d);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehicleLatLng, zoomLevel));
                cameraMode = mode;
            }
        } else if (mode == 6) {//家位置
            if (homeLon > 0 && homeLat > 0) {
                moveCameraToHome();
                cameraMode = mode;
            }
        } else if (mode == 0) {//默认位置逻辑
            if (PrefHelper.getBoolean("virtual_tours")) {
                vehicleLatLng = new LatLng(24.484082, 118.187647);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehicleLatLng, zoomLevel));
                cameraMode = mode;
            } else {
                if (!PrefHelper.getBoolean("user_login")) {
                    // A logged-out user gets the coordinate point (0, 0) at zoom 15.
                    LatLng latLng = new LatLng((double) 0 / 1000000d, (double) 0 / 1000000d);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    cameraMode = mode;
                } else {
                    // The automatic mode comes from two facts. Vehicle and home both known gives
                    // -1, which fits both in view. Vehicle only gives 1. Home only gives 2.
                    // Neither gives 0, which falls back to the phone's stored GPS position.
                    int modeNew = 0;
                    if (PrefHelper.getInt("vehicle_lon", 0) > 0 && PrefHelper.getInt("vehicle_lat", 0) > 0) {
                        if (homeLat != 0 && homeLon != 0) {
                            modeNew = -1;//车辆位置与家在地图要包含在一个可见区域（也就是重新定位）
                        } else {
                            modeNew = 1;//车辆位置模式
                        }
                    } else {
                        if (homeLat != 0 && homeLon != 0) {
                            modeNew = 2;//家居模式
                        } else {
                            modeNew = 0;//gps定位模式
                            LatLng latLng = new LatLng((double) PrefHelper.getInt("gpslat", 0) / 1000000d, (double) PrefHelper.getInt(
                                    "gpslon", 0) / 1000000d);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
                            cameraMode = 0;
                        }
                    }

                    if (modeNew == 1) {//车辆位置模式
                        // Modes 1 and 2 move the camera only when the mode changes. With the
                        // vehicle known and no home, the first refresh centres on the vehicle and
                        // sets cameraMode to 1, and later refreshes leave the user's panning
                        // alone.
                        if (modeNew != cameraMode) {
                            vehicleLatLng = new LatLng(PrefHelper.getInt("vehicle_lat", 0) / 1000000d, (double) PrefHelper.getInt(
                                    "vehicle_lon", 0) / 1000000d);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehicleLatLng, zoomLevel));
                            cameraMode = modeNew;
                        }
                    } else if (modeNew == 2) {//家居模式
                        if (cameraMode != modeNew) {
                            moveCameraToHome();
                            cameraMode = modeNew;
                        }
                    } else if (modeNew == -1) {//车辆位置与家在地图要包含在一个可见区域（也就是重新定位）
                        float distance = getVehicleHomeDistance();
                        boolean withinArea = false;
                        if (distance <= (NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_alarm_range"), 0) * 1000)) {
                            withinArea = true;
                        }

                        // The camera is refitted whenever the vehicle is inside the home range.
                        // Outside it, the camera is refitted only from modes 0, 1, 2 or 4. After
                        // one refit outside the range, cameraMode becomes 3 and further refreshes
                        // stop moving the camera, and a manual mode 5 or 6 blocks them as well.
                        if (withinArea || (cameraMode == 1 || cameraMode == 2 || cameraMode == 4 || cameraMode == 0)) {
                            fitCameraToVehicle();
                        }
                    }
                }
            }
        }

    }

	/**
	 * Presenter callback. For logged-in users it marks home for redrawing on the next onResume and
	 * redraws it now.
	 */
	@Override
	public void showPending() {
    	if(!PrefHelper.getBoolean("user_login"))return;
    	
        needHomeRefresh = true;
        showHome();
	}

	/**
	 * Presenter error callback; it opens the virtual-tour activity.
	 */
	@Override
	public void showError() {
        startActivity(new Intent(activity, MainTabVirtualFragementActivity.class));
	}

	/**
	 * Presenter callback that repeats the refresh steps of onResume in the same order: marker,
	 * then panel, then camera.
	 */
	@Override
	public void showEmpty() {
	      refreshVehicleMarker();
		    updateCarPanel();
		    moveCameraByMode(0);		
	}

	@Override
	protected BasePresenter bindPresenter() {
		return locationPresenter;
	}

	/**
	 * Asks before leaving virtual tours; what happens on confirm is decided by the listener
	 * objects passed to the dialog.
	 */
	@OnClick(R.id.btn_close)
	void closeVirtualTours() {
		MessageDialog dlg = new MessageDialog(activity, new LocationTourDismissListener(this),
				new LocationEmptyClickListener(this), "是否退出虚拟体验");
		dlg.show();
	}


    /**
     * Any result code other than 1000, or a missing result, address or formatted address, leaves
     * the address text unchanged.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    	if(i!=1000 || regeocodeResult==null || regeocodeResult.getRegeocodeAddress()==null || regeocodeResult.getRegeocodeAddress().getFormatAddress()==null)
    		return;
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        // The address is district, township, street and house number joined with no separators;
        // the first area-of-interest name, if present, is appended to it.
        mTvAddress.setText(address.getDistrict()+address.getTownship()+address.getStreetNumber().getStreet()+address.getStreetNumber().getNumber());
        if (address.getAois().size() > 0) {
            AoiItem aoiItem = address.getAois().get(0);
            mTvAddress.setText(mTvAddress.getText().toString()+ aoiItem.getAoiName());
        }
        // When no city name is stored yet, the geocoded city is sent to the server through
        // setVehicleCity.
        if(PrefHelper.getString("cityname").length()==0)
        	setVehicleCity(address.getCity());
    }

    /**
     * Forward geocoding is never requested, so this callback does nothing.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
	
	
	
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Request code 0 is the one used when launching LoginActivity, so a successful login reloads
	 * the vehicle position.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
		    locationPresenter.loadVehiclePosition();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Logged-out users are sent to log in, with a result. Logged-in users without a vehicle are
	 * sent to the scanner to bind one. Users who already have a vehicle get no action.
	 */
	@OnClick(R.id.btn_addvehicle)
	void onAddVehicleListener() {
        // Rapid repeat taps on the same button are ignored.
        if (ClickUtils.isFastClick(R.id.btn_addvehicle)) {
            return;
        }
        if(!PrefHelper.getBoolean("user_login")) {
            startActivityForResult(new Intent(activity, LoginActivity.class), 0);
            return;
        }
		if (PrefHelper.getLong("vid", 0L) == 0L) {
			startActivity(new Intent(activity, CaptureActivity.class));
		}
	}
	
    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        if (ClickUtils.isFastClick(R.id.btn_login)) {
            return;
        }
        startActivityForResult(new Intent(activity, LoginActivity.class), 0);
    }

    @OnClick(R.id.btn_register)
    public void onBtnRegisterClicked() {
        if (ClickUtils.isFastClick(R.id.btn_register)) {
            return;
        }
        startActivity(new Intent(activity, RegisterActivity.class));
    }

	@OnClick(R.id.tv_register)
	public void onViewClicked() {
		if (ClickUtils.isFastClick(R.id.tv_register)) {
			return;
		}
		startActivity(new Intent(activity, RegisterActivity.class));
	}

	 /**
	  * Opens the home setup screen when no home is stored; otherwise it centres the camera on home
	  * in mode 6.
	  */
	 @OnClick(R.id.button_homeloc)
	    void onHomeSetListener() {
	        if (!PrefHelper.getBoolean("user_login")) {
	            toast("请先进行登录");
	            return;
	        }
	        
	        if(NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lat"), 0)==0 || NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0)==0){
		        startActivity(new Intent(activity, SettingHomeActivity.class));
	        }else{
	        	moveCameraByMode(6);		
			}
	    }
    
    /**
     * In virtual tours, the login and vehicle checks are skipped and the demo point is shown.
     */
    @OnClick(R.id.button_loc)
    void onLocationListener() {
    	if(!PrefHelper.getBoolean("virtual_tours"))
    	{
	        if (ClickUtils.isFastClick(R.id.button_loc)) {
	           return;
	        }
	        if (!PrefHelper.getBoolean("user_login")) {
	            toast(R.string.please_login);
	            return;
	        }
	        if (PrefHelper.getLong("vid", 0L) == 0L) {
	            toast(R.string.please_addvehicle);
	            return;
	        }
    	}
        // Zoom 18 is set before mode 5 because that mode moves the camera at the current
        // zoomLevel.
        zoomLevel = 18;
    	moveCameraByMode(5);
    }

    /**
     * Live tracking is refused in virtual tours; otherwise it needs a logged-in user with a bound
     * vehicle.
     */
    @OnClick(R.id.button_track)
    void onTraceListener() {
    	if(PrefHelper.getBoolean("virtual_tours"))
    	{
    		toast("虚拟体验模式下无法进行实时追踪");
    		return;
    	}
    	
        if (ClickUtils.isFastClick(R.id.button_track)) {
            return;
        }
        if (!PrefHelper.getBoolean("user_login")) {
            toast(R.string.please_login);
            return;
        }
        if (PrefHelper.getLong("vid", 0L) == 0L) {
            toast(R.string.please_addvehicle);
            return;
        }
        startActivity(new Intent(activity, CarTrackNewActivity.class));
    }

    /**
     * Like the location button, this skips its checks in virtual tours and then opens the trip
     * list.
     */
    @OnClick(R.id.button_trip)
    void onTripListener() {

    	if(!PrefHelper.getBoolean("virtual_tours"))
    	{
	        if (ClickUtils.isFastClick(R.id.button_trip)) {
	            return;
	        }
	        if (!PrefHelper.getBoolean("user_login")) {
	            toast(R.string.please_login);
	            return;
	        }
            if (PrefHelper.getLong("vid", 0L) == 0L) {
                toast(R.string.please_addvehicle);
                return;
            }
    	}

        startActivity(new Intent(activity, TripListActivity.class));
    }

    /**
     * Same gating as the trip button, but it opens the ride statistics screen.
     */
    @OnClick(R.id.button_count)
    void onCountListener() {
    	if(!PrefHelper.getBoolean("virtual_tours"))
    	{
	        if (ClickUtils.isFastClick(R.id.button_count)) {
	            return;
	        }
	        if (!PrefHelper.getBoolean("user_login")) {
	            toast(R.string.please_login);
	            return;
	        }
            if (PrefHelper.getLong("vid", 0L) == 0L) {
                toast(R.string.please_addvehicle);
                return;
            }
    	}
        startActivity(new Intent(activity, RideCountActivity.class));
    }

    /**
     * Does nothing unless the user is logged in, has a vehicle and has non-zero stored
     * coordinates; it then starts navigation to the vehicle in decimal degrees.
     */
    @OnClick(R.id.btn_nav)
    void onNavClickListener() {
    	if(!PrefHelper.getBoolean("user_login"))
    	{
    		return;
    	}
    	
        if (PrefHelper.getLong("vid", 0L) == 0L) {
            return;
        }
        
        if(PrefHelper.getInt("vehicle_lat", 0) == 0 || PrefHelper.getInt("vehicle_lon", 0) == 0)
        {
        	return;
        }
        
        NavigationHelper navHelper = new NavigationHelper(getActivity());
        navHelper.navigateTo(PrefHelper.getInt("vehicle_lat", 0) / 1000000d, (double) PrefHelper.getInt(
                "vehicle_lon", 0) / 1000000d);
    }

    /**
     * 进入虚拟体验模式
     */
    @OnClick(R.id.btn_virtual_tours)
    void onVirtualTours() {
    	// The flag is stored before the activity starts so that the new screen, and every
    	// PrefHelper check in this fragment, already sees virtual-tour mode.
    	PrefHelper.putBoolean("virtual_tours", true);

    	startActivity(new Intent(activity, MainTabVirtualFragementActivity.class));
    }

	/**
	 * Full refresh each time the fragment becomes visible. The local marker, panel and camera are
	 * drawn first, and the presenter is then asked for fresh data, which arrives later through its
	 * callbacks.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Outside virtual tours, an unbound view (the bound field is null) means there is nothing
		// to refresh.
		if(!PrefHelper.getBoolean("virtual_tours") && mTvGpsTime == null)return;
		
        mapView.onResume();
        refreshVehicleMarker();
        updateCarPanel(); 
        moveCameraByMode(0);

        // The reset runs after moveCameraByMode(0), so a change of vehicle takes effect on the
        // next camera refresh by making the automatic view choose again.
        if(lastVid!=PrefHelper.getLong("vid", 0L)){
        	cameraMode = 0;
        	lastVid = PrefHelper.getLong("vid", 0L);
        }
        
        if (PrefHelper.getBoolean("user_login")) {
        	tvRegister.setVisibility(View.GONE);
        	btnAddvehicle.setText("绑定车辆");
            if (PrefHelper.getLong("vid", 0L) > 0L) {
                locationPresenter.loadVehiclePosition();
            }
            // After showPending has run once, home is redrawn from preferences instead of being
            // reloaded through the presenter.
            if (needHomeRefresh) {
                showHome();
            } else {
                locationPresenter.loadHomeAddress();
            }
        }
        else
        {
        	tvRegister.setVisibility(View.VISIBLE);
        	btnAddvehicle.setText("登录");
        	// Logging out clears the home-refresh flag and the camera mode, so the next login
        	// starts from a fresh automatic view.
        	needHomeRefresh = false;
            cameraMode = 0;            
        }
        
    	if(PrefHelper.getBoolean("virtual_tours")){
    		mLayoutHasCar.setVisibility(View.VISIBLE);
    		mLayoutBottomNoPos.setVisibility(View.GONE);
    	}
	}

	/**
	 * The MapView must receive the fragment's lifecycle events by hand: pause here, save state
	 * below, create in onCreateView and destroy in onDestroyView.
	 */
	@Override
	public void onPause() {
		super.onPause();
        mapView.onPause();
	}

	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A new custom layout is inflated each time the map asks for an info window; render then fills
     * its title and snippet from the marker.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.custom_info_window, null);
        render(marker, infoContent);
        return infoContent;
    }
    
	/**
	 * Copies the marker's title and snippet into the view, using an empty string for either one
	 * when it is null so no stale text remains.
	 */
	private void render(Marker marker, View view) {  
        String title = marker.getTitle();  
        TextView titleUi = view.findViewById(R.id.title);  
        if (title != null) {      
            titleUi.setText(title);  
        } else {  
            titleUi.setText("");  
        }  
        String snippet = marker.getSnippet();  
        TextView snippetUi = view.findViewById(R.id.snippet);  
        if (snippet != null) {  
            snippetUi.setText(snippet);  
        } else {  
            snippetUi.setText("");  
        }  
    }

	/**
	 * Any info-window click hides the vehicle marker's window, whichever marker was clicked.
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
    	if(vehicleMarker!=null){
    		vehicleMarker.hideInfoWindow();
    	}
		
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated, bound and given its map once per view lifecycle. It is
		// cleared in onDestroyView so a recreated view is bound again.
		if (rootView == null) {
			// 加载布局
			rootView = inflater.inflate(R.layout.fragment_newlocation, container, false);
			// The activity is captured once with the first view; later Intents use this reference.
			activity = requireActivity();
			// 绑定UI与页面
			unbinder = ButterKnife.bind(this, rootView);
			//初始化Presenter
			locationPresenter = new HomePresenter(this);
			// MapView.onCreate must run before initMap asks it for the map.
			mapView.onCreate(savedInstanceState);

			initMap();
		}

		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

    	// Bluetooth updates are only needed outside virtual tours, where the tour banner is hidden
    	// instead of shown.
    	if(!PrefHelper.getBoolean("virtual_tours")){
    		mRlytVirtualTours.setVisibility(View.GONE);
    		BluetoothService.addHandler(refreshHandler);        
    	}else {
    		mRlytVirtualTours.setVisibility(View.VISIBLE);
    	}

		// Tall screens, at least twice as high as they are wide, get a longer background for the
		// logged-out panel.
		if (DeviceUtils.getScreenHeight() >= 2 * DeviceUtils.getScreenWidth()){
			mLayoutBottomNoPos.setBackgroundResource(R.drawable.bg_home_login_long);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Nulling aMap together with mapView makes initMap fetch and configure a map again for the
		// next view.
		if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
            aMap = null;
		}

		// Unbinding after rootView is created ensures unbinder is set; clearing rootView makes the
		// next onCreateView inflate and bind a fresh view.
		unbinder.unbind();
		rootView = null;
		super.onDestroyView();
        // Removed on every view destruction, even in virtual tours where the handler was never
        // added.
        BluetoothService.removeHandler(refreshHandler);        
	}
	
}
