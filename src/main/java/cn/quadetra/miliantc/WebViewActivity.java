package cn.quadetra.miliantc;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows the page at extra URL under the header text of extra TITLE.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.webview_tv_title)).setText(getIntent().getStringExtra("TITLE"));
        ((WebView) findViewById(R.id.webview_wv)).loadUrl(getIntent().getStringExtra("URL"));
    }
}
