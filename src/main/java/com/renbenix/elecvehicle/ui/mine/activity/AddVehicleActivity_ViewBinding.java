/*
 * Binds the add-vehicle screen's views to fields of an AddVehicleActivity and attaches click
 * listeners to the notice text, the six name options and the submit button. The constructor finds
 * every view under one root view and writes it into the activity, and unbind later undoes that.
 * Each clickable view is also kept here, so unbind can detach its listener without going through
 * the activity. The binding must be built after the layout is set on the activity, and unbind may
 * run only once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class AddVehicleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; setting it to null there is what makes a second unbind call
     * fail.
     */
    private AddVehicleActivity target;

    /**
     * This and the following View fields hold the clickable views only so that unbind can clear
     * their listeners.
     */
    private View noticeView;

    private View handInView;

    private View myElecView;

    private View dadElecView;

    private View moElecView;

    private View loverElecView;

    private View childElecView;

    private View addVehicleView;

    @UiThread
    public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not of the given type; the quoted text names
        // the bound member in that error.
        target.mVehicleVinEdit = Utils.findRequiredViewAsType(source, R.id.edit_add_vehicle_vin, "field 'mVehicleVinEdit'", EditText.class);
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.lineEditLayout = Utils.findRequiredViewAsType(source, R.id.line_edit_layout, "field 'lineEditLayout'", LinearLayout.class);
        // The view is found first and cast afterwards because the same object both fills a field
        // and receives a listener; the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'linkService'");
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        noticeView = view;
        view.setOnClickListener(new AddVehicleLinkServiceClickListener(this, target));
        target.edtLpn = Utils.findRequiredViewAsType(source, R.id.edit_lpn, "field 'edtLpn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv6, "field 'mEtHandIn' and method 'chooseName'");
        // This option view is cast to EditText, while the tv1 to tv5 options are cast to TextView,
        // so the layout must declare it as an EditText.
        target.mEtHandIn = Utils.castView(view, R.id.tv6, "field 'mEtHandIn'", EditText.class);
        handInView = view;
        view.setOnClickListener(new AddVehicleChooseNameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv1, "field 'mTvMyElec' and method 'chooseName'");
        target.mTvMyElec = Utils.castView(view, R.id.tv1, "field 'mTvMyElec'", TextView.class);
        myElecView = view;
        view.setOnClickListener(new AddVehicleMyElecClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv2, "field 'mTvDadElec' and method 'chooseName'");
        target.mTvDadElec = Utils.castView(view, R.id.tv2, "field 'mTvDadElec'", TextView.class);
        dadElecView = view;
        view.setOnClickListener(new AddVehicleChooseNameTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv3, "field 'mTvMoElec' and method 'chooseName'");
        target.mTvMoElec = Utils.castView(view, R.id.tv3, "field 'mTvMoElec'", TextView.class);
        moElecView = view;
        view.setOnClickListener(new AddVehicleChooseNameViewListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv4, "field 'mTvLoverElec' and method 'chooseName'");
        target.mTvLoverElec = Utils.castView(view, R.id.tv4, "field 'mTvLoverElec'", TextView.class);
        loverElecView = view;
        view.setOnClickListener(new AddVehicleChooseNameTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv5, "field 'mTvChildElec' and method 'chooseName'");
        target.mTvChildElec = Utils.castView(view, R.id.tv5, "field 'mTvChildElec'", TextView.class);
        childElecView = view;
        view.setOnClickListener(new AddVehicleChooseNameSelectListener(this, target));
        // The submit button fills no activity field; it is kept here only so its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.button_add_vehicle, "method 'addVehicle'");
        addVehicleView = view;
        view.setOnClickListener(new AddVehicleSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVehicleActivity target = this.target;
        // A second unbind throws rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields first leaves it holding no views after unbind.
        target.mVehicleVinEdit = null;
        target.mButtonLeft = null;
        target.mTitle = null;
        target.lineEditLayout = null;
        target.tvNotice = null;
        target.edtLpn = null;
        target.mEtHandIn = null;
        target.mTvMyElec = null;
        target.mTvDadElec = null;
        target.mTvMoElec = null;
        target.mTvLoverElec = null;
        target.mTvChildElec = null;

        // Removing each listener breaks the view-to-listener-to-activity chain; the views
        // themselves are then forgotten.
        noticeView.setOnClickListener(null);
        noticeView = null;
        handInView.setOnClickListener(null);
        handInView = null;
        myElecView.setOnClickListener(null);
        myElecView = null;
        dadElecView.setOnClickListener(null);
        dadElecView = null;
        moElecView.setOnClickListener(null);
        moElecView = null;
        loverElecView.setOnClickListener(null);
        loverElecView = null;
        childElecView.setOnClickListener(null);
        childElecView = null;
        addVehicleView.setOnClickListener(null);
        addVehicleView = null;
    }
}
