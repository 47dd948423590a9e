package lorvabex.activity;

import android.os.Bundle;
import android.webkit.WebView;

import base.BaseActivity;

/**
 * A web page inside the app: its code is not in this source; the screen shows its "title" and loads
 * its "url" in a WebView.
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
