/*
 * Lists the contacts returned by ContactLoader in a CornerListView, with a title and back button.
 * onCreate sets the layout, binds views, then sets up the title and the list in that order. The
 * binding must come first because both steps use the bound views.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import support.app.data.contacts.ContactLoader;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.adapter.PhoneBookAdapter;
import com.renbenix.framework.view.CornerListView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.List;

/**
 * <p>
 * 电话簿列表
 * </p>
 */
public class PhoneBookActivity extends BaseMVPActivity {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.list_phone_book)
    public CornerListView mListView;

    /**
     * <p>
     * 初始化标题
     * </p>
     */
    private void initTitleBar() {
        mTitle.setText(getResources().getString(R.string.phone_book));
        mButtonLeft.setOnClickListener(new PhoneBookBackListener(this));
    }

    /**
     * <p>
     * 初始化列表
     * </p>
     */
    private void initList() {
        // Contacts are loaded on the calling thread during onCreate, and the result is read only
        // this once.
        List contacts = new ContactLoader(this).loadContacts();
        PhoneBookAdapter adapter = new PhoneBookAdapter(this, contacts);
        mListView.setAdapter(adapter);
        // The item listener gets the same list instance as the adapter, so clicked positions index
        // into the list the adapter was given.
        mListView.setOnItemClickListener(new PhoneBookItemClickListener(this, contacts));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_book);
        ButterKnife.bind(this);
        initTitleBar();
        initList();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

}
