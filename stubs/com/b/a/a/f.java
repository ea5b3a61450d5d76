// Stand-in for the async HTTP client's response handler (kept under its obfuscated name), which is not served: each onSuccess passes on to the simpler one.
package com.b.a.a;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

public class f {

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String content = null;
        try {
            content = responseBody == null ? null : new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        onSuccess(statusCode, headers, content);
    }

    public void onSuccess(int statusCode, Header[] headers, String content) {
        onSuccess(statusCode, content);
    }

    public void onSuccess(int statusCode, String content) {
        onSuccess(content);
    }

    public void onSuccess(String content) {
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
