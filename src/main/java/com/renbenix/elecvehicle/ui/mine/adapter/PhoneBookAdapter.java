/*
 * List adapter that shows each PhoneDto as a row with its name and phone number. getCount and
 * getView read the list given to the constructor, while getItem and getItemId return fixed values,
 * so callers look entries up by position in their own list.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.PhoneDto;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The empty initial list is replaced by the constructor's argument; a null argument makes
     * getCount throw.
     */
    private List<PhoneDto> phones = new ArrayList<PhoneDto>();
    public PhoneBookAdapter(Activity activity, List<PhoneDto> phones) {
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    public int getCount() {
        return phones.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View viewx, ViewGroup viewGroup) {
        View v = activity.getLayoutInflater().inflate(R.layout.layout_phone_book_item, null);
        PhoneDto phone = phones.get(i);
        TextView nameText = (TextView) v.findViewById(R.id.tv_name);
        TextView phoneText = (TextView) v.findViewById(R.id.tv_phone);
        nameText.setText(phone.getName());
        phoneText.setText(phone.getTelPhone());

        return v;
    }


}
