/*
 * Applies a choice from the problem-type picker in OnlineFeedbackActivity. Index 0 sets
 * problemType to 1 and index 1 sets it to 2; both show the picked name, and other indices are
 * ignored. When pending is false, the vehicle fields also change: index 0 clears them and index 1
 * loads the saved vid.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.yx.framework.views.ItemSelectListener;

class ProblemTypeSelectListener implements ItemSelectListener {
    final OnlineFeedbackActivity activity;

    ProblemTypeSelectListener(OnlineFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override // com.yx.framework.views.OptionSelectListener
    public void onItemSelected(int index,String name) {
        switch (index){
            case 0:
                if(!activity.pending){
                   activity.vehicleId=0;
                    activity.mTvVehicleType.setText("");
                    activity.mTvProblemType.setText(name);
                   activity.problemType=1;
                }else {
                   activity.mTvProblemType.setText(name);
                   activity.problemType=1;
                }
                break;
            case 1:
                if(!activity.pending){
                   // A missing vid preference yields 0. The name is looked up only for a logged-in
                   // user; otherwise the vehicle text keeps its previous value.
                   activity.vehicleId= PrefHelper.getLong("vid", 0L);
                   activity.mTvProblemType.setText(name);
                   activity.problemType=2;
                    if(PrefHelper.getBoolean("user_login")){
                       activity.mTvVehicleType.setText(FormVehicleDao.getInstance().getVehNameByVid(activity.vehicleId));
                    }
                }else {
                   activity.mTvProblemType.setText(name);
                activity.problemType=2;
                }
                break;
        }
    }
}
