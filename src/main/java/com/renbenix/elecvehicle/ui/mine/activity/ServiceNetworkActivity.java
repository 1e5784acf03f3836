/*
 * Drives a paged request through ServiceNetworkPresenter and renders what it returns. onCreate
 * builds the presenter, sends the first request, then wires the list, scroll and load-more
 * listeners; the presenter answers through showServiceNetworks and setLoadingMore. Every response
 * is appended to one list that the adapter also holds, and page and keyword are the state each
 * request reads. A touch outside a focused EditText also hides the soft keyboard.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.GeoPoint;
import app.util.CoordinateConverter;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.adapter.ServiceNetworkAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.ServiceNetworkPresenter;
import com.renbenix.elecvehicle.ui.mine.view.ServiceNetworkView;
import com.renbenix.framework.view.CornerListView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

/**
 * Lists service networks around the last stored GPS position, with keyword search and
 * pull-to-refresh paging. Tapping an entry starts a reverse geocode of its position and opens its detail map.
 */
public class ServiceNetworkActivity extends BaseMVPActivity implements ServiceNetworkView {

    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.listview)
    CornerListView mListview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rela_search)
    RelativeLayout relaSearch;
    @BindView(R.id.rlyt_no_message)
    RelativeLayout rlytNoMessage;
    ServiceNetworkAdapter adapter;
    /**
     * Page index sent with each request; 0 marks a fresh search and controls the empty-state view
     * and the scroll back to the top.
     */
    int page = 0;
    private ServiceNetworkPresenter presenter;
    /**
     * Multiplied by 1000, this becomes the third argument of the request: 50000 with the default
     * value.
     */
    private int pageSize = 50;
    private int pageCount = 10;
    /**
     * Set by the presenter through setLoadingMore; it decides whether the load-more footer stays
     * enabled after a response.
     */
    private boolean loadingMore = false;
    /**
     * The only copy of the results: the adapter receives this same list, responses append to it
     * and only a new search clears it.
     */
    ArrayList<ServiceNetworksForm> serviceNetworks = new ArrayList<>();
    /**
     * Starts empty and changes only when the search bar is tapped.
     */
    private String keyword = "";

    private void initView() {
        mTitle.setText("服务网点");
        // The adapter shares the list reference, so later appends show up after
        // notifyDataSetChanged.
        adapter = new ServiceNetworkAdapter(this, serviceNetworks);
        mListview.setAdapter(adapter);

        initRefresh();
        mListview.setOnScrollListener(new ServiceNetworkScrollListener(this));
        mListview.setOnItemClickListener((parent, view, position, id) -> {
            // The geocode runs asynchronously, and the detail screen opens at once without waiting
            // for its result.
            reverseGeocode(serviceNetworks, position);
            startActivity(new Intent(this, NetWorksDetailActivity.class).putExtra("networkInfo", serviceNetworks.get(position)));

        });
    }

    private void initRefresh() {
        refreshLayout.setOnLoadMoreListener(new ServiceNetworkRefreshListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @OnClick(R.id.button_left)
    public void onButtonLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_network);
        ButterKnife.bind(this);
        presenter = new ServiceNetworkPresenter(this);
        // Pull-down refresh is turned off, so only the load-more footer triggers further requests.
        refreshLayout.setEnableRefresh(false);

        // The request goes out before initView creates the adapter, so the presenter must not call
        // showServiceNetworks synchronously from here, or adapter would still be null.
        loadServiceNetworks();
        initView();


    }

    /**
     * For example, a stored gpslon of 116397128 becomes 116.397128; a missing key gives 0.0.
     */
    public void loadServiceNetworks() {
        // stored coordinates are in millionths of a degree
        presenter.loadServiceNetworks((double) PrefHelper.getInt("gpslon", 0) / 1E06,
                (double) PrefHelper.getInt("gpslat", 0) / 1E06, pageSize * 1000, keyword,page,pageCount);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on afterwards so the tap
        // still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//点击editText控件外部
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken()); //隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showServiceNetworks(ArrayList<ServiceNetworksForm> serviceNetworksList) {
        // Appends rather than replaces, so each load-more page adds to the rows already shown.
        serviceNetworks.addAll(serviceNetworksList);
        adapter.setNetworks(serviceNetworks);

        // The empty-state view appears only when the first page is empty; an empty later page
        // keeps the existing rows visible.
        if (page == 0 && serviceNetworksList.size() == 0) {
            rlytNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlytNoMessage.setVisibility(View.GONE);
        }
        // Both indicators are finished because the same callback serves whichever one started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        adapter.notifyDataSetChanged();

        // When the presenter reports no further pages, the footer switches to its no-more-data
        // state; otherwise load-more is re-enabled.
        if (loadingMore == false) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
        }
        if (page == 0) {
            mListview.setSelection(0);
        }
    }

    @OnClick(R.id.rela_search)
    public void onViewClicked() {
        // Resetting page and clearing the list before the request makes the new results replace
        // the old ones instead of appending.
        page = 0;
        serviceNetworks.clear();
        keyword = etSearch.getText().toString().trim();
        loadServiceNetworks();
    }

    private void reverseGeocode(ArrayList<ServiceNetworksForm> serviceNetworks, int position) {
        // The entry's lat and lon go through CoordinateConverter.toAmapPoint before the AMap query
        // is built.
        GeoPoint geoPoint = CoordinateConverter.toAmapPoint(serviceNetworks.get(position).getLat(), serviceNetworks.get(position).getLon());
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new ReverseGeocodeListener(this,serviceNetworks, position));
        LatLonPoint point = new LatLonPoint(geoPoint.getLatitude(), geoPoint.getLongitude());
        // 200 is the search radius in metres, and "autonavi" tells AMap that the point is already
        // in its own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
        // The result arrives later in ReverseGeocodeListener, which receives the list and position
        // to identify the entry.
        geocodeSearch.getFromLocationAsyn(query);
    }
    @Override
    public void delayFinishRefresh() {
        // The no-argument Handler posts to the current thread's looper, so RefreshFinishTask runs
        // there after 1000 ms.
        new Handler().postDelayed(new RefreshFinishTask(this), 1000);
    }
    @Override
    public void setLoadingMore(Boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * 触摸事件发生在EditText之外，即不需要输入
     */
    private boolean isOutsideEditText(View view, MotionEvent event) {
        // A null focus or a non-EditText focus returns false, so the keyboard is left alone.
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view
                    .getHeight(), right = left + view.getWidth();
            // The window-relative bounds are compared with strict inequalities, so a touch exactly
            // on an edge counts as outside: with left 40 and width 600, x = 40 hides the keyboard.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means no window to act on, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
