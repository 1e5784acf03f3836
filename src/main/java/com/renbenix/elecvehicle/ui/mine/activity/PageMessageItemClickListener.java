/*
 * Opens the page for a tapped message. A message is looked up by its list position in
 * activity.messages, and its type picks one of three outcomes.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.ui.main.activity.ForceLearningDialogActivity;

/**
 * 点击进入消息详情页面
 */
class PageMessageItemClickListener implements AdapterView.OnItemClickListener {
    final PageMessageActivity activity;

    PageMessageItemClickListener(PageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SystemMessege systemMessege = (SystemMessege) activity.messages.get(position);
        // Types above 800 ignore the tap; for example, 850 opens nothing.
        if (systemMessege.getType() > 800) {
            return;
        }
        // Type 701 opens the forced-learning dialog activity with no extras. Any other type up to
        // 800, such as 500, opens the detail page.
        if (systemMessege.getType() == 701) {
            Intent intent = new Intent();
            intent.setClass(activity, ForceLearningDialogActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, MessageDetailActivity.class);
            // The whole message goes in the extra, so SystemMessege must be Parcelable or
            // Serializable for putExtra to accept it.
            intent.putExtra("PAGE_MESSAGE", systemMessege);
            activity.startActivity(intent);
        }
    }
}
