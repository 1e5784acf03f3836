/*
 * Shows a fixed grade-explanation screen. onCreate inflates the layout, binds the title-bar views
 * through ButterKnife, then sets the title text and a back listener.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class GradeExplainActivity extends BaseMVPActivity {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;

    private void initView() {
        mTitle.setText("评级说明");
        mButtonLeft.setOnClickListener(new GradeExplainBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_explain);
        // Binding must come before initView, or mTitle and mButtonLeft would still be null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // The screen uses no presenter, so the base class receives null.
        return null;
    }
}
