/*
 * Binds AMap PoiItem search results to two-line list rows, reusing each row's views through a
 * holder stored in the view's tag. setItems swaps the list and asks the view to redraw, and
 * getCount turns a null list into an empty one, so a null list shows no rows. A row shows the POI
 * title, or the ad name when the title is null or empty, and the snippet, or the business area
 * when the snippet is null or empty.
 */
package com.renbenix.elecvehicle.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiItemAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<PoiItem> items;

    public PoiItemAdapter(Activity activity, ArrayList<PoiItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(ArrayList<PoiItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Replacing null with an empty list lets getCount report 0 and keeps later calls off a
        // null list until setItems supplies data.
        if (items == null) {
            items = new ArrayList<>();
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder;

        PoiItem item = items.get(position);

        if (convertView == null) {
            // Inflated without a parent, so the item layout's own root layout params are not
            // applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.common_2_line_listview_item, null);
            holder = new PoiViewHolder();
            holder.title = convertView.findViewById(R.id.text_two_line_item_1);
            holder.subtitle = convertView.findViewById(R.id.text_two_line_item_5);
            holder.extraText = convertView.findViewById(R.id.text_two_line_item_3);

            convertView.setTag(holder);
        } else {
            holder = (PoiViewHolder) convertView.getTag();
        }

        // The third line is made visible here but its text is not set by this adapter.
        holder.extraText.setVisibility(View.VISIBLE);

        if (item.getTitle() != null && item.getTitle().length() != 0) {
            holder.title.setText(item.getTitle());
        } else {
            holder.title.setText(item.getAdName());
        }

        if (item.getSnippet() != null && item.getSnippet().length() != 0) {
            holder.subtitle.setText(item.getSnippet());
        } else {
            holder.subtitle.setText(item.getBusinessArea());
        }

        // Color and size are reapplied on every bind, so a recycled row always gets the same
        // subtitle style.
        holder.subtitle.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
        holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_list_small));
        return convertView;
    }

    class PoiViewHolder {
        TextView title;
        TextView subtitle;
        TextView extraText;
    }
}
