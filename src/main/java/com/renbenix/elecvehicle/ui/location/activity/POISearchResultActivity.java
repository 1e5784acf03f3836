/*
 * Lets the user pick a location and hands it back to the caller as a PoiItem under the "PoiInfo"
 * extra with RESULT_OK. On start, and after the keyword is cleared, the list shows saved
 * favourites converted to PoiItems. searchPoi starts an asynchronous AMap keyword search, and
 * onPoiSearched puts its hits into the same list. The "my position" link builds a PoiItem from GPS
 * values kept in preferences. A PoiItem returned under REQUEST_POI is passed on only if it has an
 * area name.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormMapFavour;
import com.renbenix.elecvehicle.litepal.MapFavourDao;
import com.renbenix.elecvehicle.ui.adapter.PoiItemAdapter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefHelper;
import app.util.ClickUtils;

public class POISearchResultActivity extends BaseMVPActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Request code that onActivityResult checks; results that arrive under any other code are
     * ignored.
     */
    public static final int REQUEST_POI = 500;

    @BindView(R.id.text_mypos)
    TextView mTextMyPos;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.edit_key)
    EditText mEditkeyword;
    @BindView(R.id.button_clearedit)
    Button mClearBtn;

    private PoiItemAdapter adapter;
    /**
     * Built when the field is initialised, with this activity, and attached to the list in
     * initViews to handle row taps.
     */
    private AdapterView.OnItemClickListener itemClickListener = new PoiItemClickListener(this);
    /**
     * The list shown by the adapter. refreshFavourites clears and refills it, and onPoiSearched
     * replaces the reference with the search hits.
     */
    ArrayList<PoiItem> poiItems;                                    //搜索到的兴趣点列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pushdes_poisearch_activity);
        ButterKnife.bind(this);
        poiItems = new ArrayList<>();
        // initViews must run before refreshFavourites, because refreshFavourites calls
        // adapter.setItems and the adapter is only created in initViews.
        initViews();
        refreshFavourites();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen has no presenter.
        return null;
    }

    /**
     * Builds one PoiItem per stored favourite, with empty id, title and snippet. The address goes
     * into the area name and the favourite's snippet into the business area, so the adapter can
     * show them like search hits. If no favourites are stored, the list is empty.
     */
    final void refreshFavourites(){
        poiItems.clear();
        List<FormMapFavour> formFavours = MapFavourDao.getInstance().loadFavours();
        for (int i = 0; i < formFavours.size(); i++) {
            FormMapFavour item = formFavours.get(i);
            LatLonPoint latlonpoint = new LatLonPoint(item.getLat(), item.getLon());
            PoiItem poiitem = new PoiItem("", latlonpoint, "", "");
            poiitem.setAdName(item.getAddress());
            poiitem.setBusinessArea(item.getSnippet());
            poiItems.add(poiitem);
        }
        adapter.setItems(poiItems);
    }

    private void initViews() {
        mListView.setOnItemClickListener(itemClickListener);
        mEditkeyword.setHint("请填写要搜索的地点名称");
        mEditkeyword.addTextChangedListener(new SearchTextWatcher(this));
        // The adapter starts with no items, and refreshFavourites fills it straight away.
        adapter = new PoiItemAdapter(this, null);
        mListView.setAdapter(adapter);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // switched back on in the next line.
        mTextMyPos.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTextMyPos.getPaint().setAntiAlias(true);
        findViewById(R.id.text_choosepoint).setOnClickListener(new ChoosePointClickListener(this));
    }

    @OnClick(R.id.button_back)
    void onFinishClickListener(View v) {
        // The tap is ignored when ClickUtils reports a fast click for this view id.
        if (ClickUtils.isFastClick(R.id.button_back)) return;
        finish();
    }

    @OnClick(R.id.button_clearedit)
    void onClearClickListener(View v) {
        if (ClickUtils.isFastClick(R.id.button_clearedit)) return;
        // Clearing the keyword also swaps any search hits back to the favourites list.
        mClearBtn.setVisibility(View.GONE);
        mEditkeyword.setText("");
        refreshFavourites();
    }

    @OnClick(R.id.text_mypos)
    void onMyPosClickListener(View v) {
        if (ClickUtils.isFastClick(R.id.text_mypos)) return;
        // A missing "gpsstatus" reads as 0, which falls through to the error toast.
        int fix = PrefHelper.getInt("gpsstatus", 0);
        if (fix > 0) {
            // Coordinates are stored as integers scaled by one million, so a stored 31230416
            // becomes 31.230416.
            double latitude = PrefHelper.getInt("gpslat", 0) / 1000000.0;
            double longitude = PrefHelper.getInt("gpslon", 0) / 1000000.0;
            LatLonPoint latlonpoint = new LatLonPoint(latitude, longitude);
            PoiItem poiitem = new PoiItem("", latlonpoint, "", "");
            poiitem.setCityName(PrefHelper.getString("cityname"));
            poiitem.setAdCode(PrefHelper.getString("city_adcode"));

            Intent intent = new Intent();
            intent.putExtra("PoiInfo", poiitem);
            setResult(RESULT_OK, intent);
            finish();
            // finish() does not return early, so the keyboard is still hidden after the result is
            // set.
            InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(mEditkeyword.getWindowToken(), 0);
            }
        } else {
            toast("定位失败，请检查定位权限是否开启");
        }
    }

    //根据用户输入的关键字，开始查找Poi。第一个参数是查询字符串；第二个参数是查询类别；第三个参数表示城市区号或者城市名称。
    final void searchPoi(String keyword) {
        // A null or empty keyword starts no search and leaves the list as it is.
        if (!TextUtils.isEmpty(keyword)) {
            String cityname = PrefHelper.getString("cityname");
            // The category is empty and the city comes from the "cityname" preference. Only page 0
            // is requested, with up to 100 items.
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityname);
            query.setPageSize(100);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);//设置查第一页
            PoiSearch poiSearch = new PoiSearch(this, query);
            // The hits arrive later in onPoiSearched on this activity.
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_POI) {
            // A cancelled screen or a missing extra leaves this activity open.
            if (data == null) {
                return;
            }

            PoiItem mPoiItem = data.getParcelableExtra("PoiInfo");
            if (mPoiItem == null) {
                return;
            }

            // The item is passed on only when its area name is non-empty; otherwise this screen
            // stays open.
            if (null != mPoiItem.getAdName() && mPoiItem.getAdName().length() > 0) {
                Intent intent = new Intent();
                intent.putExtra("PoiInfo", mPoiItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Results are read only for rCode 1000; any other code shows the not-found toast.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                List<SuggestionCity> suggestionCities = result
                        .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                // Hits replace the list. If there are no hits but suggested cities exist, nothing
                // is shown and the current list stays. If neither exists, a toast is shown.
                if (poiItems != null && poiItems.size() > 0) {
                    // The field now refers to the library's result list, so a later
                    // refreshFavourites clears and refills that list.
                    this.poiItems = result.getPois();
                    adapter.setItems(this.poiItems);
                } else if (suggestionCities != null
                        && suggestionCities.size() > 0) {
                } else {
                    toast("抱歉，未找到结果");
                }
            } else {
                toast("抱歉，未找到结果");
            }
        } else {
            toast("抱歉，未找到结果");
        }
    }
}
