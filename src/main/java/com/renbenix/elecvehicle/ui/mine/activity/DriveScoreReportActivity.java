/*
 * Shows the driving-score report for the user id stored under "userid". onCreate binds views, sets
 * the title and back button, then asks DriveScorePresenter to load the report. The report comes
 * back through showDriveScoreReport. An rc of 0 fills and shows the content layout. Any other rc
 * hides the content layout and shows the no-data layout instead.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.DriveScorePresenter;
import com.renbenix.elecvehicle.ui.mine.view.DriveScoreReportView;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.PrefHelper;

public class DriveScoreReportActivity extends BaseMVPActivity implements DriveScoreReportView {


    /**
     * These fields are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_estidate)
    TextView mTvEstimateDate;
    @BindView(R.id.tv_uphint)
    TextView mTvUphint;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_fen)
    TextView mTvFen;
    @BindView(R.id.tv_generalEstimate)
    TextView mTvGeneralEstimate;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_mile)
    TextView mTvMile;
    @BindView(R.id.breakRuleDesc)
    TextView mTvBreakRuleDesc;
    @BindView(R.id.tv_breakrule)
    TextView mTvBreakRule;
    @BindView(R.id.tv_baddrive)
    TextView mTvBadDrive;
    @BindView(R.id.layout_no_message)
    View mLayoutNodata;
    @BindView(R.id.layout_content)
    View mLayoutContent;

    /**
     * Created directly in onCreate rather than obtained through bindPresenter.
     */
    private DriveScorePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drvicescore_report);
        // bind must follow setContentView so the ids resolve in the inflated layout. It must also
        // precede initViews, which uses mTitle and mButtonLeft.
        ButterKnife.bind(this);
        initViews();
        presenter = new DriveScorePresenter(this);
        // With no stored userid, 0L is passed to the presenter.
        presenter.loadDriveScore(PrefHelper.getLong("userid", 0L));
    }

    private void initViews() {
        mTitle.setText(getResources().getString(R.string.title_drivereport));
        mButtonLeft.setOnClickListener(new DriveScoreBackListener(DriveScoreReportActivity.this));
    }

    @Override
    public void showDriveScoreReport(GetDriveScoreReportAckBean getDriveScoreReportAckBean) {
        // Both layouts' visibility is set in each branch, so the screen always ends in exactly one
        // of the two states.
        if (getDriveScoreReportAckBean.getRc() == 0) {
            mLayoutContent.setVisibility(View.VISIBLE);
            mLayoutNodata.setVisibility(View.GONE);
            mTvEstimateDate.setText("评估时间：" + getDriveScoreReportAckBean.getEstimateDate());
            // Example: driveScore 85 and lastScore 78 give "与上月提升" with 7. Scores of 70 and 78
            // give "与上月降低" with 8. The number is always the positive difference, and the hint
            // carries the direction.
            if (getDriveScoreReportAckBean.getDriveScore() > getDriveScoreReportAckBean.getLastScore()) {
                mTvUphint.setText("与上月提升");
                mTvScore.setText("" + (getDriveScoreReportAckBean.getDriveScore() - getDriveScoreReportAckBean.getLastScore()));
            } else if (getDriveScoreReportAckBean.getDriveScore() < getDriveScoreReportAckBean.getLastScore()) {
                mTvUphint.setText("与上月降低");
                mTvScore.setText("" + (getDriveScoreReportAckBean.getLastScore() - getDriveScoreReportAckBean.getDriveScore()));
            } else {
                mTvUphint.setText("与上月持平");
                // With equal scores, both the number and its unit view are hidden, leaving only
                // the hint.
                mTvScore.setVisibility(View.GONE);
                mTvFen.setVisibility(View.GONE);
            }
            mTvGeneralEstimate.setText(getDriveScoreReportAckBean.getGeneralEstimate());
            mTvBreakRuleDesc.setText(getDriveScoreReportAckBean.getBreakRuleDesc());
            // The counts get the suffix 次 and the mileage gets km, appended by string
            // concatenation.
            mTvCount.setText(getDriveScoreReportAckBean.getRideNum() + "次");
            mTvMile.setText(getDriveScoreReportAckBean.getRideMile() + "km");
            mTvBreakRule.setText(getDriveScoreReportAckBean.getBreakRuleNum() + "次");
            mTvBadDrive.setText(getDriveScoreReportAckBean.getBadDriveNum() + "次");
        } else {
            mLayoutNodata.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.GONE);
        }

    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

}
