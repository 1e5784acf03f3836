/*
 * Shows a vehicle passed in the "car" intent extra and lets the user report it stolen or withdraw
 * that report. initView reads getOperLoss: 0 leaves the screen in report mode, any other value
 * switches title, button and hint to the withdrawal texts. lossReport sends operation 1 or 2
 * through YXProtocolAPI.lossReport with the stored user id, and TheftReportCallback receives the
 * result along with that operation. onDestroy calls stopLossReport.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.framework.view.JustifyTextView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ImaginaryLineView;

import app.util.PrefHelper;

/**
 * 类描述：失窃上报
 */
public class TheftReportActivity extends BaseMVPActivity {
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.line)
    ImaginaryLineView line;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_lpn)
    TextView mTvLpn;
    @BindView(R.id.btn_submtit)
    Button mBtnSubmit;
    @BindView(R.id.text3)
    JustifyTextView mTextiHint3;

    /**
     * Set in initView from the intent; a missing extra finishes the screen before any text is set.
     */
    FormVehicle vehicle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theft_report);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        line.setLineColor(R.color.text_color_pink);
        mButtonLeft.setOnClickListener(new TheftReportBackListener(this));
        vehicle = (FormVehicle) getIntent().getSerializableExtra("car");
        if (vehicle == null) {
            finish();
            return;
        }
        mTvLpn.setText("车牌号：" + vehicle.getLpn());
        mTvName.setText("车辆名称：" + vehicle.getVehName());
        if (vehicle.getOperLoss() == 0) {
            mTitle.setText("失窃上报");
        } else {
            mTitle.setText("撤销失窃状态");
            mBtnSubmit.setText("车辆已找回，撤销失窃状态");
            mTextiHint3.setText("当前车辆处于失窃状态，若车辆已找回，请及时撤销失窃状态。");
        }
    }

    @OnClick(R.id.btn_submtit)
    void lossReport() {
        // The loading dialog is shown before the request is sent.
        showLoadingDialog("");
        byte operLoss;
        // Example: getOperLoss() 0 sends 1 to report; 1 or any other value sends 2 to withdraw.
        if (vehicle.getOperLoss() == 0) {
            operLoss = 1;
        } else {
            operLoss = 2;
        }
        // A missing "userid" preference sends 0 as the user id.
        YXProtocolAPI.lossReport(PrefHelper.getLong("userid", 0L), vehicle.getVid(),
                operLoss, new TheftReportCallback(this, operLoss));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called on every destroy, whether or not a report was sent.
        YXProtocolAPI.stopLossReport();
    }
}
