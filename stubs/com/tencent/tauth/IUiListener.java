// Stand-in for the QQ sign-in SDK's IUiListener, which is not served: the callback of a sign-in or user-info request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
