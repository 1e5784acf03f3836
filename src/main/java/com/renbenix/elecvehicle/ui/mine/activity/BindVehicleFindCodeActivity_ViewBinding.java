/*
 * Looks up the title button, title, bind button and three text views of a
 * BindVehicleFindCodeActivity under a root view and stores them in its fields. Clicks on the bind
 * button go to a BindVehicleFindCodeBindClickListener, which holds both this binding and the
 * activity. The one-argument constructor uses the activity's decor view as the search root. unbind
 * clears all six fields, detaches the listener from the stored button view and throws if it runs a
 * second time. The lookup order does not matter, because each view is found independently by its
 * id.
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

public class BindVehicleFindCodeActivity_ViewBinding implements Unbinder {
    private BindVehicleFindCodeActivity target;
    private View viewBind;

    @UiThread
    public BindVehicleFindCodeActivity_ViewBinding(BindVehicleFindCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindVehicleFindCodeActivity_ViewBinding(final BindVehicleFindCodeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if the layout lacks an id or the view has the wrong
        // type; the quoted text names the field in that error.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mTvBind' and method 'bindVehicle'");
        target.mTvBind = Utils.castView(view, R.id.btn_bind, "field 'mTvBind'", Button.class);
        // The bind button is kept separately so that its listener can still be detached after the
        // activity's fields are cleared.
        viewBind = view;
        view.setOnClickListener(new BindVehicleFindCodeBindClickListener(this, target));
        // The three text views are found after the click wiring, which is harmless because each
        // lookup is independent.
        target.mTvCoundSecond = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'mTvCoundSecond'", TextView.class);
        target.mTvStep = Utils.findRequiredViewAsType(source, R.id.textview_step, "field 'mTvStep'", TextView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.textview_msg, "field 'mTvMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindVehicleFindCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mTvBind = null;
        target.mTvCoundSecond = null;
        target.mTvStep = null;
        target.mTvMsg = null;

        // Removing the listener stops the view from keeping this binding and the activity
        // reachable.
        viewBind.setOnClickListener(null);
        viewBind = null;
    }
}
