/*
 * Shows a payment page in a WebView, either by loading a URL or by rendering raw HTML, and leaves
 * it once the dashboard is reached. onCreate reads the "raw_data" and "type" intent extras. When
 * type is "payNow" it loads raw_data as a URL; for any other type loadRawData renders it as HTML.
 * PaymentWebClient keeps every navigation inside the WebView and shows the progress bar only for
 * "payNow". When a finished page's URL contains the client dashboard path, it opens BrokerActivity
 * or ClientActivity on a cleared task, chosen by the session user type.
 */
package lorvabex.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

import base.BaseActivity;

/**
 * This class is an activity that shows the payment page in a web view.
 */
public class PaymentActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public SessionManager session;
    public String rawData, type = "";
    public TextView titleView;

    /**
     * Strips line breaks and tabs from the raw HTML and loads it into the web view.
     */
    public final void loadRawData() {
        // Removes CRLF, lone CR and LF, in that order of alternatives, so a Windows line break is
        // removed as one unit.
        rawData = rawData.replaceAll("\\r\\n|\\r|\\n", "");
        // Then removes tabs and any CR left over; for example "a\r\n\tb" becomes "a\tb" after the
        // first pass and "ab" after this one.
        rawData = rawData.replaceAll("\\r\\t|\\r|\\t", "");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PaymentWebClient());
        // With a null base URL the HTML loads without an origin of its own, so relative links
        // inside rawData have nothing to resolve against.
        webView.loadDataWithBaseURL(null, rawData, "text/html",
                "UTF-8", null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Calls finish explicitly after the default back handling, so the activity is closed on
        // back.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only, except on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_payment);
        titleView = findViewById(R.id.heading);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar1);
        session = SessionManager.getInstance(this);
        final ImageView ivBack = findViewById(R.id.back_arrow);
        titleView.setText(getString(R.string.txt_payment));

        // Either extra may be absent and come back null; a null type makes the equalsIgnoreCase
        // call below throw, and the catch then leaves the web view empty.
        rawData = getIntent().getStringExtra("raw_data");
        type = getIntent().getStringExtra("type");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        try {

            // The comparison ignores case, so "paynow" also selects the URL path; any other value
            // treats rawData as HTML.
            if (type.equalsIgnoreCase("payNow")) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new PaymentWebClient());
                webView.loadUrl(rawData);
            } else {
                loadRawData();
            }

        } catch (NullPointerException nullExe) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reattaches the session each time the activity becomes visible, not only on first
        // creation.
        ResourceLookup.attachSession(this, session);
    }

    /**
     * This class is WebClient for payment process.
     */
    public final class PaymentWebClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // type is read again in each page callback, so the progress bar is only shown and
            // hidden in the URL flow.
            if (type.equalsIgnoreCase("payNow")) { //only for PayNow
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);

            // Uses the view's current URL rather than the url argument, so the dashboard check is
            // made against whatever page the view is on now.
            String currentUrl = view.getUrl();

            if (type.equalsIgnoreCase("payNow")) {
                progressBar.setVisibility(View.GONE);
            }

            // Leave the payment page once the dashboard is reached
            if (currentUrl.contains("/app/#/client/dashboard")) {

                Intent intent = null;
                // For brokers the stored broker id is reset to an empty string before returning to
                // the broker home screen.
                if (session.getUserType().equals("broker")) {
                    session.setBrokerId("");
                    intent = new Intent(getApplicationContext(), BrokerActivity.class);

                } else {
                    intent = new Intent(getApplicationContext(), ClientActivity.class);
                }
                // CLEAR_TASK with NEW_TASK removes the payment screen and everything under it, so
                // back does not return to the payment page.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}
