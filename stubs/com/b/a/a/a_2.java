// Stand-in for the async HTTP client (kept under its obfuscated name), which is not served: a GET on a background thread through HttpURLConnection.
package com.b.a.a;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {

    /** GETs the url on a new thread and reports to the handler on that thread: onStart, onSuccess or onFailure, then onFinish. */
    public void a(final String url, final f handler) {
        new Thread() {
            @Override
            public void run() {
                handler.onStart();
                try {
                    get(url, handler);
                } catch (IOException e) {
                    handler.onFailure(0, null, null, e);
                }
                handler.onFinish();
            }
        }.start();
    }

    private static void get(String url, f handler) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            int code = conn.getResponseCode();
            List<Header> headers = new ArrayList<Header>();
            for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        headers.add(new BasicHeader(field.getKey(), value));
                    }
                }
            }
            byte[] body = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
            Header[] array = headers.toArray(new Header[headers.size()]);
            if (code >= 200 && code < 300) {
                handler.onSuccess(code, array, body);
            } else {
                handler.onFailure(code, array, body, new IOException("HTTP " + code));
            }
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1;) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
        }
        return out.toByteArray();
    }
}
