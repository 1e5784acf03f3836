/*
 * List adapter over vehicle ids that shows each vehicle's name, or its plate when there is no
 * name. Rows reuse convertView through a ViewHolder stored as the view's tag.
 */
package com.renbenix.framework.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;

import java.util.ArrayList;
import java.util.List;

public class VehicleListAdapter extends BaseAdapter {
    private List<Long> ids = new ArrayList<>();
    private Context context;
    class ViewHolder {
        TextView label;
    }

    VehicleListAdapter(Context context, List<Long> ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    /**
     * Both getItem and getItemId return the position itself, so callers map positions back to ids
     * on their own, as ItemClickHandler does through BlendPreviewDialog.vehicleIds.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.blend_dialog_list_item, null);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.blend_dialog_list_item_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Long id = ids.get(position);
        // The name is fetched from FormVehicleDao on every bind, not cached, so a renamed vehicle
        // shows its new name the next time its row is drawn.
        String label = FormVehicleDao.getInstance().getVehNameByVid(id);
        // A null or empty name falls back to the plate, so a vehicle named "" shows its lpn
        // instead.
        if (label == null || label.isEmpty()) {
            label = FormVehicleDao.getInstance().getLpnByVid(id);
        }
        holder.label.setText(label);
        return convertView;
    }
}
