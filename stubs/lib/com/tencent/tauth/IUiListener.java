// Stand-in for the Tencent QQ open SDK (a sign-in service, not on Maven Central): the result listener of its calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
