/*
 * Binds each view field of BadgeLevelActivity to the view with the matching id, and clears the
 * fields again on unbind. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set. The two-argument constructor searches the given root.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has the wrong type, and
 * names the field in the message.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class BadgeLevelActivity_ViewBinding implements Unbinder {
  private BadgeLevelActivity target;

  @UiThread
  public BadgeLevelActivity_ViewBinding(BadgeLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BadgeLevelActivity_ViewBinding(BadgeLevelActivity target, View source) {
    this.target = target;

    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvExpdata = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvExpdata'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mProcessBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mProcessBar'", ProgressBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.tvLastScore = Utils.findRequiredViewAsType(source, R.id.tv_last_score, "field 'tvLastScore'", TextView.class);
    target.tvLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_level_top, "field 'tvLevelTop'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.textviewLevel = Utils.findRequiredViewAsType(source, R.id.textview_level, "field 'textviewLevel'", TextView.class);
    target.textViewScore = Utils.findRequiredViewAsType(source, R.id.textView_score, "field 'textViewScore'", TextView.class);
    target.scollView = Utils.findRequiredViewAsType(source, R.id.scollView, "field 'scollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeLevelActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references means any code touching these fields after unbind
    // gets a NullPointerException.
    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvExpdata = null;
    target.mTvLevel = null;
    target.mProcessBar = null;
    target.mTvScore = null;
    target.mListview = null;
    target.tvLastScore = null;
    target.tvLevelTop = null;
    target.ivHead = null;
    target.textviewLevel = null;
    target.textViewScore = null;
    target.scollView = null;
  }
}
