package lorvabex.activity;

import android.os.Bundle;
import android.webkit.WebView;

import base.BaseActivity;

/**
 * Shows the page of its "url" extra under its "title".
 */
public class WebActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        setTitle(getIntent().getStringExtra("title"));
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
