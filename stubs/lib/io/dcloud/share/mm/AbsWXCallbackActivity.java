// Stand-in for the DCloud SDK's WeChat callback base (io.dcloud): an Activity that receives
// WeChat's responses as an IWXAPIEventHandler.
package io.dcloud.share.mm;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
}
