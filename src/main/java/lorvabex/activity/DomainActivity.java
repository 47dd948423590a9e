package lorvabex.activity;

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
import common.SessionManager;
import core.ApiConstants;

/**
 * The launcher: the user types the distributor's domain, and what its API tells of it is kept in
 * the session before sign-in.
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

    /** A domain with an app of its own on the Play Store leads there first, others to sign-in. */
    public void onDomainInfo(String domain, JSONObject response) {
        if (response.optInt("status") != 0) {
            Toast.makeText(this, response.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject info = response.optJSONObject("result");
        session.saveDomain(domain, info);
        Class<?> next = info.optString("playStoreLink").isEmpty() ? LoginActivity.class : PlaystoreAppActivity.class;
        next = next == LoginActivity.class && "Register".equals(getIntent().getStringExtra("login_come_from")) ? RegisterActivity.class : next;
        Intent intent = new Intent(this, next);
        intent.putExtra("domain_name", domain);
        intent.putExtra("logoPath", session.getLogoPath());
        startActivity(intent);
    }
}
