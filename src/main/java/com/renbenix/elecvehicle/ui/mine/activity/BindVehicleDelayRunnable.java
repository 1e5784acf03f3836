/*
 * Applies a captured progress value to the start activity's bind dialog when run; if no dialog is
 * set at that moment, the value is simply dropped.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

class BindVehicleDelayRunnable implements Runnable
{
    final BindVehicleStartActivity activity;
    final int position;

    BindVehicleDelayRunnable(BindVehicleStartActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run()
    {
        if (this.activity.bindDialog != null)
        {
            this.activity.bindDialog.setProgress(this.position);
        }

    }
}
