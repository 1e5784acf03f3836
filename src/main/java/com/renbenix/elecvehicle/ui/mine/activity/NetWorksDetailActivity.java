/*
 * Shows one service outlet, passed in the launching intent, as a marker on an AMap map with a
 * custom info window. onCreate must run its steps in order: the map is obtained before initData
 * registers the info-window click listener, initData reads the outlet before reverseGeocode
 * converts its coordinates into latLng, and showLocationMarker needs that latLng. Reverse
 * geocoding runs asynchronously and reports to NetWorksDetailGeocodeListener, while the marker is
 * placed at once. The MapView receives the create, resume, pause and destroy callbacks so the map
 * follows the activity's lifecycle.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.GeoPoint;
import app.util.CoordinateConverter;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.HalfRatingBar;

public class NetWorksDetailActivity extends BaseMVPActivity implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
  ServiceNetworksForm networksForm;

  private AMap aMap;

  @BindView(R.id.map) MapView aMapView;

  @BindView(R.id.title_content_text) TextView mTitle;

  /**
   * Converted coordinates of the outlet, null until reverseGeocode runs; both the geocode query
   * and the marker position are built from it.
   */
  GeoPoint latLng;

  Marker marker;

  String markerTitle;

  @Override
  protected BasePresenter bindPresenter() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_net_works_detail);
    ButterKnife.bind(this);
    // The MapView must receive onCreate with the saved state before initMap calls getMap.
    aMapView.onCreate(savedInstanceState);
    initMap();
    initData();
    reverseGeocode();
    showLocationMarker();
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
  public void onDestroy() {
    // The map is released before the base class tears the activity down.
    aMapView.onDestroy();
    super.onDestroy();
  }

  private void reverseGeocode() {
    latLng = CoordinateConverter.convert(networksForm.getLat(), networksForm.getLon());
    GeocodeSearch geocodeSearch = new GeocodeSearch(this);
    geocodeSearch.setOnGeocodeSearchListener(new NetWorksDetailGeocodeListener(this));
    LatLonPoint mLatLonPoint = new LatLonPoint(latLng.getLatitude(), latLng.getLongitude());
    // Queries a radius of 200 around the point, with coordinates given in AMap's own system; the
    // answer arrives later through the listener set above, not in this call.
    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(mLatLonPoint, 200f, GeocodeSearch.AMAP);
    geocodeSearch.getFromLocationAsyn(regeocodeQuery);
  }

  private void initMap() {
    // Reuses an existing map instance, so a second call only reapplies the UI settings and
    // listeners.
    if (aMap == null) {
      aMap = aMapView.getMap();
    }
    aMap.getUiSettings().setZoomControlsEnabled(false);
    aMap.getUiSettings().setLogoLeftMargin(9000);
    aMap.getUiSettings().setZoomInByScreenCenter(true);
    aMap.getUiSettings().setGestureScaleByMapCenter(true);
    aMap.setOnMarkerClickListener(this);
    aMap.setInfoWindowAdapter(this);
  }

  private void initData() {
    // The launching intent must carry the outlet under this key, because every later step in
    // onCreate and the info window reads networksForm.
    networksForm = (ServiceNetworksForm) getIntent().getSerializableExtra("networkInfo");
    mTitle.setText("服务网点");
    aMap.setOnInfoWindowClickListener(new NetWorksDetailInfoWindowListener(this));
  }

  @Override
  public View getInfoContents(Marker marker) {
    return null;
  }

  @Override
  public View getInfoWindow(Marker marker) {
    // Builds the whole info window from the outlet's data each time the map asks for it, which is
    // why getInfoContents can return null; the grade feeds both the star bar and the score text.
    View view = LayoutInflater.from(this).inflate(R.layout.networks_marker_window, null, false);
    TextView tvNetwork = view.findViewById(R.id.tv_network);
    TextView tvAddr = view.findViewById(R.id.tv_addr);
    HalfRatingBar halfRatingBar = view.findViewById(R.id.ratingBar);
    TextView tvScore = view.findViewById(R.id.tv_score);
    tvAddr.setText(networksForm.getAddress());
    halfRatingBar.setStar((float) networksForm.getGrade());
    tvNetwork.setText(networksForm.getName());
    tvScore.setText(networksForm.getGrade() + "");
    view.findViewById(R.id.btn_go).setOnClickListener(new NetWorksLocateClickListener(this));
    return view;
  }

  final void showLocationMarker() {
    marker = aMap.addMarker(new MarkerOptions()
        .position(new LatLng(latLng.getLatitude(), latLng.getLongitude()))
        .title(markerTitle)
        .snippet("")
        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_network_point))));
    // Centres the camera on the outlet at zoom level 15 and opens its info window without waiting
    // for a tap.
    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.getLatitude(), latLng.getLongitude()), 15));
    marker.showInfoWindow();
  }

  @OnClick(R.id.button_left) void back() {
    finish();
  }

  @Override
  public boolean onMarkerClick(Marker clickedMarker) {
    // Keeps the tapped marker and shows its window; returning true consumes the event, so the
    // map's default marker handling does not run.
    marker = clickedMarker;
    marker.showInfoWindow();
    return true;
  }
}
