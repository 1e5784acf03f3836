/*
 * Builds a MessageDialog with the R.string.result_errlogin text and a FinishOnClickListener for
 * this activity, and shows it on creation, non-cancelable, unless the activity is already
 * finishing.
 */
package com.yx.framework.views;

import android.app.Activity;
import android.os.Bundle;

import com.xp.lib_yx.R;

public class ShowErrorDialogActivity extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageDialog dialog = new MessageDialog(this, new FinishOnClickListener(this)
        ,getResources().getString(R.string.result_errlogin));
        if (isFinishing()) {
            return;
        }
        dialog.show();
        dialog.setCancelText(R.string.confirm);
        dialog.setCancelable(false);
    }

}
