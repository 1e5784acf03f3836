/*
 * Paged notice response with a hasMore flag and a notice list.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 获取通知公告响应
 */
public class GetPageNoticeBean extends BaseAckBean {

    private boolean hasMore;            //没有更多数据标志，置为1：表示没有更多数据
    /**
     * Starts as an empty list so getNotices returns non-null by default, though setNotices(null)
     * replaces it with null.
     */
    private List<NoticeBean> notices = new ArrayList<>();

    public boolean isHasMore() {
        return hasMore;
    }

    public List<NoticeBean> getNotices() {
        return notices;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNotices(List<NoticeBean> notices) {
        this.notices = notices;
    }
}
