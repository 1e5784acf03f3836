/*
 * An activity that sets a layout and then finishes itself inside onCreate, so it closes as soon as
 * it is created.
 */
package com.yx.framework.views;

import android.app.Activity;
import android.os.Bundle;

import com.xp.lib_yx.R;

public class EmptyActivity extends Activity {
    public EmptyActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_dialog_view);
        this.finish();
    }
}
