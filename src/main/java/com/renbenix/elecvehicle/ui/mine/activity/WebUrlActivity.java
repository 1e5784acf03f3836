/*
 * Shows a web page given in the launching intent's "url" extra, with an optional "title" extra in
 * the header. The header is hidden when no title is given. onCreate binds the views, builds the
 * title bar, then sets up the WebView and loads the page with an AUTHTOKEN header read from
 * preferences. Link clicks stay inside the WebView, and the back key steps back through page
 * history before it closes the screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * URL加载界面
 */
public class WebUrlActivity extends BaseMVPActivity {

    private static final String TAG = WebUrlActivity.class.getSimpleName();
    @BindView(R.id.webshow)
    WebView mWebView;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.view_commontitle)
    View TitleView;

    private String title;

    private String url;
    private boolean mEnabled = true;

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    /**
     * Must run after title is set; when the title is empty, the TextView's length is 0 and the
     * whole title view is removed from the layout.
     */
    private void initTitleBar() {
        mTitle.setText(title);
        mButtonLeft.setOnClickListener(new WebUrlBackListener(this));
        if (mTitle.length() == 0) {
            TitleView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        // From Android 9 on, separate processes need separate WebView data directories, so when
        // this code runs in any process except the main package process, that process name becomes
        // the directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!"com.renbenix.elecvehicle".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setBuiltInZoomControls(true);
        // Cached copies are used even when stale; the network is used only when nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Applied only above Lollipop; compatibility mode lets some plain http resources load
        // inside https pages.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // To support JS
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.requestFocus();
        // These headers go only with this first load; pages reached through links are reloaded by
        // LoadUrlWebViewClient with a plain loadUrl, which sends no AUTHTOKEN header.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("AUTHTOKEN", PrefHelper.getString("authtoken"));
        mWebView.loadUrl(url,extraHeaders);
        // With false, only the in-memory cache is cleared and the disk cache stays, so
        // LOAD_CACHE_ELSE_NETWORK can still serve pages from disk.
        mWebView.clearCache(false);
        mWebView.setWebViewClient(new LoadUrlWebViewClient());
    }

    /**
     * 获取当前进程的名字，一般就是当前app的包名
     *
     * @return 返回进程的名字
     */
    public String getProcessName(Context context) {
        // Walks the running app processes for the entry whose pid matches this process; returns
        // null for a null context or when no entry matches.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initTitleBar and initWebView, because both use the
        // bound views; a missing title becomes "" so setText and the empty check get a real
        // string.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        if (title == null) {
            title = "";
        }
        initTitleBar();
        initWebView(url);
        // The white navigation bar color is set only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Keeps every link inside this WebView: it loads the new URL itself and returns true, so no
     * outside browser is started.
     */
    class LoadUrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through page history and consumes the key; with no history it
        // finishes the activity and still passes the key to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
