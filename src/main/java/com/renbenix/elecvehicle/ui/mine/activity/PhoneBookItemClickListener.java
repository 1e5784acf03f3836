/*
 * Returns the tapped contact to the caller. It writes the phone number and name, with every space
 * removed, into the activity's own launch intent and finishes with result code 101.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbenix.elecvehicle.bean.PhoneDto;

import java.util.List;

class PhoneBookItemClickListener implements AdapterView.OnItemClickListener
{
    final PhoneBookActivity activity;
    final List phoneList;

    PhoneBookItemClickListener(PhoneBookActivity activity, List phoneList)
    {
        this.activity = activity;
        this.phoneList = phoneList;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Reusing getIntent keeps any extras the caller sent along with the two added here.
        Intent intent = this.activity.getIntent();
        intent.putExtra("PHONE_BOOK_KEY_TEL", ((PhoneDto)this.phoneList.get(position)).getTelPhone().replaceAll(" ", ""));
        intent.putExtra("PHONE_BOOK_KEY_NAME", ((PhoneDto)this.phoneList.get(position)).getName().replaceAll(" ", ""));
        this.activity.setResult(101, intent);
        this.activity.finish();
    }
}
