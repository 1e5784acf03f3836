/*
 * Closes the phone book search screen when its back control is clicked, through the ClickListener
 * base class's click handling.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class PhoneBookSearchBackClickListener extends ClickListener
{
    final PhoneBookSearchActivity activity;

    PhoneBookSearchBackClickListener(PhoneBookSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.finish();
    }
}
