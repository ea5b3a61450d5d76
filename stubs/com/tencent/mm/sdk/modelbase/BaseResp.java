// Stand-in for the WeChat SDK's BaseResp, which is not served: the base of WeChat's answers, with an error code and a type.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
