/*
 * Bottom-anchored dialog fragment that lets the user pick a vehicle plate from a wheel. Vehicles
 * load from FormVehicleDao when the fragment is constructed, and onCreateView fills the wheel with
 * their plates and preselects the one that matches the initial plate. LpnWheelListener writes the
 * chosen row into selectedIndex, and LpnConfirmListener reads it to resolve the vid and vin for
 * LpnSelectListener. LpnCloseListener only dismisses.
 */
package com.renbenix.framework.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.yx.framework.views.wheelview.WheelNewView;

import java.util.ArrayList;

public class LpnSelectDialog extends DialogFragment {


    LpnSelectListener listener;
    /**
     * Loaded once per fragment instance, at construction, and not reloaded when the view is
     * created again.
     */
    ArrayList<FormVehicle> vehicles = FormVehicleDao.getInstance().getAllVehicles();
    private ArrayList<String> lpnList = new ArrayList<>();
    int selectedIndex = 0;
    private String initialLpn;

    public interface LpnSelectListener {
        void onLpnSelected(long vid, String lpn, String vin);
    }

    /**
     * text is the plate to preselect; it is only compared, so null matches nothing.
     */
    public LpnSelectDialog(String text, LpnSelectListener listener) {
        this.listener = listener;
        this.initialLpn = text;
    }

    /**
     * Renders each vehicle as its type and plate and highlights the row at selectedIndex in pink.
     * It inflates a fresh row on every call instead of reusing convertView.
     */
    class LpnAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return vehicles.size();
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
            convertView = getLayoutInflater().inflate(R.layout.list_item_select_lpn, null);
            TextView tvLpn = convertView.findViewById(R.id.tv_lpn);
            tvLpn.setText(vehicles.get(position).getVehType() + " " + vehicles.get(position).getLpn());
            if (selectedIndex == position) {
                tvLpn.setTextColor(getResources().getColor(R.color.text_color_pink));
            } else {
                tvLpn.setTextColor(getResources().getColor(R.color.text_color));
            }
            return convertView;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window a full-width, content-height panel at the bottom, with the bottom
        // animation, an empty ColorDrawable background and zero decor padding so it reaches the
        // screen edges.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        wl.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable());

        // If several vehicles share initialLpn the last one wins; with no match, selectedIndex
        // keeps its current value, which is 0 on first display.
        for (int i = 0; i < vehicles.size(); i++) {
            lpnList.add(vehicles.get(i).getLpn());
            if (vehicles.get(i).getLpn().equals(initialLpn)) {
                selectedIndex = i;
            }
        }


        View content = inflater.inflate(com.xp.lib_yx.R.layout.dialog_select_lpn, null);
        // The view with id cancel acts as the confirm button.
        TextView confirm = content.findViewById(com.xp.lib_yx.R.id.cancel);
        WheelNewView wheelView = content.findViewById(com.xp.lib_yx.R.id.main_wv);
        // The wheel's offset is 1, and LpnWheelListener subtracts one from each reported position.
        wheelView.setOffset(1);
        wheelView.setSeletion(selectedIndex);
        wheelView.setItems(lpnList);

        wheelView.setOnWheelViewListener(new LpnWheelListener(this));
        confirm.setOnClickListener(new LpnConfirmListener(this));
        ImageView back = content.findViewById(com.xp.lib_yx.R.id.iv_exit);
        back.setOnClickListener(new LpnCloseListener(this));

        return content;
    }


}
