/*
 * Shows a titled list of strings and reports the tapped row. onCreate inflates the layout and
 * keeps the ListView; setItems then fills it through ChoiceListAdapter and wires
 * ChoiceItemClickListener, which dismisses the dialog and hands the position and matching string
 * to the ItemSelectListener.
 */
package com.yx.framework.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.DeviceUtils;

import com.xp.lib_yx.R;

import java.util.ArrayList;

public class ChoiceDialog extends Dialog {
    ArrayList<String> items = new ArrayList<>();
    ItemSelectListener listener;
    private Context context;
    private String title;
    private ListView listView;

    public ChoiceDialog(Context context, String title, ItemSelectListener listener) {
        super(context, R.style.blend_theme_dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.blend_dialog_preview_layout, null);
        TextView titleView = view.findViewById(R.id.blend_dialog_title);
        titleView.setText(title);
        listView = view.findViewById(R.id.blend_dialog_nextview);
        setCanceledOnTouchOutside(true);
        // Cancelling by back key or outside touch dismisses through DismissCancelListener without
        // calling the listener.
        setOnCancelListener(new DismissCancelListener(this));
        setContentView(view);
	}

    /**
     * Needs onCreate to have run, so call it after show; the stored list is what the click handler
     * indexes, so it must match the adapter rows.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;


        listView.setVisibility(View.VISIBLE);
        ChoiceListAdapter adapter = new ChoiceListAdapter(context, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ChoiceItemClickListener(this));
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Nine or more rows fix the window at 500dp; shorter lists keep the theme's height.
            if (items.size() > 8) {
                lp.height = DeviceUtils.dpToPx(500);
            }
            getWindow().setAttributes(lp);
        }
    }
}
