/*
 * Binds PersonalInfoActivity's views and row click listeners in butterknife's style and undoes
 * that on unbind. The constructor looks up every bound view by id in the source view and stores it
 * in the activity's fields. For the six clickable rows it also keeps the row view and attaches a
 * listener built from this binding and the activity. unbind can run once: it nulls the activity's
 * fields, detaches those six listeners and drops its own references.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class PersonalInfoActivity_ViewBinding
        implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private PersonalInfoActivity target;

    /**
     * The row views are kept only so unbind can remove the click listeners attached to them.
     */
    private View headView;

    private View nickNameView;

    private View realNameView;

    private View sexView;

    private View birView;

    private View simView;

    @UiThread
    public PersonalInfoActivity_ViewBinding (PersonalInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this (target, target.getWindow ().getDecorView ());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding (final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name in its message when the id is missing
        // or the view has another type.
        target.mButtonLeft = Utils.findRequiredViewAsType (source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType (source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType (source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        // Each clickable row is fetched once as a plain View and then cast for the field, so the
        // same object fills the field and receives the listener.
        view = Utils.findRequiredView (source, R.id.ll_head, "field 'llHead' and method 'onLlHeadClicked'");
        target.llHead = Utils.castView (view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        headView = view;
        view.setOnClickListener (new PersonalInfoHeadClickListener(this,target));
        target.tvNickName = Utils.findRequiredViewAsType (source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView (source, R.id.ll_nick_name, "field 'llNickName' and method 'onLlNameClicked'");
        target.llNickName = Utils.castView (view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
        nickNameView = view;
        view.setOnClickListener (new PersonalInfoNameClickListener (this,target));
        target.tvRealName = Utils.findRequiredViewAsType (source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        view = Utils.findRequiredView (source, R.id.ll_real_name, "field 'llRealName' and method 'onLlRealNameClicked'");
        target.llRealName = Utils.castView (view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
        realNameView = view;
        view.setOnClickListener (new PersonalInfoRealNameListener (this,target));
        target.tvSex = Utils.findRequiredViewAsType (source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView (source, R.id.ll_sex, "field 'llSex' and method 'onLlSexClicked'");
        target.llSex = Utils.castView (view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        sexView = view;
        view.setOnClickListener (new PersonalInfoSexClickListener (this,target));
        target.tvBir = Utils.findRequiredViewAsType (source, R.id.tv_bir, "field 'tvBir'", TextView.class);
        view = Utils.findRequiredView (source, R.id.ll_bir, "field 'llBir' and method 'onLlBirClicked'");
        target.llBir = Utils.castView (view, R.id.ll_bir, "field 'llBir'", LinearLayout.class);
        birView = view;
        view.setOnClickListener (new PersonalInfoBirthdayListener (this,target));
        target.tvSim = Utils.findRequiredViewAsType (source, R.id.tv_sim, "field 'tvSim'", TextView.class);
        view = Utils.findRequiredView (source, R.id.ll_sim, "field 'llSim' and method 'onLlSimClicked'");
        target.llSim = Utils.castView (view, R.id.ll_sim, "field 'llSim'", LinearLayout.class);
        simView = view;
        view.setOnClickListener (new PersonalInfoSimClickListener (this,target));
    }

    @Override
    @CallSuper
    public void unbind () {
        PersonalInfoActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if ( target == null ) {
            throw new IllegalStateException ("Bindings already cleared.");
        }
        // The target is cleared before anything else, so later calls hit the guard above.
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.ivHead = null;
        target.llHead = null;
        target.tvNickName = null;
        target.llNickName = null;
        target.tvRealName = null;
        target.llRealName = null;
        target.tvSex = null;
        target.llSex = null;
        target.tvBir = null;
        target.llBir = null;
        target.tvSim = null;
        target.llSim = null;

        // Removing the listeners stops the row views from referencing objects that were built with
        // this binding and the activity.
        headView.setOnClickListener (null);
        headView = null;
        nickNameView.setOnClickListener (null);
        nickNameView = null;
        realNameView.setOnClickListener (null);
        realNameView = null;
        sexView.setOnClickListener (null);
        sexView = null;
        birView.setOnClickListener (null);
        birView = null;
        simView.setOnClickListener (null);
        simView = null;
    }
}
