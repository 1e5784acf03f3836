/*
 * Shows the user's profile values from PrefHelper and opens an editing screen for most rows.
 * onCreate inflates the layout, binds views with ButterKnife and sets the title and back button.
 * onResume then reloads the values into both the text views and private fields. The row handlers
 * pass those cached fields to the matching Set* activity as Intent extras.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class PersonalInfoActivity
        extends BaseMVPActivity {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.ll_bir)
    LinearLayout llBir;
    @BindView(R.id.tv_sim)
    TextView tvSim;
    @BindView(R.id.ll_sim)
    LinearLayout llSim;
    
    /**
     * Cached profile values, refreshed in onResume and read by the click handlers; they are 0 and
     * empty strings until the first onResume.
     */
    private int sex = 0;
    private String nickName = "";
    private String realName = "";
    private String birthday = "";

    /**
     * Called after ButterKnife.bind, since mTitle and mButtonLeft are null until the binding has
     * run.
     */
    private void initViews () {
        mTitle.setText("个人信息");
        mButtonLeft.setOnClickListener(new PersonalInfoBackListener (this));
    }
    @Override
    protected void onCreate ( Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState);
        setContentView ( R.layout.activity_personal_info);
        // Must follow setContentView, because the binding looks up the views by id in the inflated
        // layout.
        ButterKnife.bind ( this);
        initViews ();
    }

    @Override
    protected BasePresenter bindPresenter () {
        return null;
    }



    @OnClick(R.id.ll_head)
    public void onLlHeadClicked () {
        if(ClickUtils.isFastClick(R.id.ll_head)){
            return;
        }
    }

    /**
     * Opens SetNickNameActivity with the nickname loaded at the last resume, under
     * PERSON_INFO_NICK_NAME; a click that ClickUtils flags as fast for this row id is ignored.
     */
    @OnClick(R.id.ll_nick_name)
    public void onLlNameClicked () {
        if(ClickUtils.isFastClick(R.id.ll_nick_name)){
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("PERSON_INFO_NICK_NAME",nickName);
        intent.setClass(this,SetNickNameActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_real_name)
    public void onLlRealNameClicked () {
        if(ClickUtils.isFastClick(R.id.ll_real_name)){
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("PERSON_INFO_NAME",realName);
        intent.setClass(this,SetNameActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_sex)
    public void onLlSexClicked () {
        if(ClickUtils.isFastClick(R.id.ll_sex)){
            return;
        }
        Intent intent=new Intent();
        // Passes the cached int, for example 1 if preferences held sex 1 at the last resume.
        intent.putExtra("PERSON_INFO_SEX",sex);
        intent.setClass(this,SetSexActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_bir)
    public void onLlBirClicked () {
        if(ClickUtils.isFastClick(R.id.ll_bir)){
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("PERSON_INFO_BIR",birthday);
        intent.setClass(this,SetBirthdayActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_sim)
    public void onLlSimClicked () {
        if(ClickUtils.isFastClick(R.id.ll_sim)){
            return;
        }
        // Starts BindPhoneActivity with no extras; the mobile number is only displayed here.
        startActivity(new Intent(this,BindPhoneActivity.class));
    }
    /**
     * Reading preferences on every resume, not just in onCreate, makes values saved by the Set*
     * screens appear when the user returns here.
     */
    @Override
    protected void onResume () {
        super.onResume ();
        sex= PrefHelper.getInt ("sex",0);
        nickName=PrefHelper.getString ("nickname");
        realName=PrefHelper.getString ("realname");
        birthday=PrefHelper.getString("birthday");
        String simStr=PrefHelper.getString ( "usermobile");
        // Only 0 selects the first label; any other stored value, such as 1 or -1, shows the
        // second.
        if(sex == 0){
            tvSex.setText("男");
        }else{
            tvSex.setText("女");
        }
        tvNickName.setText ( nickName );
        tvRealName.setText ( realName );
        tvBir.setText ( birthday );
        tvSim.setText ( simStr );
    }
}
