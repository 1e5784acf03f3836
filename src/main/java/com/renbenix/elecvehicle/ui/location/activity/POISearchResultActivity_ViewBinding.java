/*
 * Wires the activity's views and click handlers. The constructor finds each required view by id,
 * stores the cast view in the matching activity field, and attaches listeners for the my-position
 * link, the clear button and the back button. unbind undoes this by clearing the fields and
 * detaching the listeners. Calling unbind a second time throws, because the target is already
 * null.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class POISearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private POISearchResultActivity target;

    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View myPosView;
    private View clearView;
    private View backView;

    @UiThread
    public POISearchResultActivity_ViewBinding(POISearchResultActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public POISearchResultActivity_ViewBinding(POISearchResultActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.text_mypos, "field 'mTextMyPos' and method 'onMyPosClickListener'");
        target.mTextMyPos = Utils.castView(view, R.id.text_mypos, "field 'mTextMyPos'", TextView.class);
        myPosView = view;
        view.setOnClickListener(new MyPosClickListener(this, target));
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mEditkeyword = Utils.findRequiredViewAsType(source, R.id.edit_key, "field 'mEditkeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_clearedit, "field 'mClearBtn' and method 'onClearClickListener'");
        target.mClearBtn = Utils.castView(view, R.id.button_clearedit, "field 'mClearBtn'", Button.class);
        clearView = view;
        view.setOnClickListener(new ClearClickListener(this, target));
        // The back button is bound only for its click; no field holds it.
        view = Utils.findRequiredView(source, R.id.button_back, "method 'onFinishClickListener'");
        backView = view;
        view.setOnClickListener(new FinishClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        POISearchResultActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind fails at the null check
        // above.
        this.target = null;
        t.mTextMyPos = null;
        t.mListView = null;
        t.mEditkeyword = null;
        t.mClearBtn = null;

        myPosView.setOnClickListener(null);
        myPosView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
