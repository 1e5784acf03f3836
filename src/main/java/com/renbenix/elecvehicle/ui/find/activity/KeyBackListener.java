/*
 * Lets the back key step back through the fragment's WebView history, consuming only key-down
 * events while history exists; in every other case it returns false, so the key goes on to default
 * handling.
 */
package com.renbenix.elecvehicle.ui.find.activity;

import android.view.KeyEvent;
import android.view.View;

class KeyBackListener implements View.OnKeyListener {

    final FindFragment fragment;

    KeyBackListener(FindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && fragment.mWebView.canGoBack()) {
                fragment.mWebView.goBack();
                return true;
            }
        }
        return false;
    }

}
