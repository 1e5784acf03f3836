/*
 * Runs the contact screen with no presenter, since bindPresenter returns null. onCreate inflates
 * the layout and binds the fields before it uses them. The phone, QQ and tail views get their
 * click listeners from ContactServiceActivity_ViewBinding, and each handler reads its target from
 * the text on screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 联系客服: hotline, QQ and the service outlets.
 */
public class ContactServiceActivity extends BaseMVPActivity {
    Button mButtonLeft;
    TextView mTitle;
    TextView tvTel;
    TextView tvQq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        // Must come before the uses below; the fields stay null until they are bound.
        ButterKnife.bind(this);
        mTitle.setText("联系客服");
        mButtonLeft.setOnClickListener(new ContactServiceBackListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    void onTelClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in. The number is tvTel's
        // displayed text, trimmed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTel.getText().toString().trim())));
    }

    void onQQClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + tvQq.getText().toString().trim()));
        // If no installed app handles the mqqwpa scheme, the exception is turned into a toast
        // instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast("请先安装QQ");
        }
    }

    void onTailClicked() {
        startActivity(new Intent(this, ServiceNetworkActivity.class));
    }
}
