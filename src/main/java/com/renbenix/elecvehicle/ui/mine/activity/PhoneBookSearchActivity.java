/*
 * Lets the user pick a contact from a letter-indexed, searchable list and returns it to the
 * caller. onCreate binds views, wires the side bar, search box and item clicks, and then loads
 * contacts from ContactQuery. Each contact becomes a SortModel with a section letter taken from
 * its converted name, sorted with SortModelComparator. Typing rebuilds the shown list from
 * sortList, and shownList is swapped together with the adapter's data. Item clicks can therefore
 * index shownList and send back the chosen phone number and name with result code 101.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import support.app.data.contacts.ContactQuery;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.ContactBean;
import com.renbenix.elecvehicle.bean.SortModel;
import com.renbenix.elecvehicle.ui.mine.adapter.ContactSortAdapter;
import com.renbenix.framework.view.letterlistview.CharacterParser;
import com.renbenix.framework.view.letterlistview.ClearEditText;
import com.renbenix.framework.view.letterlistview.SideBar;
import com.renbenix.framework.view.letterlistview.SortModelComparator;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 电话簿搜索
 * </p>
 */
public class PhoneBookSearchActivity
        extends BaseMVPActivity {

    @BindView(R.id.country_lvcountry)
    ListView mSortListView;

    @BindView(R.id.sidrbar)
    SideBar mLetterSideBar;
    @BindView(R.id.dialog)
    TextView mTvLetter;
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;

    private CharacterParser characterParser;
    private List<SortModel> sortList;
    private SortModelComparator pinyinComparator;
    private ContactSortAdapter adapter;

    // 当前列表中显示的数据
    private List<SortModel> shownList;

    /**
     * Raw contacts built from ContactQuery; entries are only ever added, and loadContacts runs
     * once from onCreate.
     */
    private ArrayList<SortModel> contacts = new ArrayList<> ();

    /**
     * <p>
     * 初始化标题
     * </p>
     */
    private void initTitleBar () {
        mTitle.setText (getResources ().getString (R.string.phone_book));

        mButtonLeft.setOnClickListener (new PhoneBookSearchBackClickListener (this));
    }

    /**
     * <p>
     * 初始化控件与事件监听
     * </p>
     */
    private void initSearchViews () {
        // Runs before loadContacts, which needs characterParser and pinyinComparator for building
        // and sorting the models.
        characterParser = CharacterParser.getInstance ();
        pinyinComparator = new SortModelComparator ();

        mLetterSideBar.setTextView (mTvLetter);
        mLetterSideBar.setOnTouchingLetterChangedListener (new SideBarLetterListener ());

        // The watcher calls filterContacts, which needs sortList and adapter; loadContacts sets
        // both right after this method in onCreate.
        mClearEditText.addTextChangedListener (new PhoneBookSearchActivity.SearchTextWatcher ());
        mSortListView.setOnItemClickListener (new ContactItemClickListener ());
    }

    /**
     * 加载通讯录列表
     */
    private void loadContacts () {
        try {
            // Any failure while querying, building or sorting is printed, and the list then shows
            // no contacts.
            List<ContactBean> contactBeans = ContactQuery.queryContacts (this);
            for ( ContactBean bean : contactBeans ) {
                // Only the name and phone number come from the query; the remaining constructor
                // arguments are empty strings and zeros.
                contacts.add ( new SortModel ( bean.getName (), "", "", bean.getPhoneNumber (), "", 0, 0L ) );
            }
            // buildSortModels creates new SortModel objects with section letters, so sortList does
            // not share objects with contacts.
            sortList = buildSortModels (contacts);
            Collections.sort (sortList, pinyinComparator);
            shownList = sortList;

            adapter = new ContactSortAdapter (this, sortList);
            mSortListView.setAdapter (adapter);
        } catch ( Throwable e ) {
            e.printStackTrace ();
            // On failure the screen still gets an empty list and an adapter, so filtering and
            // side-bar lookups have objects to work on.
            sortList = new ArrayList<> ();
            shownList = sortList;
            adapter = new ContactSortAdapter (this, sortList);
            mSortListView.setAdapter (adapter);
        }
    }

    /**
     * <p>
     * 根据输入框中的值来过滤数据并更新ListView
     * </p>
     */
    private void filterContacts (String filterText) {
        List<SortModel> filterDateList = new ArrayList<> ();

        // An empty query shows sortList itself rather than a copy; the sort below re-sorts it in
        // place, leaving its order unchanged.
        if ( TextUtils.isEmpty (filterText) ) {
            filterDateList = sortList;
        } else {
            filterDateList.clear ();
            for ( SortModel sortModel : sortList ) {
                String name = sortModel.getName ();
                String tel = sortModel.getTel ();
                // Case-sensitive match: the query may appear anywhere in the phone number or name,
                // or must be a prefix of the converted name. For example, "12" matches a phone of
                // "01234".
                if ( tel.indexOf (filterText.toString ()) != -1 ||
                        name.indexOf (filterText.toString ()) != -1 ||
                        characterParser.convert (name).startsWith (filterText.toString ()) ) {
                    filterDateList.add (sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort (filterDateList, pinyinComparator);
        // Swapped together with the adapter's data so that clicked positions map to the rows on
        // screen.
        shownList = filterDateList;
        adapter.setData (filterDateList);
    }

    /**
     * 构建排序用的数据
     */
    private List<SortModel> buildSortModels (ArrayList<SortModel> data) {
        List<SortModel> mSortList = new ArrayList<> ();
        for ( int i = 0; i < data.size (); i++ ) {
            SortModel sortModel = new SortModel ();
            sortModel.setName (data.get (i).getName ());
            //汉字转换成拼音
            String pinyin = characterParser.convert (data.get (i).getName ());
            // Upper-cases the first converted character; a converted form starting with "z" gives
            // "Z", while one starting with "3" gives "3" and falls to "#". An empty converted
            // string makes substring throw, and loadContacts' catch then shows an empty list.
            String sortString = pinyin.substring (0, 1).toUpperCase ();

            // 正则表达式，判断首字母是否是英文字母
            if ( sortString.matches ("[A-Z]") ) {
                sortModel.setSortLetters (sortString.toUpperCase ());
            } else {
                // Digits, symbols and any other first characters outside A to Z share the "#"
                // section.
                sortModel.setSortLetters ("#");
            }

            //图片
            sortModel.setImageUrl ( data.get ( i ).getImageUrl () );
            //电话
            sortModel.setTel ( data.get ( i ).getTel () );
            //团队
            sortModel.setTeamName ( data.get ( i ).getTeamName () );

            mSortList.add (sortModel);
        }
        return mSortList;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.phone_book_activity);
        ButterKnife.bind (this);

        initTitleBar ();
        initSearchViews ();

        // 加载通讯录列表
        loadContacts ();
    }

    @Override
    protected BasePresenter bindPresenter () {
        return null;
    }

    class ContactItemClickListener
            implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
            // Reuses the Intent that started this activity as the result, so extras the caller
            // sent come back alongside the chosen contact.
            Intent data = getIntent ();
            // Spaces are removed, for example "0123 456" is returned as "0123456".
            data.putExtra ("PHONE_BOOK_KEY_TEL", shownList.get (position).getTel ().replaceAll (" ", ""));
            data.putExtra ("PHONE_BOOK_KEY_NAME", shownList.get (position).getName ().replaceAll (" ", ""));
            setResult (101, data);
            finish ();
        }
    }

    class SearchTextWatcher
            implements TextWatcher {

        @Override
        public void onTextChanged (CharSequence text, int start, int before, int count) {
            // Runs on every change, including deleting back to empty, which restores the full
            // list.
            filterContacts (text.toString ());
        }

        @Override
        public void beforeTextChanged (CharSequence text, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged (Editable editable) {
        }
    }

    class SideBarLetterListener
            implements SideBar.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged (String s) {
            // 该字母首次出现的位置
            int position = adapter.getPositionForSection (s.charAt (0));
            // A position of -1 is skipped, leaving the list where it is.
            if ( position != -1 ) {
                mSortListView.setSelection (position);
            }
        }
    }
}
