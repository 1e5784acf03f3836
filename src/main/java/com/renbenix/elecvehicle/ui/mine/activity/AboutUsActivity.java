/*
 * About page. It shows the installed version name and copies it on a tap, and it opens the service
 * agreement in WebUrlActivity. It also checks the server for a newer version: onViewClicked starts
 * the check, VersionConsumer handles the result and IgnoreErrorConsumer takes the errors.
 * showVersionUpdate compares version names and reveals a tappable install line when they differ.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.api.VersionApi;
import com.renbenix.elecvehicle.bean.VersionBean;
import com.renbenix.elecvehicle.config.AppConfig;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 关于我们: app version, update check and install, service agreement.
 */
public class AboutUsActivity extends BaseMVPActivity {
    /**
     * Filled in by AboutUsActivity_ViewBinding during ButterKnife.bind, so they are null before
     * that call.
     */
    Button mButtonLeft;
    TextView mTitle;
    TextView tvVersion;
    TextView tvNewVersion;

    int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        mTitle.setText("关于我们");
        mButtonLeft.setOnClickListener(new AboutUsCloseListener(this));
        tvVersion.setText("V" + AppConfig.getAppVersionName());
        tvVersion.setOnClickListener(new CopyDataClickListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        // There is no presenter; the version check calls VersionApi directly.
        return null;
    }

    void serviceAgreementClicked() {
        Intent intent = new Intent(this, WebUrlActivity.class);
        intent.putExtra("title", "服务协议");
        intent.putExtra("url", "https://www.vendor.example:9443/app/article?id=serviceAgreement");
        startActivity(intent);
    }

    void onViewClicked() {
        VersionApi.getInstance().getBrandVersion().subscribe(new VersionConsumer(this), new IgnoreErrorConsumer(this));
    }

    void showVersionUpdate(VersionBean versionBean) {
        // Only exact equality of the name strings counts as current; for example, 1.2.0 installed
        // against 1.2.1 from the server shows the line.
        if (versionBean.getVersionName().equals(AppConfig.getAppVersionName())) {
            toast("已是最新版本");
            return;
        }
        tvNewVersion.setVisibility(View.VISIBLE);
        tvNewVersion.setText("发现新版本 V" + versionBean.getVersionName());
        // Each differing result replaces the listener, so an install always uses the latest
        // versionBean.
        tvNewVersion.setOnClickListener(new VersionInstallClickListener(this, versionBean));
    }
}
