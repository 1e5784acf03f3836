/*
 * Shows a web page in a WebView, taking its URL and title from the launching Intent. onCreate
 * binds the views, then initViews sets up the title bar and initWebView configures the WebView and
 * loads the page with an AUTHTOKEN header. The title-bar back button and the hardware back key
 * both step back through the WebView history. PageLoadClient shows that button only while such
 * history exists.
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

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import app.util.PrefHelper;

import java.util.HashMap;
import java.util.Map;

public class TrafficSavetyActivity extends BaseMVPActivity {
	@BindView(R.id.webshow)
	WebView mWebView;
	@BindView(R.id.button_left_back)
	Button mButtonLeftBack;
	@BindView(R.id.button_left_finish)
	Button mButtonLeftFinish;
	@BindView(R.id.title_content_text)
	TextView mTitle;
	@BindView(R.id.view_commontitle)
	View TitleView;
	/**
	 * Both values come from Intent extras. A missing title becomes an empty string, which hides
	 * the title bar.
	 */
	private String url;
	private String title;
	
	@Override
	protected BasePresenter bindPresenter() {
		return null;
	}

	private void initViews() {
		mTitle.setText(title);
		mButtonLeftFinish.setOnClickListener(new FinishOnClickListener(this));
		mButtonLeftBack.setOnClickListener(new TrafficSavetyBackListener(this));
		// TextView.length() counts the displayed text, so an empty title hides the whole title
		// view.
		if (mTitle.length() == 0) {
			TitleView.setVisibility(View.GONE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(String url) {
		// Android 9.0以上要适配
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// From Android 9, WebView cannot share one data directory across processes. Any
			// process other than the main app process therefore gets its own directory suffix
			// before the WebView is used.
			String processName = getProcessName(this);
			if (!"com.renbenix.elecvehicle".equals(processName)) {
				WebView.setDataDirectorySuffix(processName);
			}
		}
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		WebSettings webSettings = mWebView.getSettings();

		webSettings.setBuiltInZoomControls(true);
		// Cached copies are used whenever present, even if stale; the network is used only on a
		// cache miss.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.requestFocus();
		Map<String, String> extraHeaders = new HashMap<>();
		// The stored auth token goes as an AUTHTOKEN header on this first request only. Links
		// loaded through shouldOverrideUrlLoading carry no extra headers.
		extraHeaders.put("AUTHTOKEN", PrefHelper.getString("authtoken"));
		mWebView.loadUrl(url, extraHeaders);
		mWebView.clearCache(false);
		mWebView.setWebViewClient(new PageLoadClient());
	}

	// 获取当前进程名
	public String getProcessName(Context context) {
		if (context == null)
			return null;
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Matches this app's pid against the running process list and returns null when no entry
		// matches.
		for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
			if (processInfo.pid == android.os.Process.myPid()) {
				return processInfo.processName;
			}
		}
		return null;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_savety);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		if (title == null) {
			title = "";
		}
		initViews();
		initWebView(url);
	}

	class PageLoadClient extends WebViewClient {
		@Override
		public void onLoadResource(WebView view, String s) {
			// Runs for every resource loaded, keeping the back button visible exactly while the
			// WebView has history to return to.
			super.onLoadResource(view, s);
			if (view.canGoBack()) {
				mButtonLeftBack.setVisibility(View.VISIBLE);
			} else {
				mButtonLeftBack.setVisibility(View.GONE);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String s) {
			// Keeps every link inside this WebView; returning true tells WebView the load has been
			// handled here.
			view.loadUrl(s);
			return true;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key walks page history first. Only when no history is left does it hide the
		// back button and finish, then fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				mButtonLeftBack.setVisibility(View.VISIBLE);
				return true;
			} else {
				mButtonLeftBack.setVisibility(View.GONE);
				finish();
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
