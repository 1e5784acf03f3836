/*
 * ButterKnife-style binding for CarTrackNewActivity: the constructor fills the activity's view
 * fields from the decor view or a given root and routes the location button to
 * onLocationClickListener. unbind reverses this and may be called only once.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.MapView;

public class CarTrackNewActivity_ViewBinding implements Unbinder {
    private CarTrackNewActivity target;
    private View view2131165340;

    @UiThread
    public CarTrackNewActivity_ViewBinding(CarTrackNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarTrackNewActivity_ViewBinding(final CarTrackNewActivity target, View source) {
        this.target = target;
        // Each lookup throws if the view is missing or has another type, and the error message
        // names the field.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.mTextViewDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mTextViewDistance'", TextView.class);
        target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextViewAddress'", TextView.class);
        // The location button is kept in a field so that unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.button_location, "method 'onLocationClickListener'");
        view2131165340 = view;
        view.setOnClickListener(new CarTrackLocationClickListener(this, target));
    }

    /**
     * A second call throws IllegalStateException because target is already null; clearing the
     * fields lets the activity's views be released.
     */
    @Override
    @CallSuper
    public void unbind() {
        CarTrackNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mButtonLeft = null;
            target.mTitle = null;
            target.mapView = null;
            target.mTextViewDistance = null;
            target.mTextViewAddress = null;
            this.view2131165340.setOnClickListener(null);
            view2131165340 = null;
        }
    }
}
