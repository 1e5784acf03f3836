/*
 * Shows one pushed notice from values passed in the launching intent. onCreate binds the views and
 * sets up the title bar, then loadMessageDetail reads the extras. It records the message as read
 * in the local store and fills the text fields. When an id is present, it also asks the server for
 * the full content, and the callback overwrites the detail text.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.MessageDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class InfoMessageDetailActivity extends BaseMVPActivity {
  
  @BindView(R.id.button_left)
  Button mButtonLeft;
  @BindView(R.id.title_content_text)
  TextView mTitle;

  @BindView(R.id.tv_timestamp)
  TextView mTvTimestamp;
  @BindView(R.id.tv_alarm_type)
  TextView mTvMessageType;
  @BindView(R.id.tv_alarm_detail)
  TextView mTvMessageDetail;

  private String messageTimestamp;

  private void initTitleBar() {
    mTitle.setText(getResources().getString(R.string.system_message_detail));

    mButtonLeft.setOnClickListener(new InfoMessageDetailBackListener(this));
  }

  private void loadMessageDetail() {
    Intent intent = getIntent();
    messageTimestamp = intent.getStringExtra("KEY_MESSAGE_TIMESTAMP");

    String messageType = intent.getStringExtra("KEY_MESSAGE_TYPE");
    String messageDetail = intent.getStringExtra("KEY_MESSAGE_DETAIL");
    // 0 means no id was passed, and in that case the server request is skipped.
    long messageId = intent.getLongExtra("KEY_MESSAGE_ID", 0L);

    // The message is marked read under the stored user id (0 when absent) and the fixed type 601,
    // before anything is shown.
    MessageDao.getInstance().markRead(
        PrefHelper.getLong("userid", 0L), 601, messageTimestamp, messageDetail);

    // Values that are null or the literal text "null" leave their field unset.
    if (messageTimestamp != null && !messageTimestamp.equals("null")) {
      mTvTimestamp.setText(messageTimestamp);
    }
    if (messageType != null && !messageType.equals("null")) {
      mTvMessageType.setText(messageType);
    }
    if (messageDetail != null && !messageDetail.equals("null")) {
      mTvMessageDetail.setText(messageDetail);
    }
    if (messageId != 0L) {
      YXProtocolAPI.getInformationDetail(messageId, new InformationDetailCallback(this));
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_message_detail);

    ButterKnife.bind(this);

    initTitleBar();
    loadMessageDetail();
  }

  @Override
  protected BasePresenter bindPresenter() {
    // This screen uses no presenter.
    return null;
  }
}
