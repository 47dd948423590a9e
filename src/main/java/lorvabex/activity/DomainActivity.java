package lorvabex.activity;

import android.app.KeyguardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.wealthappdistributors.wealthapp.R;

import org.json.JSONObject;

import base.BaseActivity;
import common.ResourceLookup;
import common.SessionManager;
import core.ApiConstants;
import lorvabex.common.lock.PinLockActivity;

/**
 * The launcher: the user types the distributor's domain, and what its API tells of it is kept in
 * the session before sign-in. A signed-in session goes on to its home behind the app lock.
 */
public class DomainActivity extends BaseActivity implements View.OnClickListener {

    public EditText etDomain;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domain);
        session = SessionManager.getInstance(this);
        etDomain = findViewById(R.id.et_domain);
        etDomain.setText(session.getDomainName());
        findViewById(R.id.btn_continue).setOnClickListener(this);
        Uri link = getIntent().getData();
        if (link != null) {
            // a link names its domain: an invite (the inviting broker's uid and levelNo) goes on to
            // sign-up, a reset link (its token) to the reset screen
            if (link.getQueryParameter("uid") != null) {
                ((AppApplication) getApplication()).referredByUid = link.getQueryParameter("uid");
                ((AppApplication) getApplication()).referredByLevelNo = link.getQueryParameter("levelNo");
            }
            etDomain.setText(link.getEncodedAuthority());
            onClick(etDomain);
        } else if (!getIntent().hasExtra("login_come_from") && session.isLoggedIn() && !ResourceLookup.isSessionExpired(this, session)) {
            unlock();
        }
    }

    /** A signed-in session reopens behind the lock chosen in ChangeSecurityFragment, then its home. */
    public void unlock() {
        KeyguardManager keyguard = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        if (session.getAppLockType().equalsIgnoreCase("pin")) {
            startActivityForResult(new Intent(this, PinLockActivity.class), 108);
        } else if (session.getAppLockType().equalsIgnoreCase("default") && keyguard.isKeyguardSecure()) {
            startActivityForResult(keyguard.createConfirmDeviceCredentialIntent(getString(R.string.txt_use_your_screen_lock_pattern_to_login), ""), 99);
        } else {
            LoginActivity.openHome(this, session);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            LoginActivity.openHome(this, session);
        }
    }

    @Override
    public void onClick(View view) {
        String domain = etDomain.getText().toString().trim();
        if (domain.isEmpty()) {
            Toast.makeText(this, R.string.error_empty_domain, Toast.LENGTH_LONG).show();
            return;
        }
        String url = "https://" + domain + ApiConstants.DOMAIN_INFO + Uri.encode(domain);
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, url, null,
                response -> onDomainInfo(domain, response),
                error -> Toast.makeText(this, R.string.error_domain_unreachable, Toast.LENGTH_LONG).show()));
    }

    /**
     * A domain with an app of its own on the Play Store leads there first, others to sign-in (or
     * sign-up); a reset link to the reset screen.
     */
    public void onDomainInfo(String domain, JSONObject response) {
        if (response.optInt("status") != 0) {
            Toast.makeText(this, response.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject info = response.optJSONObject("result");
        session.saveDomain(domain, info);
        Class<?> next = info.optString("playStoreLink").isEmpty() ? LoginActivity.class : PlaystoreAppActivity.class;
        Uri link = getIntent().getData();
        String token = link == null ? null : link.getQueryParameter("token");
        boolean signUp = "Register".equals(getIntent().getStringExtra("login_come_from")) || link != null && link.getQueryParameter("uid") != null;
        next = next == LoginActivity.class && signUp ? RegisterActivity.class : next;
        Intent intent = new Intent(this, token != null ? ResetPasswordActivity.class : next);
        intent.putExtra("domain_name", domain);
        intent.putExtra("logoPath", session.getLogoPath());
        intent.putExtra("token", token);
        startActivity(intent);
    }
}
