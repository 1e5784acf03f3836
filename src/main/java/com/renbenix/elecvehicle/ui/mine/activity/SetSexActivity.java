/*
 * Lets the user pick man or woman and submits the choice through PersonInfoPresenter.updateSex.
 * The current choice lives in the sex field: initData loads it from the "sex" preference with
 * default 0, the row clicks overwrite it and swap which check icon is visible, and submit sends
 * whatever it holds. onCreate binds views before initData because showSexIcon touches the icons. A
 * successful submit arrives as onSubmitSuccess, which closes the screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.PersonInfoPresenter;
import com.renbenix.elecvehicle.ui.mine.view.PersonInfoView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ClickListener;

public class SetSexActivity extends BaseMVPActivity implements PersonInfoView {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.rl_man)
    RelativeLayout rlMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.rl_woman)
    RelativeLayout rlWoman;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created in initData, after the views are bound.
     */
    private PersonInfoPresenter presenter;

    // 0 = man, 1 = woman
    private int sex;

    private void initData() {
        presenter = new PersonInfoPresenter(this);
        // With no saved value the screen starts on 0, so a first-time user sees man preselected.
        sex = PrefHelper.getInt("sex", 0);
        showSexIcon(sex);
    }

    private void initTitle() {
        mTitle.setText("设置性别");
        mButtonLeft.setOnClickListener(new ClickListener() {
            @Override
            public void handleClick(View v) {

                finish();
            }
        });
    }

    /**
     * Any value other than 0 or 1 leaves both icons as the layout declared them.
     */
    private void showSexIcon(final int sex) {
        if (sex == 0) {
            ivMan.setVisibility(View.VISIBLE);
            ivWoman.setVisibility(View.GONE);
        }
        if (sex == 1) {
            ivMan.setVisibility(View.GONE);
            ivWoman.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sext);

        ButterKnife.bind(this);
        initData();
        initTitle();
    }

    @OnClick({R.id.rl_man, R.id.rl_woman, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_man:
                // Quick repeated taps are dropped by ClickUtils before the choice changes.
                if (ClickUtils.isFastClick(R.id.rl_man)) {
                    return;
                }
                // Same icon update as showSexIcon(0), done inline.
                sex = 0;
                ivMan.setVisibility(View.VISIBLE);
                ivWoman.setVisibility(View.GONE);
                break;

            case R.id.rl_woman:
                if (ClickUtils.isFastClick(R.id.rl_woman)) {
                    return;
                }
                sex = 1;
                ivMan.setVisibility(View.GONE);
                ivWoman.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_submit:
                if (ClickUtils.isFastClick(R.id.btn_submit)) {
                    return;
                }
                // Sends the in-memory choice; this method writes no preference itself.
                presenter.updateSex(sex);
                break;

        }
    }
}
