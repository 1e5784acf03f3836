/*
 * Lazily created singleton that opens LpnSelectDialog for the current activity. It turns the
 * dialog's plate result into a VehicleChosenListener call through VehicleLpnListener.
 */
package com.renbenix.framework.view;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;

import java.util.ArrayList;

public class VehicleDialogManager {
    private static VehicleDialogManager instance;
    private ArrayList<Long> selectedVehicles = new ArrayList<>();

    public static VehicleDialogManager getInstance() {
        if (instance == null) {
            instance = new VehicleDialogManager();
        }
        return instance;
    }

    public interface VehicleChosenListener {
        void onVehicleChosen(long vid, String lpn, String name, int owner);
    }

    /**
     * selected is the plate to preselect. Each call clears selectedVehicles and, only when the
     * user_login preference is true, refills it with the vid of every stored vehicle. The dialog
     * is shown under the tag MyDialog.
     */
    public void showDialog(FragmentActivity activity, final String selected, final VehicleChosenListener listener, String type) {
        ArrayList<FormVehicle> vehicles = FormVehicleDao.getInstance().getAllVehicles();
        selectedVehicles.clear();
        if (PrefHelper.getBoolean("user_login")) {
            for (int i = 0; i < vehicles.size(); i++) {
                selectedVehicles.add(vehicles.get(i).getVid());
            }
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        LpnSelectDialog dialog = new LpnSelectDialog(selected, new VehicleLpnListener(this, listener));
        dialog.show(fm, "MyDialog");
    }
}
