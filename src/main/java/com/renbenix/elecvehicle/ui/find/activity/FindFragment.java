/*
 * Hosts a web shop page in a WebView inside a fragment that has no presenter. onCreateView
 * inflates and binds the layout once and caches it. initWebView configures the WebView and wires
 * in PageClient, KeyBackListener and a DelayedAction driven by ReloadCallback. onResume loads the
 * home page whenever loadedUrl is empty. PageClient sets loadedUrl when a page finishes and clears
 * it on error, so the next onResume tries again; the helper classes reach back into mWebView and
 * reloadHelper, which is why those fields are not private.
 */
package com.renbenix.elecvehicle.ui.find.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.timer.DelayedAction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;

/**
 * 云商城界面
 */

public class FindFragment extends BaseMVPFragment {

    private View rootView;
    private Unbinder unbinder;

    @BindView(R.id.view_commontitle)
    View mTitleView;
    @BindView(R.id.view_top20)
    View mViewTop20;
    @BindView(R.id.webshow)
    public WebView mWebView;

    /**
     * Shared with PageClient and ReloadCallback, and only created in initWebView on the first view
     * build.
     */
    DelayedAction reloadHelper;

    private String homeUrl = "https://shop.m.jd.com/?shopId=102074";
    /**
     * Empty means the home page has not loaded successfully yet; onResume calls length() on it, so
     * it must never be null.
     */
    private String loadedUrl = "";
    /**
     * Static so the data directory check runs at most once per process, whatever the number of
     * fragment instances; Android requires the suffix to be set before the process creates its
     * first WebView.
     */
    private static boolean dataDirectorySuffixChecked = false;


    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // set zoom buttons display or not
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // adaptive screen size
        webSettings.setUseWideViewPort(true);
        // adaptive layout
        webSettings.setLoadWithOverviewMode(true);
        //混合内容(Mixed Content)按浏览器方式处理：加载图片等内容，不加载不安全的脚本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Enable JavaScript
        webSettings.setJavaScriptEnabled(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        mWebView.requestFocusFromTouch();
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.requestFocus();
        // All three hooks must be in place before the first loadUrl in onResume: links stay in
        // this WebView, the back key walks its history, and load errors schedule the reload
        // helper.
        mWebView.setWebViewClient(new PageClient());
        mWebView.setOnKeyListener(new KeyBackListener(this));
        reloadHelper = new DelayedAction(new ReloadCallback(this));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached after its view is destroyed, so the WebView and its page
        // survive; initWebView runs only on the first pass.
        if (rootView == null) {
            //android 9+ 非默认进程需在创建WebView之前设置独立的WebView数据目录后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !dataDirectorySuffixChecked) {
                dataDirectorySuffixChecked = true;
                String processName = getProcessName(getActivity());
                // Only processes other than the app's default one get a suffix, named after the
                // process itself, so each keeps separate WebView data.
                if (!"com.renbenix.elecvehicle".equals(processName)) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            rootView = inflater.inflate(R.layout.activity_web_browser, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initWebView();
        } else {
            // 视图被缓存复用时, onDestroyView 已解除绑定, 需要重新绑定
            unbinder = ButterKnife.bind(this, rootView);
        }
        // A view can have only one parent, so the cached root is detached from its last container
        // before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        mTitleView.setVisibility(View.GONE);
        mViewTop20.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields, which is why onCreateView binds again when it reuses
        // rootView and why onResume checks mWebView for null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView == null) return;
        // A page that already loaded is kept, for example when the user returns to this tab; after
        // an error loadedUrl is empty again, so this call retries the home page.
        if (loadedUrl.length() > 0) return;
        mWebView.loadUrl(homeUrl);
    }

    private String getProcessName(Context context) {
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
    protected BasePresenter bindPresenter() {
        return null;
    }

    class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.v("web", "onPageFinished");
            // While a reload is pending after an error, a finished page does not count as a
            // successful load, so loadedUrl stays empty.
            if (reloadHelper.isScheduled()) {
                return;
            }
            loadedUrl = homeUrl;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadedUrl = "";
            // Cancels any pending schedule first, so repeated errors leave a single reload
            // pending, one second after the latest error.
            if (reloadHelper.isScheduled())
                reloadHelper.cancel();
            reloadHelper.schedule(1000);
            Log.v("web", "onReceivedError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps navigation inside this WebView.
            view.loadUrl(url);
            return true;
        }
    }


}
