/*
 * A fixed-width popup that lists strings and reports the tapped index. The constructor sizes the
 * window from the item count, then initList inflates the list layout, maps each string to a
 * one-entry row under the key SimpleAdapter binds to the row's text view, and installs
 * PopupItemClickListener, which calls callback with the position and dismisses.
 */
package com.yx.framework.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import app.util.DeviceUtils;

import com.xp.lib_yx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListPopupWindow extends PopupWindow {
    PopupSelectListener callback;
    private View contentView;
    private Context context;
    private String[] items;
    private String[] keys = { "name" };//SimpleAdapter的键
    private final int[] viewIds = { R.id.text_name };//文字TextView的ID
    private List<Map<String, String>> data = null;

    public ListPopupWindow(Context context, PopupSelectListener callback, View contentView, String[] items) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.contentView = contentView;
        this.items = items;
        setWidth(DeviceUtils.dpToPx(130));
        // Each row takes 40dp plus 1dp, and 10dp more covers the top padding set in initList:
        // three items give 3 × 41 + 10 = 133dp, each part converted to pixels separately.
        setHeight(items.length * (DeviceUtils.dpToPx(40) + DeviceUtils.dpToPx(1)) + DeviceUtils.dpToPx(10));
        // Uses the caller's view only for resources; initList replaces contentView right after, so
        // this must come first.
        setBackgroundDrawable(contentView.getResources().getDrawable(R.color.transparent));
        initList();
        setTouchable(true);
        setFocusable(true);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initList() {
        contentView = LayoutInflater.from(context).inflate(R.layout.common_popupwindowlist, null);
        contentView.setPadding(0, DeviceUtils.dpToPx(10), 0, 0);
        setContentView(contentView);
        ListView listView = contentView.findViewById(R.id.list_popupwindow);
        data = new ArrayList<Map<String, String>>();
        data.clear();

        for (int i = 0; i < items.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put(keys[0], items[i]);
            data.add(map);
        }
        //新建适配器
        ListAdapter adapter = new SimpleAdapter(context, data, R.layout.common_popuplistview_item, keys, viewIds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PopupItemClickListener(this));
    }

    public interface PopupSelectListener {
        void onItemSelected(int position);
    }


}
