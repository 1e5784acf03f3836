/*
 * Shows pushed alarm notices for one vehicle in a list that supports pull-to-refresh and
 * load-more. A single messages list is shared by reference with the adapter and handed to
 * NoticePresenter along with the paging arguments. Results come back through the MessageView
 * callbacks onPageLoaded, onDataChanged and onRefreshDone, each of which stops the refresh
 * layout's animations. When the virtual_tours preference is set, the list is built instead from a
 * bundled asset. In that case, notices that share the same minute, type and title are merged into
 * one entry. The loadMore flag decides whether a request fetches notices newer than the head of
 * the list or pages by pageNo up to a fixed end time.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AssetReader;
import app.util.ClickUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.LocationMessage;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.adapter.SystemMessageAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.NoticePresenter;
import com.renbenix.elecvehicle.ui.mine.view.MessageView;
import com.renbenix.framework.view.BlendPreviewDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageMessageActivity extends BaseMVPActivity implements MessageView {
    /**
     * Created in initData over the messages list itself, so in-place changes to that list appear
     * after notifyDataSetChanged().
     */
    SystemMessageAdapter adapter;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.list_userfeedbackreply)
    public ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlyt_no_message)
    public RelativeLayout mNoMessageRlyt;
    @BindView(R.id.llyt_select_lpn)
    RelativeLayout mLayoutLpn;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_lpn)
    public TextView mTvCurVehicle;
    /**
     * Vehicle whose notices are requested, read from the stored vid preference. It is 0 when
     * nothing is stored.
     */
    long vehicleId = 0;
    private ArrayList<FormVehicle> vehicles;
    private NoticePresenter presenter;
    //当前截止时间
    String currentTime = TimeUtils.now();
    /**
     * Page index for requests made without loadMore. All those pages share currentTime as their
     * end time, which is fixed when the activity is created, so notices that arrive later do not
     * shift the page boundaries.
     */
    int pageNo = 0;
    // 是否拥有更多页面
    boolean hasMore = false;
    //是否是加载更多分页请求
    boolean loadMore = false;
    //全部消息数据
    List<SystemMessege> messages = new ArrayList<>();

    private void initView() {
        mTitle.setText(getResources().getString(R.string.alarm_message));
        // The title buttons get their listeners here rather than from the view binding, so
        // initView must run after ButterKnife.bind().
        mButtonLeft.setOnClickListener(new PageMessageBackClickListener(PageMessageActivity.this));
        mButtonRight.setOnClickListener(new PageMessageClearClickListener(PageMessageActivity.this));
        mButtonRight.setText("全部已读");

    }

    private void initData() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        vehicleId = PrefHelper.getLong("vid", 0);



        vehicles = FormVehicleDao.getInstance().getAllVehicles();
        if (vehicles.size() > 0) {
            long vid = PrefHelper.getLong("vid", 0);
            String vehName = FormVehicleDao.getInstance().getVehNameByVid(vid);
            String lpn = FormVehicleDao.getInstance().getLpnByVid(vid);
            // Falls back to the plate number when the vehicle's name is empty, so both text views
            // then show the plate.
            if(vehName.isEmpty()){
                vehName=lpn;
            }
            tvVehicleType.setText(vehName);
            mTvCurVehicle.setText(lpn);
        }
        // The vehicle selector is hidden when virtual_tours is set, and also when there is at most
        // one vehicle to choose from.
        if (PrefHelper.getBoolean("virtual_tours")) {
            mLayoutLpn.setVisibility(View.GONE);
        } else if (vehicles.size() <= 1) {
            mLayoutLpn.setVisibility(View.GONE);
        } else {
            mLayoutLpn.setVisibility(View.VISIBLE);
        }

        setRefreshListeners();

        // The adapter wraps the same list instance that the presenter and loadMessagesFromFile
        // change, so a later notifyDataSetChanged() is enough to show new rows.
        adapter = new SystemMessageAdapter(PageMessageActivity.this, messages);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //listview单个item点击事件
        mListView.setOnItemClickListener(new PageMessageItemClickListener(PageMessageActivity.this));
        //请求网络数据
        if (PrefHelper.getBoolean("virtual_tours")) {
            // With virtual_tours set, notices come from the asset. Otherwise the first request
            // runs with loadMore still false, so it asks for page 0 with a progress dialog.
            loadMessagesFromFile();
        } else {
            requestMessages(true);
        }
    }

    private void showVehicleSelectDialog() {
        // Reloads vehicles from the DAO instead of using the cached field, and passes only their
        // vids to the dialog after it is shown.
        ArrayList<FormVehicle> vehicles = FormVehicleDao.getInstance().getAllVehicles();
        ArrayList<Long> vehicleIdList = new ArrayList<>();
        vehicleIdList.clear();
        for (int i = 0; i < vehicles.size(); i++) {
            FormVehicle vehicle = vehicles.get(i);
            vehicleIdList.add(vehicle.getVid());
        }
        BlendPreviewDialog dialog = new BlendPreviewDialog(PageMessageActivity.this, "请选择车辆", new PageMessageVehicleSelectListener(PageMessageActivity.this));
        dialog.show();
        dialog.bindVehicleIds(vehicleIdList);
    }

    private void setRefreshListeners() {
        // 刷新
        mRefreshLayout.setOnRefreshListener(new PageMessageRefreshListener(PageMessageActivity.this));

        // 加载更多
        mRefreshLayout.setOnLoadMoreListener(new PageMessageLoadMoreListener(PageMessageActivity.this));
    }

    /**
     * Builds messages from the asset the way a network page would be handled. Each notice is
     * parsed and then either merged into a neighbouring entry or inserted as a new one. With
     * loadMore set, the neighbour is the head and new entries go in at index 0. Otherwise the
     * neighbour is the tail and new entries are appended.
     */
    private void loadMessagesFromFile() {
        String jsonStr = AssetReader.readAsset(PageMessageActivity.this, "message.json");
        Gson gson = new Gson();
        GetPageNoticeBean getPageNoticeBean = gson.fromJson(jsonStr, GetPageNoticeBean.class);
        List<NoticeBean> notices = getPageNoticeBean.getNotices();
        // A page with no notices array is treated as empty, so onPageLoaded still runs and shows
        // the empty view.
        if (notices == null) {
            notices = new ArrayList<>();
        }
        for (int i = 0; i < notices.size(); i++) {
            NoticeBean noticeBean = notices.get(i);
            String extra = noticeBean.getExtra();
            try {
                SystemMessege systemMessege = parseNotice(noticeBean, extra, new JSONObject(extra));
                // 时间戳前16位
                String tempTime = systemMessege.getTimestamp().length() >= 16 ? systemMessege.getTimestamp().substring(0, 16) : null;
                // Merge rule: a notice joins its neighbour when both timestamps have at least 16
                // characters with equal 16-character prefixes, and the type and title also match.
                // A shorter timestamp gives a null key, which never matches. For example, three
                // notices whose timestamps share their first 16 characters, with the same type and
                // title, become one entry with timeNum 3 and three locations.
                if (messages.size() > 0) {
                    // 根据是向上还是向下加载更多 找到上一次一条数据
                    SystemMessege temp;
                    if(loadMore){
                        temp= messages.get(0);
                    }else{
                        temp= messages.get(messages.size() - 1);
                    }
                    // 时间戳精确到分钟
                    String oldTempTime = temp.getTimestamp().length() >= 16 ? temp.getTimestamp().substring(0, 16) : null;
                    // 时间(精确到分钟)、类型、标题是否都一样
                    boolean isShowTime = (oldTempTime != null && oldTempTime.equals(tempTime)) && (temp.getType() == systemMessege.getType()) && temp.getTitle().equals(systemMessege.getTitle());
                    // Merging raises the neighbour's count and appends this notice's position and
                    // time to the neighbour's location list; no new row is added.
                    if (isShowTime) {
                        int timeNum = temp.getTimeNum() + 1;
                        if (loadMore) {
                            messages.get(0).setTimeNum(timeNum);
                            ArrayList<LocationMessage> locationMessages =messages.get(0).getLocationMessages();
                            locationMessages.add(new LocationMessage(systemMessege.getLon(),systemMessege.getLat(),systemMessege.getTimestamp()));
                            messages.get(0).setLocationMessages(locationMessages);
                        } else {
                            messages.get(messages.size() - 1).setTimeNum(timeNum);
                            ArrayList<LocationMessage> locationMessages=messages.get(messages.size() - 1).getLocationMessages();
                            locationMessages.add(new LocationMessage(systemMessege.getLon(),systemMessege.getLat(),systemMessege.getTimestamp()));
                            messages.get(messages.size() - 1).setLocationMessages(locationMessages);
                        }
                    } else {
                        // A new entry starts with a one-item location list that holds its own
                        // coordinates.
                        if (loadMore) {
                            addLocation(new ArrayList<LocationMessage>(), systemMessege);
                            messages.add(0, systemMessege);
                        } else {
                            addLocation(new ArrayList<LocationMessage>(), systemMessege);
                            messages.add(systemMessege);
                        }
                    }
                } else {
                    addLocation(new ArrayList<LocationMessage>(), systemMessege);
                    messages.add(systemMessege);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onPageLoaded(getPageNoticeBean, messages);
    }

    @Override
    public void onDataChanged() {
        // Only shows the empty view. Unlike onPageLoaded, it never hides that view again.
        if (messages.size() == 0) {
            mNoMessageRlyt.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initData, because initData may call requestMessages,
        // which uses it.
        presenter = new NoticePresenter(this);
        setContentView(R.layout.activity_page_message);
        // Binding must come before initView and initData, which both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on returning to the screen. The adapter already exists here because
        // initData ran in onCreate.
        adapter.notifyDataSetChanged();
    }
    @OnClick(R.id.llyt_select_lpn)
    void selectLpn() {
        // Ignores a tap on the selector that ClickUtils judges too soon after the previous one.
        if (ClickUtils.isFastClick(R.id.llyt_select_lpn)) {
            return;
        }
        if (vehicles.size() == 0) {
            // vehicles is the list cached in initData, not a fresh read.
            new ToastHelper().showToast(this, R.string.please_addvehicle);
        } else {
            showVehicleSelectDialog();
        }

    }

    @Override
    public void onRefreshDone() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * 分页请求
     *
     * @param showProgress 是否显示dialog
     */
    final void requestMessages(boolean showProgress) {
        // With loadMore set and messages present, the request asks only for notices newer than the
        // head: the start is the head's time plus 1000 ms, the end is now, and it takes page 0
        // with up to 50 items. For example, a head at millis T gives a window from T+1000 to the
        // current time. Without loadMore, the request pages by pageNo up to currentTime.
        if (loadMore) {
            if (messages.size() > 0) {
                // 起始时间:最新一条消息的时间偏移1s
                String startTime = TimeUtils.offset(TimeUtils.toMillis(messages.get(0).getTimestamp()), 1000);
                // 当前截止时间
                String endTime = TimeUtils.now();
                presenter.loadPushedNotices(messages, loadMore, showProgress,
                        vehicleId, startTime, endTime, 0, 50);
            } else {
                // Nothing has loaded yet, so the request starts over: currentTime is reset to now
                // and loadMore is sent as false.
                currentTime = TimeUtils.now();
                presenter.loadPushedNotices(messages, false, showProgress,
                        vehicleId, null, currentTime, 0, 50);
            }
        } else {
            // 开始时间默认，截止时间为第一次请求的时间点
            presenter.loadPushedNotices(messages, loadMore, showProgress, vehicleId,
                    null, currentTime, pageNo, 50);
        }

    }

    /**
     * Two-level parse. extra is a JSON object whose type must parse as an integer and whose msg is
     * itself a JSON string holding lpn, vid, timestamp, lon and lat. A bad type or msg throws to
     * the caller. Missing inner fields take their defaults.
     */
    private SystemMessege parseNotice(NoticeBean noticeBean, String extra, JSONObject extraJson) throws JSONException {
        SystemMessege systemMessege = new SystemMessege();
        systemMessege.setUid(noticeBean.getUid());
        systemMessege.setTitle(noticeBean.getTitle());
        systemMessege.setAlert(noticeBean.getAlert());
        systemMessege.setExtra(extra);
        //消息类型
        systemMessege.setType(Integer.parseInt(extraJson.optString("type", "")));
        String msg = extraJson.optString("msg", "");
        systemMessege.setMsg(msg);
        JSONObject jsonObject = new JSONObject(msg);
        systemMessege.setLpn(jsonObject.optString("lpn", ""));
        systemMessege.setVid(jsonObject.optLong("vid", 0));
        systemMessege.setTimestamp(jsonObject.optString("timestamp", ""));
        systemMessege.setLpn(jsonObject.optString("lpn", ""));
        systemMessege.setLon(jsonObject.optDouble("lon", 0));
        systemMessege.setLat(jsonObject.optDouble("lat", 0));
        // 默认计数为1
        systemMessege.setTimeNum(1);
        return systemMessege;
    }

    /**
     * 添加经纬度信息
     */
    private SystemMessege addLocation(ArrayList<LocationMessage> locationMessages, SystemMessege systemMessege) {
        // Appends the message's own lon, lat and timestamp to the given list and attaches that
        // list to the message. Callers pass a fresh list, so each new entry owns its own list.
        locationMessages.add(new LocationMessage(systemMessege.getLon(), systemMessege.getLat(), systemMessege.getTimestamp()));
        systemMessege.setLocationMessages(locationMessages);
        return systemMessege;
    }

    /**
     * Page callback. hasMore and the no-more-data flag are updated only for replies made without
     * loadMore, so a loadMore reply leaves both unchanged. The messages parameter hides the field,
     * and the empty-view check uses whatever list is passed in.
     */
    @Override
    public void onPageLoaded(GetPageNoticeBean result, List<SystemMessege> messages) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!loadMore) {
            hasMore = result.isHasMore();
        }
        if (!loadMore && !hasMore) {
            mRefreshLayout.setNoMoreData(true);
        }
        // 如果没有数据 显示提示View
        if (messages.size() == 0) {
            mNoMessageRlyt.setVisibility(View.VISIBLE);
        } else {
            mNoMessageRlyt.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
