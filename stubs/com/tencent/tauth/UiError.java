// Stand-in for the QQ sign-in SDK's UiError, which is not served: an error code and message.
package com.tencent.tauth;

public class UiError {
    private final int code;
    private final String message;

    public UiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "UiError " + code + ": " + message;
    }
}
