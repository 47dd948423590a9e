package lorvabex.activity;

import android.os.Bundle;
import android.webkit.WebView;

import base.BaseActivity;

/**
 * A web page in the app: loads its "url" extra under its "title". Its own code is not in this
 * source.
 */
public class WebActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
