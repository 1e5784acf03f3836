/*
 * Confirm callback for the unbind dialog. It calls the presenter's deleteVehicle with the row
 * position, the vid read from the adapter list at that position when confirmed, and the vehicle's
 * owner flag.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import com.yx.framework.views.MessageDialog;

class UnbindConfirmListener implements MessageDialog.ConfirmCallback {

    final UnbindClickListener holder;
    UnbindConfirmListener (UnbindClickListener h) {
        holder= h;
    }

    @Override
    public void onClick() {
        holder.adapter.controller.deleteVehicle(
                holder.position, holder.adapter.vehicles.get(holder.position).getVid(), holder.vehicle.getIsOwner()
        );
    }
}
