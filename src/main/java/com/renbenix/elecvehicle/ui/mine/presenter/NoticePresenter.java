/*
 * Requests pages of pushed notices and provides the helpers PageNoticeCallback uses on each page.
 * The callback parses every notice with parseNotice and persists it with saveMessage. It then
 * merges the notice into the caller's list or inserts it with a location list built by
 * addLocation. onDestroy clears view, and the callback checks for that before touching it.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.bean.LocationMessage;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.litepal.FormMessage;
import com.renbenix.elecvehicle.litepal.MessageDao;
import com.renbenix.elecvehicle.ui.mine.view.MessageView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;
import com.yx.framework.common.BasePresenter;
import app.util.PrefHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticePresenter extends BasePresenter {
    MessageView view;

    public NoticePresenter(MessageView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopPushedPageNotice();
    }

    /**
     * The callback mutates messages in place. newestFirst decides which end of the list receives
     * new entries and is compared for merging. The requester id is the stored userid preference, 0
     * when absent.
     */
    public void loadPushedNotices(List<SystemMessege> messages, final boolean newestFirst,
                                  boolean showLoading, long userId, String fromTime, String endTime, int page, int pageSize) {
        if (showLoading) {
            view.showLoadingDialog("");
        }
        YXProtocolAPI.getPushedPageNotice(PrefHelper.getLong("userid", 0L),
                userId, fromTime, endTime, page, pageSize,
                new PageNoticeCallback(this, messages, newestFirst));
    }

    /**
     * Copies every field into a FormMessage and saves it through MessageDao. The callback calls
     * this for each notice before any merging, so merged notices are still stored one by one.
     */
    final void saveMessage(SystemMessege systemMessege) {
        FormMessage messege = new FormMessage();
        messege.setUid(systemMessege.getUid());
        messege.setTitle(systemMessege.getTitle());
        messege.setAlert(systemMessege.getAlert());
        messege.setExtra(systemMessege.getExtra());
        messege.setMsg(systemMessege.getMsg());
        messege.setTimestamp(systemMessege.getTimestamp());
        messege.setLpn(systemMessege.getLpn());
        messege.setVid(systemMessege.getVid());
        messege.setLon(systemMessege.getLon());
        messege.setLat(systemMessege.getLat());
        messege.setType(systemMessege.getType());
        MessageDao.getInstance().saveMessage(messege);
    }

    /**
     * extra must be a JSON object whose type is an integer string and whose msg is itself a JSON
     * object string. A missing type makes Integer.parseInt fail on the empty default, and a
     * non-JSON msg makes the inner constructor throw; either way the callback drops the notice.
     */
    final SystemMessege parseNotice(NoticeBean noticeBean, String Extra,
                                    JSONObject jsonObject) throws JSONException {
        SystemMessege systemMessege = new SystemMessege();
        systemMessege.setUid(noticeBean.getUid());
        systemMessege.setTitle(noticeBean.getTitle());
        systemMessege.setAlert(noticeBean.getAlert());
        systemMessege.setExtra(Extra);
        systemMessege.setType(Integer.parseInt(jsonObject.optString("type", "")));
        String msg = jsonObject.optString("msg", "");
        systemMessege.setMsg(msg);

        JSONObject jsonObject2 = new JSONObject(msg);
        systemMessege.setLpn(jsonObject2.optString("lpn", ""));
        systemMessege.setVid(jsonObject2.optLong("vid", 0));
        systemMessege.setTimestamp(jsonObject2.optString("timestamp", ""));
        systemMessege.setLpn(jsonObject2.optString("lpn", ""));
        systemMessege.setLon(jsonObject2.optDouble("lon", 0));
        systemMessege.setLat(jsonObject2.optDouble("lat", 0));
        // Each parsed notice starts as a run of one, and the callback raises the count as later
        // notices merge in.
        systemMessege.setTimeNum(1);
        return systemMessege;
    }

    /**
     * Appends the message's own coordinates and timestamp to list and attaches it, so a new
     * entry's location history begins with itself.
     */
    final SystemMessege addLocation(ArrayList<LocationMessage> list, SystemMessege systemMessege) {
        list.add(new LocationMessage(systemMessege.getLon(), systemMessege.getLat(), systemMessege.getTimestamp()));
        systemMessege.setLocationMessages(list);
        return systemMessege;
    }
}
