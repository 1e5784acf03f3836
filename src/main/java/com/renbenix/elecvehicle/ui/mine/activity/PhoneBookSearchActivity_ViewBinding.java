/*
 * Fills PhoneBookSearchActivity's six view fields by id from the source view and nulls them on
 * unbind. No listeners are attached here, so the activity wires the side bar, search box and list
 * itself after binding.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.letterlistview.ClearEditText;
import com.renbenix.framework.view.letterlistview.SideBar;

public class PhoneBookSearchActivity_ViewBinding
        implements Unbinder {
    private PhoneBookSearchActivity target;

    @UiThread
    public PhoneBookSearchActivity_ViewBinding (PhoneBookSearchActivity target) {
        // Searches the window's decor view, which holds the activity's layout only after
        // setContentView.
        this (target, target.getWindow ().getDecorView ());
    }

    @UiThread
    public PhoneBookSearchActivity_ViewBinding (PhoneBookSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message if the id is absent or the view's
        // class does not match, so a layout missing any of these ids fails at bind time.
        target.mSortListView = Utils.findRequiredViewAsType (source, R.id.country_lvcountry, "field 'mSortListView'", ListView.class);
        target.mLetterSideBar = Utils.findRequiredViewAsType (source, R.id.sidrbar, "field 'mLetterSideBar'", SideBar.class);
        target.mTvLetter = Utils.findRequiredViewAsType (source, R.id.dialog, "field 'mTvLetter'", TextView.class);
        target.mClearEditText = Utils.findRequiredViewAsType (source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
        target.mButtonLeft = Utils.findRequiredViewAsType (source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType (source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind () {
        PhoneBookSearchActivity target = this.target;
        if ( target == null ) {
            throw new IllegalStateException ("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mSortListView = null;
        target.mLetterSideBar = null;
        target.mTvLetter = null;
        target.mClearEditText = null;
        target.mButtonLeft = null;
        target.mTitle = null;
    }
}
