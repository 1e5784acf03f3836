/*
 * Renders notices as day-grouped cards. Each row shows the title, the message text, a date label
 * ("今天" for today, otherwise date and weekday) and a time of day, all taken from the notice's
 * nested message timestamp. The background piece is chosen from the neighbouring rows so that
 * notices on the same day form one block. A lone notice gets the plain card, the first of a run
 * gets the top piece, the last gets the bottom piece, and those in between get the nil piece. The
 * date label and the bottom divider are shown or hidden by the same day comparison. Day
 * comparisons use the first 11 characters, while the date label uses the first 10.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    private List<NoticeBean> noticeBeans;
    private Activity activity;

    /**
     * Keeps the caller's list reference without copying; a null list makes getCount throw.
     */
    public NoticeAdapter(Activity activity, List<NoticeBean> notices) {
        noticeBeans = notices;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return noticeBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflating against parent with attachToRoot false applies the parent's layout params;
        // convertView is never reused.
        View view = activity.getLayoutInflater().inflate(R.layout.info_message_listview_item, parent, false);
        LinearLayout llyt_content = (LinearLayout) view.findViewById(R.id.llyt_content);

        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_inform = (TextView) view.findViewById(R.id.tv_inform);
        RelativeLayout rlyt_alarm_info = (RelativeLayout) view.findViewById(R.id.rlyt_alarm_info);
        TextView tv_bottom_line = (TextView) view.findViewById(R.id.tv_bottom_line);

        NoticeBean noticeBean = noticeBeans.get(position);


        // The literal string "null" is treated like a missing title, which leaves the layout's
        // default text in place.
        if (noticeBean.getTitle() != null && !noticeBean.getTitle().equals("null")) {
            tv_title.setText(noticeBean.getTitle());
        }
        // The extra object, its message and the timestamp are dereferenced here and below without
        // checks, so every notice must carry them. Only the inner message text is null-checked,
        // and its literal "null" is skipped like the title.
        if (noticeBean.getExtraObject().getMsg().getMsg() != null && !noticeBean.getExtraObject().getMsg().getMsg().equals("null")) {
            tv_inform.setText(noticeBean.getExtraObject().getMsg().getMsg());
        }
        //时间
        if (noticeBean.getExtraObject().getMsg().getTimestamp().length() >= 10) {
            // Reached only when the timestamp has at least 10 characters; shorter ones leave the
            // date label at its layout default.
            if (TimeUtils.isToday(noticeBean.getExtraObject().getMsg().getTimestamp())) {
                tv_date.setText("今天");
            } else {
                tv_date.setText(noticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 10) + " " + TimeUtils.getWeekDay(noticeBean.getExtraObject().getMsg().getTimestamp()));
            }
        }

        // Characters 11 to 15 are hours and minutes, so yyyy-MM-dd HH:mm:ss shows as HH:mm; this
        // needs at least 16 characters.
        if (noticeBean.getExtraObject().getMsg().getTimestamp().length() >= 16) {
            tv_time.setText(noticeBean.getExtraObject().getMsg().getTimestamp().substring(11, 16));
        }

        // The first row always shows its date label.
        if (position == 0) {
            tv_date.setVisibility(View.VISIBLE);
            // With a single notice there are no neighbours, so it is drawn as a standalone card.
            if (noticeBeans.size() == 1) {
                rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item);
            } else {
                NoticeBean nextNoticeBean = noticeBeans.get(position + 1);
                // Compares the date plus its following separator. If either timestamp has fewer
                // than 11 characters, no background is set and the layout default remains.
                if (noticeBean.getExtraObject().getMsg().getTimestamp().length() >= 11 && (nextNoticeBean.getExtraObject().getMsg().getTimestamp().length() >= 11)) {
                    if (noticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 11).equals(nextNoticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 11))) {
                        rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item_top);
                    } else {
                        rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item);
                    }
                }
            }
        } else {
            // A later row hides its date label when it shares the previous row's day, so the label
            // appears only on the first notice of each day. If either timestamp is too short,
            // visibility is left as inflated.
            NoticeBean preNoticeBean = noticeBeans.get(position - 1);
            if (noticeBean.getExtraObject().getMsg().getTimestamp().length() >= 11 && (preNoticeBean.getExtraObject().getMsg().getTimestamp().length() >= 11)) {
                if (noticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 11).equals(preNoticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 11))) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                }
            }

            // This branch handles the last row of a list with at least two entries. It gets the
            // bottom piece when it continues the previous row's day, and the plain card otherwise.
            if (position == noticeBeans.size() - 1) {
                NoticeBean firNoticeBean = noticeBeans.get(position - 1);
                if (noticeBean.getExtraObject().getMsg().getTimestamp().length() >= 11 && (firNoticeBean.getExtraObject().getMsg().getTimestamp().length() >= 11)) {
                    if (noticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 11).equals(firNoticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 11))) {
                        rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item_bottom);
                    } else {
                        rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item);
                    }
                }
            } else {
                // Middle row, with both neighbours checked. Days A,A,A give the middle row the nil
                // piece; A,A,B give it bottom; B,A,A give it top; B,A,C give it plain.
                NoticeBean firNoticeBean = noticeBeans.get(position - 1);
                NoticeBean threeNoticeBean = noticeBeans.get(position + 1);


                String file = noticeBean.getExtraObject().getMsg().getTimestamp();
                String preFile = firNoticeBean.getExtraObject().getMsg().getTimestamp();
                String threeFile = threeNoticeBean.getExtraObject().getMsg().getTimestamp();

                // All three timestamps need at least 11 characters; otherwise the background stays
                // at its default.
                if ((preFile.length() >= 11) && (threeFile.length() >= 11) && (file.length() >= 11)) {
                    if (preFile.substring(0, 11).equals(file.substring(0, 11)) && threeFile.substring(0, 11).equals(file.substring(0, 11))) {
                        rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item_nil);
                    } else if (preFile.substring(0, 11).equals(file.substring(0, 11)) && !threeFile.substring(0, 11).equals(file.substring(0, 11))) {
                        rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item_bottom);
                    } else if (!preFile.substring(0, 11).equals(file.substring(0, 11)) && threeFile.substring(0, 11).equals(file.substring(0, 11))) {
                        rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item_top);
                    } else {
                        rlyt_alarm_info.setBackgroundResource(R.drawable.page_message_list_item);
                    }
                }
            }
        }


        // The divider is visible only when the next notice is on the same day. Lines therefore
        // separate cards inside a block, never two blocks, and never follow the last row.
        if (position == noticeBeans.size() - 1) {
            tv_bottom_line.setVisibility(View.GONE);
        } else {
            NoticeBean nextNoticeBean = noticeBeans.get(position + 1);
            if (noticeBean.getExtraObject().getMsg().getTimestamp().length() >= 11 && (nextNoticeBean.getExtraObject().getMsg().getTimestamp().length() >= 11)) {
                if (noticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 11).equals(nextNoticeBean.getExtraObject().getMsg().getTimestamp().substring(0, 11))) {
                    tv_bottom_line.setVisibility(View.VISIBLE);
                } else {
                    tv_bottom_line.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }
}
