/*
 * Dialog fragment that lists every vehicle from the local store. Row, confirm and close clicks go
 * to helper listeners that each receive this dialog. The vehicle list is read once, when the
 * fragment is constructed, and the adapter gets only each vehicle's vid.
 */
package com.renbenix.framework.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;

import java.util.ArrayList;

/**
 * List of the stored vehicles: a tapped row reports its plate and VIN, confirm reports the end of
 * the choice, and the close button only closes.
 */
public class VehicleSelectDialog extends DialogFragment {
    /**
     * Read when the instance is created, so vehicles stored later appear only in a new dialog.
     */
    ArrayList<FormVehicle> vehicles = FormVehicleDao.getInstance().getAllVehicles();
    /**
     * Null when the dialog is built with the no-argument constructor.
     */
    VehicleSelectListener listener;

    public interface VehicleSelectListener {
        void onVehicleSelected(String lpn, String vin);

        void onConfirm();
    }

    /**
     * The framework recreates fragments through a public no-argument constructor; an instance made
     * this way has no listener.
     */
    public VehicleSelectDialog() {
    }

    public VehicleSelectDialog(VehicleSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dialog_select_vehicle, container, false);
        // Rows are keyed by vid, in the order the store returns the vehicles.
        ArrayList<Long> ids = new ArrayList<>();
        for (FormVehicle vehicle : vehicles) {
            ids.add(vehicle.getVid());
        }
        ListView list = content.findViewById(R.id.list_vehicle);
        list.setAdapter(new VehicleListAdapter(getActivity(), ids));
        list.setOnItemClickListener(new VehicleItemClickListener(this));
        // The view with id cancel gets the confirm handler, while iv_exit gets the dismiss
        // handler.
        content.findViewById(R.id.cancel).setOnClickListener(new ConfirmClickListener(this));
        content.findViewById(R.id.iv_exit).setOnClickListener(new DismissClickListener(this));
        return content;
    }
}
