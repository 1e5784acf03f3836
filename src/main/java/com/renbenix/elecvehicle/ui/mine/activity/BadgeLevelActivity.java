/*
 * Shows the badge level screen: a header with the drive score and a level avatar, a progress bar
 * toward the next score threshold, and a table of levels with their thresholds. onCreate builds a
 * ScorePresenter, asks it for the drive score, then initContent fills the header from preferences
 * and requests the level list. The presenter answers through the ScoreView callbacks, which
 * rewrite the header and refresh the list. The levelInfosForms field is shared by showLevelInfos
 * and BadgeAdapter, so the adapter must exist before level data arrives.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.ScorePresenter;
import com.renbenix.elecvehicle.ui.mine.view.ScoreView;
import com.zenvotec.enterprisevehicle.responsebean.LevelInfosForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

public class BadgeLevelActivity extends BaseMVPActivity implements ScoreView {


    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_time)
    TextView mTvExpdata;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.process_bar)
    ProgressBar mProcessBar;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.tv_last_score)
    TextView tvLastScore;
    @BindView(R.id.tv_level_top)
    TextView tvLevelTop;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.textview_level)
    TextView textviewLevel;
    @BindView(R.id.textView_score)
    TextView textViewScore;
    @BindView(R.id.scollView)
    ScrollView scollView;

    private ScorePresenter presenter;
    private BadgeAdapter adapter;
    private ArrayList<LevelInfosForm> levelInfosForms = new ArrayList<>();
    /**
     * Read from preferences once, when the activity object is constructed and before onCreate;
     * later changes to the stored value do not reach this field.
     */
    private int driveScore = PrefHelper.getInt("driveScore", 0);

    private void initTitle() {
        mTitle.setText("徽章等级");
        mButtonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initContent() {
        // Posting the scroll, even with zero delay, runs it on a later pass of the main looper,
        // after the views are laid out, so the screen opens at the top.
        scollView.postDelayed(new Runnable() {


            @Override
            public void run() {
                scollView.fullScroll(ScrollView.FOCUS_UP);


            }
        }, 0);
        mTvScore.setText(String.valueOf(driveScore));
        // Must follow the score text above, because a stored level outside 1 to 5 overwrites that
        // text with a dash.
        updateHeadIcon();
        // Created before loadLevelInfos, because showLevelInfos calls notifyDataSetChanged on it
        // and would fail if the reply came first.
        adapter = new BadgeAdapter();
        mListview.setAdapter(adapter);
        presenter.loadLevelInfos();

        // Rows are for display only; disabling the list stops taps and selection.
        mListview.setEnabled(false);
    }

    private void updateHeadIcon() {
        // The stored level defaults to 0; levels 1 to 5 get their own avatar, and any other value
        // gets the level 0 avatar.
        if (PrefHelper.getInt("level", 0) == 1) {
            ivHead.setImageResource(R.drawable.icon_head_level1);
        } else if (PrefHelper.getInt("level", 0) == 2) {
            ivHead.setImageResource(R.drawable.icon_head_level2);
        } else if (PrefHelper.getInt("level", 0) == 3) {
            ivHead.setImageResource(R.drawable.icon_head_level3);
        } else if (PrefHelper.getInt("level", 0) == 4) {
            ivHead.setImageResource(R.drawable.icon_head_level4);
        } else if (PrefHelper.getInt("level", 0) == 5) {
            ivHead.setImageResource(R.drawable.icon_head_level5);
        } else {
            mTvScore.setText("-");
            ivHead.setImageResource(R.drawable.icon_head_level0);
        }
    }

    @Override
    public void showExpiryDate(String expiryDate) {
        // Expects a non-null string. A 19-character value shows only its first 10 characters.
        // Shorter values hide the threshold rows and show placeholders, but leave mTvLevel visible
        // with empty text, unlike showNoLevel.
        if (expiryDate.length() >= 10) {
            textviewLevel.setVisibility(View.VISIBLE);
            textViewScore.setVisibility(View.VISIBLE);
            tvLastScore.setVisibility(View.VISIBLE);
            mTvLevel.setVisibility(View.VISIBLE);
            mTvExpdata.setText(expiryDate.substring(0, 10));
        } else {
            textviewLevel.setVisibility(View.GONE);
            textViewScore.setVisibility(View.GONE);
            tvLastScore.setVisibility(View.GONE);
            mTvLevel.setText("");
            mTvExpdata.setText("-");
            mTvScore.setText("-");
            tvLevelTop.setText("无");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLevelInfos(ArrayList<LevelInfosForm> levelInfos) {
        this.levelInfosForms = levelInfos;
        adapter.notifyDataSetChanged();

        // The last entry is treated as the top threshold, so the list must be non-empty and
        // ordered by rising score; an empty list throws at get(size - 1). At or above the top
        // threshold, the bar max is fixed at 80.
        if (driveScore >= levelInfosForms.get(levelInfosForms.size() - 1).getScore()) {
            mProcessBar.setMax(80);
            mProcessBar.setSecondaryProgress(driveScore);
            textviewLevel.setText("当前最高等级");
            textViewScore.setText("保级：");
            tvLastScore.setText(levelInfosForms.get(levelInfosForms.size() - 1).getScore() + "");
            mTvLevel.setText("");
            tvLevelTop.setText(levelInfosForms.get(levelInfosForms.size() - 1).getLevelName());
        } else {
            // With thresholds 20, 50 and 80 and a score of 35, index 0 is skipped. Index 1 then
            // sets the bar max to 50, shows 50 and that level's name, and names index 0 as the
            // reached level. A score below the first threshold leaves tvLevelTop unchanged.
            for (int i = 0; i < levelInfosForms.size(); i++) {
                if (driveScore < levelInfosForms.get(i).getScore()) {
                    mProcessBar.setMax(levelInfosForms.get(i).getScore());
                    mProcessBar.setSecondaryProgress(driveScore);
                    tvLastScore.setText(levelInfosForms.get(i).getScore() + "");
                    mTvLevel.setText(levelInfosForms.get(i).getLevelName());
                    if (i > 0) {
                        tvLevelTop.setText(levelInfosForms.get(i - 1).getLevelName());
                    }
                    break;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_level);
        ButterKnife.bind(this);

        presenter = new ScorePresenter(this);
        presenter.loadDriveScore();

        initTitle();
        initContent();

    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void showNoLevel() {
        mTvExpdata.setText("-");
        mTvScore.setText("-");
        tvLevelTop.setText("无");
        textviewLevel.setVisibility(View.GONE);
        textViewScore.setVisibility(View.GONE);
        tvLastScore.setVisibility(View.GONE);
        mTvLevel.setVisibility(View.GONE);
    }

    @Override
    public void resetView() {
        mTvScore.setText("-");
        mProcessBar.setSecondaryProgress(0);
        ivHead.setImageResource(R.drawable.icon_head_level0);
    }

    /**
     * One header row precedes one row per level, so 5 levels give 6 rows and row n shows
     * levelInfosForms[n - 1]. The adapter reads the activity's field on each call, so reassigning
     * the field and calling notifyDataSetChanged refreshes it.
     */
    private class BadgeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return levelInfosForms.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return levelInfosForms.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = getLayoutInflater().inflate(R.layout.item_badge_level, null);
            TextView mTvLeft = view.findViewById(R.id.tv_left);
            TextView mTvRight = view.findViewById(R.id.tv_right);
            ImageView ivBadgeIcon = view.findViewById(R.id.iv_badge_icon);
            TextView textview_badge = view.findViewById(R.id.textview_badge);
            LinearLayout lineAll = view.findViewById(R.id.line_all);
            if (position == 0) {
                ivBadgeIcon.setVisibility(View.GONE);
                textview_badge.setVisibility(View.VISIBLE);
                lineAll.setBackground(BadgeLevelActivity.this.getResources().getDrawable(R.color.bold_line_color));
                view.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                mTvLeft.setText("徽章等级");
                mTvRight.setText("对应升级门槛");
            } else {

                textview_badge.setVisibility(View.GONE);
                mTvLeft.setText(levelInfosForms.get(position - 1).getLevelName());
                mTvRight.setText(levelInfosForms.get(position - 1).getScore() + "");
                ivBadgeIcon.setImageResource(getBadgeIcon(position));
            }

            return view;
        }
    }

    /**
     * Rows 1 to 5 have badge icons; any other row returns 0.
     */
    private int getBadgeIcon(int position) {
        if (position == 1) {
            return R.drawable.icon_badge_level1;
        } else if (position == 2) {
            return R.drawable.icon_badge_level2;
        } else if (position == 3) {
            return R.drawable.icon_badge_level3;
        } else if (position == 4) {
            return R.drawable.icon_badge_level4;
        } else if (position == 5) {
            return R.drawable.icon_badge_level5;
        }
        return 0;
    }


}
