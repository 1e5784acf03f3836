/*
 * Fills the fields of a BindVehicleActivity with views looked up by id under a root view, and
 * sends clicks on the add-vehicle button to a BindVehicleAddClickListener. That listener holds
 * both this binding and the activity. The one-argument constructor searches the activity's whole
 * window. unbind clears every field it set, detaches the click listener and throws if called a
 * second time. The add button is kept in its own field so that the listener can be removed after
 * the activity's fields are cleared.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class BindVehicleActivity_ViewBinding implements Unbinder {
    private BindVehicleActivity target;
    private View viewAddVehicle;

    @UiThread
    public BindVehicleActivity_ViewBinding(BindVehicleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindVehicleActivity_ViewBinding(final BindVehicleActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the id is missing or the view has another type;
        // the quoted text names the field in that error.
        target.mVehicleVinEdit = Utils.findRequiredViewAsType(source, R.id.edit_add_vehicle_vin, "field 'mVehicleVinEdit'", EditText.class);
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_add_vehicle, "field 'mButton' and method 'addVehicle'");
        target.mButton = Utils.castView(view, R.id.button_add_vehicle, "field 'mButton'", Button.class);
        viewAddVehicle = view;
        // The listener receives the activity so that a click can reach its addVehicle handler.
        view.setOnClickListener(new BindVehicleAddClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BindVehicleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVehicleVinEdit = null;
        target.mButtonLeft = null;
        target.mTitle = null;
        target.mButton = null;

        // Detaching the listener drops the view's route back to the activity.
        viewAddVehicle.setOnClickListener(null);
        viewAddVehicle = null;
    }
}
