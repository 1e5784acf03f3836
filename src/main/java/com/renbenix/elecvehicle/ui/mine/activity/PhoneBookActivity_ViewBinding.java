/*
 * Assigns PhoneBookActivity's title button, title text and contact list from the source view by
 * id, and nulls them on unbind. No click listeners are attached here; the activity sets them after
 * binding.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.CornerListView;

public class PhoneBookActivity_ViewBinding
        implements Unbinder {
    private PhoneBookActivity target;

    @UiThread
    public PhoneBookActivity_ViewBinding (PhoneBookActivity target) {
        // Searches the window's decor view, so the activity must have called setContentView
        // beforehand.
        this (target, target.getWindow ().getDecorView ());
    }

    @UiThread
    public PhoneBookActivity_ViewBinding (PhoneBookActivity target, View source) {
        this.target = target;

        target.mButtonLeft = Utils.findRequiredViewAsType (source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType (source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        // Throws with the field name in its message if the id is missing or the view is not a
        // CornerListView.
        target.mListView = Utils.findRequiredViewAsType (source, R.id.list_phone_book, "field 'mListView'", CornerListView.class);
    }

    @Override
    @CallSuper
    public void unbind () {
        PhoneBookActivity target = this.target;
        if ( target == null ) {
            // Unbinding a second time throws rather than doing nothing.
            throw new IllegalStateException ("Bindings already cleared.");
        }
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mListView = null;
    }
}
