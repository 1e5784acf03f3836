/*
 * Screen shown after a vehicle is bound. It shows the stored VIN for the vid in the intent and
 * lets the user pick one of five preset names or type one, plus an optional plate. Saving is a
 * chain: addVehicle sends the name, and onVehicleNameUpdated stores it locally and then either
 * finishes or sends the plate. onVehicleLpnUpdated then stores the plate and finishes. Presets and
 * the input box share one selection state in chosenName.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.presenter.VehiclePresenter;
import com.renbenix.elecvehicle.ui.mine.view.VehicleNameView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * Names a newly bound vehicle (a preset name or one typed in) and sets its plate.
 */
public class AddVehicleActivity extends BaseMVPActivity implements VehicleNameView {
    @BindView(R.id.edit_add_vehicle_vin)
    EditText mVehicleVinEdit;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.line_edit_layout)
    LinearLayout lineEditLayout;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.edit_lpn)
    EditText edtLpn;
    @BindView(R.id.tv6)
    EditText mEtHandIn;
    @BindView(R.id.tv1)
    TextView mTvMyElec;
    @BindView(R.id.tv2)
    TextView mTvDadElec;
    @BindView(R.id.tv3)
    TextView mTvMoElec;
    @BindView(R.id.tv4)
    TextView mTvLoverElec;
    @BindView(R.id.tv5)
    TextView mTvChildElec;

    /**
     * Set once the server accepts the name.
     */
    boolean hasName;
    String handInText = "";
    /**
     * The preset currently chosen; null means the typed name in mEtHandIn is used.
     */
    private TextView chosenName;
    private long vehicleId;
    private VehiclePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        ButterKnife.bind(this);
        presenter = new VehiclePresenter(this);
        // Falls back to 0 when the intent carries no vid, and that id is then used for the VIN
        // lookup and both server updates.
        vehicleId = getIntent().getLongExtra("vid", 0L);

        mTitle.setText("添加车辆");
        mButtonLeft.setOnClickListener(new AddVehicleDoneClickListener(this));
        mVehicleVinEdit.setText(FormVehicleDao.getInstance().getVinByVid(vehicleId));
        // Typed names pass through VehicleNameInputFilter as they are entered.
        mEtHandIn.setFilters(new InputFilter[]{new VehicleNameInputFilter(this)});
        mEtHandIn.setOnFocusChangeListener(new AddVehicleNameFocusListener(this));
        lineEditLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AddVehicleKeyboardLayoutListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * A preset is chosen by a tap; tapping the input box switches to a typed name.
     */
    void chooseName(TextView view) {
        // All presets are reset first, so at most one shows as chosen afterwards.
        showOrbitOrNo(mTvMyElec);
        showOrbitOrNo(mTvDadElec);
        showOrbitOrNo(mTvMoElec);
        showOrbitOrNo(mTvLoverElec);
        showOrbitOrNo(mTvChildElec);
        // Tapping the input box clears the preset, so addVehicle reads the typed text instead.
        if (view == mEtHandIn) {
            chosenName = null;
            mEtHandIn.requestFocus();
            return;
        }
        chosenName = view;
        mEtHandIn.clearFocus();
        // The chosen preset gets white text and the other background from the one showOrbitOrNo
        // sets.
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.button_bindveh_name_unsel);
    }

    /**
     * Shows a preset name as not chosen.
     */
    void showOrbitOrNo(TextView view) {
        view.setTextColor(getResources().getColor(R.color.text_color_pink));
        view.setBackgroundResource(R.drawable.button_bindveh_name_sel);
    }

    void addVehicle() {
        // Example: with no preset, typed text "  Blue " gives "Blue"; whitespace-only text gives
        // an empty name and stops with a toast.
        String name = chosenName != null ? chosenName.getText().toString() : mEtHandIn.getText().toString().trim();
        if (name.isEmpty()) {
            toast("请先给您的爱车起一个名称吧");
            return;
        }
        // The user id falls back to 0 when none is stored.
        presenter.updateVehicleName(PrefHelper.getLong("userid", 0L), vehicleId, name);
    }

    void linkService() {
        startActivity(new Intent(this, ContactServiceActivity.class));
    }

    @Override
    public void onVehicleNameUpdated() {
        hasName = true;
        // The name is read again from the views at callback time, by the same rule as addVehicle.
        String name = chosenName != null ? chosenName.getText().toString() : mEtHandIn.getText().toString().trim();
        FormVehicleDao.getInstance().updateVehName(name, vehicleId);
        String lpn = edtLpn.getText().toString().trim();
        // The plate is optional: blank input finishes without a second request, so the name is
        // always sent before any plate.
        if (lpn.isEmpty()) {
            finish();
        } else {
            presenter.updateVehicleLpn(PrefHelper.getLong("userid", 0L), vehicleId, lpn);
        }
    }

    @Override
    public void onVehicleLpnUpdated() {
        FormVehicleDao.getInstance().updateLpn(edtLpn.getText().toString().trim(), vehicleId);
        finish();
    }
}
