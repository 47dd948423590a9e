/*
 * Shows a link taken from the "url" intent extra, with a message naming the app, and offers
 * buttons to share it or go back. A missing extra leaves the link empty. Back and share are
 * handled by BackOrToggleClickAction and ClickAction, which get this activity. The session is
 * attached again on every start.
 */
package lorvabex.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import actions.BackOrToggleClickAction;
import actions.ClickAction;

import app.databinding.ShareDeepLinkBinding;

import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;

import base.BaseActivity;

public final class ShareDeepLinkActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public String url = "";
    public ShareDeepLinkBinding binding;
    public SessionManager mSession;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_deep_link);
        mSession = SessionManager.getInstance(this);

        Intent intent = getIntent();
        String link;
        // Without the "url" extra the link is an empty string, so the screen and the url field
        // never hold null from this path.
        if (intent != null && intent.hasExtra("url")) {
            link = intent.getStringExtra("url");
        } else {
            link = "";
        }
        // The link is kept in the public url field as well as shown in tvLink.
        url = link;

        binding.tvLink.setText(link);
        binding.ivBack.setOnClickListener(new BackOrToggleClickAction(2, this));
        // The app name in the message comes from the session, so it matches the current session.
        binding.tvMessage.setText("Share this link so that\nyour peers can access the services\nof "
                + mSession.getAppName());
        binding.btnShare.setOnClickListener(new ClickAction(2, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reattaches the session each time the screen becomes visible, not only when it is
        // created.
        ResourceLookup.attachSession(this, mSession);
    }
}
