package lorvabex.activity;

/**
 * A web page in the app, as WebActivity: loads its "url" extra under its "title". Its own code is
 * not in this source.
 */
public class WebViewActivity extends WebActivity {
}
