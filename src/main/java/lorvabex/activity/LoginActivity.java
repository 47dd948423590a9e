/*
 * Signs the user in against the chosen domain's API and opens the home for the user's type.
 * onClick posts the user name and password to the domain's login path, onLogin stores the result
 * in the session, and openHome then reads the user type back from the session to choose
 * BrokerActivity, AdminActivity or ClientActivity in a fresh task. The "domain_name" extra decides
 * where the request goes, so sign-in, sign-up and the guest home all follow the domain this screen
 * was opened for.
 */
package lorvabex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.wealthappdistributors.wealthapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseActivity;
import common.SessionManager;
import core.ApiConstants;
import lorvabex.admin.activity.AdminActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * Sign-in to the distributor's domain; the user's type picks the home that opens.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public String domainName = "";
    public EditText etUserName, etPassword;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        session = SessionManager.getInstance(this);
        Intent intent = getIntent();
        // The extra wins over the session, and without it the last domain kept in the session is
        // used.
        domainName = intent.hasExtra("domain_name") ? intent.getStringExtra("domain_name") : session.getDomainName();
        ((TextView) findViewById(R.id.tv_app_name)).setText(session.getAppName());
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_sign_up).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)
                .putExtra("domain_name", domainName).putExtra("logoPath", session.getLogoPath())));
        // without signing in, the guest home ("Home without login")
        findViewById(R.id.tvSkip).setOnClickListener(v -> startActivity(new Intent(this, BrokerActivity.class)));
    }

    @Override
    public void onClick(View view) {
        JSONObject body = new JSONObject();
        try {
            body.put("userName", etUserName.getText().toString().trim());
            // Unlike the user name, the password is not trimmed, so its leading or trailing spaces
            // are sent as typed.
            body.put("password", etPassword.getText().toString());
        } catch (JSONException e) {
            return;
        }
        String url = "https://" + domainName + session.getApiPath() + ApiConstants.LOGIN;
        // Any Volley error, whether no network or an HTTP error answer, shows the same
        // unreachable-domain toast.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, url, body,
                this::onLogin,
                error -> Toast.makeText(this, R.string.error_domain_unreachable, Toast.LENGTH_LONG).show()));
    }

    public void onLogin(JSONObject response) {
        // optInt gives 0 when status is missing, so an answer without a status counts as success.
        // Any other value shows the server's message.
        if (response.optInt("status") != 0) {
            Toast.makeText(this, response.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        // The login result must be saved before openHome, because openHome reads the user type
        // from the session.
        session.saveLogin(response.optJSONObject("result"));
        openHome(this, session);
    }

    /** Opens the home of the signed-in user's type in a new task, in place of the screen that asks. */
    public static void openHome(Activity from, SessionManager session) {
        String userType = session.getUserType();
        // Case is ignored: "Broker" and "BROKER" both open BrokerActivity. Any other type,
        // including an empty one, opens ClientActivity.
        Class<?> home = userType.equalsIgnoreCase("broker") ? BrokerActivity.class
                : userType.equalsIgnoreCase("admin") ? AdminActivity.class : ClientActivity.class;
        Intent intent = new Intent(from, home);
        // CLEAR_TASK with NEW_TASK drops the domain and sign-in screens from the back stack, so
        // Back on the home leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(intent);
        from.finish();
    }
}
