/*
 * Shows a titled list of vehicle ids in a dialog and reports the tapped row through
 * ItemSelectListener. onCreate builds the view, and bindVehicleIds then attaches a
 * VehicleListAdapter and an ItemClickHandler that reads vehicleIds and listener back from this
 * dialog. bindVehicleIds uses listView, which is only assigned in onCreate, so it must be called
 * after show().
 */
package com.renbenix.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.DeviceUtils;

import com.renbenix.elecvehicle.R;

import java.util.ArrayList;

public class BlendPreviewDialog extends Dialog {
    private ListView listView;
    private Context context;
    private String title;
    /**
     * Package-visible so ItemClickHandler can map a clicked position to its vehicle id.
     */
    ArrayList<Long> vehicleIds = new ArrayList<>();
    private VehicleListAdapter adapter;
    ItemSelectListener listener;

    public BlendPreviewDialog(Context context, String title, ItemSelectListener listener) {
        super(context, R.style.blend_theme_dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.blend_dialog_preview_layout, null, false);
        TextView title = view.findViewById(R.id.blend_dialog_title);
        title.setText(this.title);
        listView = view.findViewById(R.id.blend_dialog_nextview);
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    public void bindVehicleIds(ArrayList<Long> vehicleIds) {
        this.vehicleIds = vehicleIds;
        this.adapter = new VehicleListAdapter(context, vehicleIds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickHandler(this));
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // More than eight rows set the window height to 500 dp; with eight or fewer the
            // current height is kept.
            if(vehicleIds.size() > 8)
                lp.height = DeviceUtils.dpToPx(500);
            getWindow().setAttributes(lp);
        }
    }
}
