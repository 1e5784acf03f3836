/*
 * Records a vehicle picked by id in OnlineFeedbackActivity's vehicle picker and shows its name. It
 * also sets pending, so that ProblemTypeSelectListener then leaves vehicleId and the vehicle text
 * alone.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.framework.view.ItemSelectListener;

class VehicleTypeSelectListener implements ItemSelectListener {
    final OnlineFeedbackActivity activity;
    VehicleTypeSelectListener(OnlineFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override // com.renbenix.framework.view.ItemSelectListener
    public void onItemSelected(int index, long id) {
        // Picking the current vehicle again changes nothing, including pending.
        if(id!=activity.vehicleId){
           activity.pending=true;
            String name= FormVehicleDao.getInstance().getVehNameByVid(id);
            activity.vehicleId=id;
            activity.mTvVehicleType.setText(name);
        }
    }
}
