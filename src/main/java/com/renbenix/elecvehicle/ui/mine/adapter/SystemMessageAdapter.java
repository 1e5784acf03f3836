/*
 * List adapter for system messages that marks unread entries, hides the icon for some types, shows
 * a repeat count and groups rows under date headers. Styling depends on the timestamp string: only
 * messages dated today can look unread, and their state comes from MessageDao, keyed by uid, type,
 * title and timestamp. A date header appears on the first row and on any row whose first 11
 * timestamp characters differ from the row above, so grouping relies on the list being ordered by
 * time.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.NumberUtils;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.litepal.MessageDao;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageAdapter extends BaseAdapter {
	private List<SystemMessege> messages;
	private Activity activity;
	public SystemMessageAdapter(Activity activity,List<SystemMessege> list) {
		this.messages = list;
		this.activity = activity;
	}
	
	/**
	 * Read style: hides the red dot and turns content, count and time a light grey.
	 */
	private void setReadStyle(TextView timeText,TextView contentText,TextView numText,ImageView picImg){
		picImg.setVisibility(View.GONE);
		contentText.setTextColor(activity.getResources().getColor(R.color.text_color_light_gray));
		numText.setTextColor(activity.getResources().getColor(R.color.text_color_light_gray));
		timeText.setTextColor(activity.getResources().getColor(R.color.text_color_light_gray));
	}
	
	/**
	 * Unread style: shows the red dot, uses the main text colour for the content and grey for
	 * count and time.
	 */
	private void setUnreadStyle(TextView timeText,TextView contentText,TextView numText,ImageView picImg){
		picImg.setVisibility(View.VISIBLE);
		contentText.setTextColor(activity.getResources().getColor(R.color.text_color));
		numText.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
		timeText.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
	};

	@Override
	public int getCount() {
		return messages.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflated against the parent without attaching, so the row keeps its layout params; a
		// fresh row is built on every call.
		View v = activity.getLayoutInflater().inflate(R.layout.page_message_listview_item, parent, false);
		// 信息列表 item
		TextView dateText = (TextView) v.findViewById(R.id.tv_date);
		TextView timeText = (TextView) v.findViewById(R.id.tv_time);
		TextView contentText = (TextView) v.findViewById(R.id.tv_title);
		TextView numText = (TextView) v.findViewById(R.id.tv_alarm_num);
		ImageView picImg = (ImageView) v.findViewById(R.id.iv_circle_red);
		ImageView icon = (ImageView) v.findViewById(R.id.iv);
		SystemMessege msg = messages.get(position);

		// Timestamps shorter than 10 characters, or whose first 10 characters differ from today's
		// date, always get the read style. Only today's messages are looked up in MessageDao,
		// where a state of 0 selects the unread style.
		if (msg.getTimestamp().length() >= 10) {
			if (msg.getTimestamp().substring(0, 10).equals(TimeUtils.getCurrentDate())) {
				if (MessageDao.getInstance().getMessageState(msg.getUid(), msg.getType(), 
						msg.getTitle(), msg.getTimestamp()) == 0) {
					setUnreadStyle(timeText, contentText, numText, picImg);
				} else {
					setReadStyle(timeText, contentText, numText, picImg);
				}

			} else {
				setReadStyle(timeText, contentText, numText, picImg);
			}
		} else {
			setReadStyle(timeText, contentText, numText, picImg);
		}
		
		// Only types 801 to 805 hide the icon, and INVISIBLE keeps its space; every other listed
		// type, and any unlisted type, leaves it as inflated.
		switch(msg.getType()){  
        case 101 :
        case 102 :  
        case 103 :
        case 201 :
        case 202 :
        case 203 :
        case 204 :
        case 205 :
        case 206 :
        case 301 :
        case 302 :
        case 303 :
        case 304 :
        case 305 :
        case 306 :
        case 401 :
        case 402 :
        case 403 :
        case 501 : 
            break;  
        case 801 :
        case 802 :
        case 803 :  
        case 804 :
        case 805 :  
        	icon.setVisibility(View.INVISIBLE);
	        break;  
		}
		contentText.setText(msg.getTitle());
		try {
			NumberUtils.optStringNoNull(new JSONObject(msg.getMsg()), "msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The count shows only above 1, for example 3 shows as (3次); 0 or 1 hide it.
		if (msg.getTimeNum() > 1) {
			numText.setText("(" + msg.getTimeNum() + "次)");
			numText.setVisibility(View.VISIBLE);
		} else {
			numText.setVisibility(View.GONE);
		}
		// The first 10 characters are treated as the date; today's messages show today's label
		// instead, and other dates have a day label appended.
		if (msg.getTimestamp().length() >= 10) {
			if (TimeUtils.isToday(msg.getTimestamp())) {
				dateText.setText("今天");
			} else {
				dateText.setText(
						msg.getTimestamp().substring(0, 10) + " " + TimeUtils.getDayLabel(msg.getTimestamp()));
			}
		}
		// Characters 11 to 15 are shown as the time, so timestamps shorter than 16 characters keep
		// the inflated text.
		if (msg.getTimestamp().length() >= 16) {
			timeText.setText(msg.getTimestamp().substring(11, 16));
		}
		if (position < (messages.size() - 1)) {
			SystemMessege nextMsg = messages.get(position+1);
			if (msg.getTimestamp().length()>=11 
			&& nextMsg.getTimestamp().length()>=11
			&&msg.getTimestamp().substring(0, 11).equals(nextMsg.getTimestamp().substring(0, 11))) {
				
			}
		} else if (position == (messages.size() - 1)) {
			
		}

		// Each row compares its first 11 timestamp characters with the previous row's and hides
		// the header on a match; if either timestamp is shorter than 11 characters, visibility
		// keeps its inflated value.
		if (position == 0) {
			dateText.setVisibility(View.VISIBLE);
		} else {
			SystemMessege preMsg = messages.get(position-1);
			if (msg.getTimestamp().length()>=11 
			&& preMsg.getTimestamp().length()>=11) {
				if (msg.getTimestamp().substring(0, 11).equals(preMsg.getTimestamp().substring(0, 11))) {
					dateText.setVisibility(View.GONE);
				} else {
					dateText.setVisibility(View.VISIBLE);
				}
			}
		}

		return v;

	}

}
