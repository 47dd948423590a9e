/*
 * Checks a password-reset token with the server, then lets the user enter, confirm and submit a
 * new password. onCreate fills five rule labels from ResourceLookup.getPasswordRules. It then
 * builds the token check URL and queues a Volley request handled by TokenCheckListener and
 * TokenCheckErrorListener. Text watchers are attached to both password fields. On the change
 * button, onClick checks that both fields are filled and equal, then resetPassword posts the
 * encrypted password with the token. showResultDialog shows a bottom sheet that cannot be
 * dismissed, with success or failure text, and StatusClickListener handles its button.
 */
package lorvabex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ResetPasswordBinding;

import base.ApiRequest;
import base.ApiRetryPolicy;
import base.BaseActivity;

import callbacks.PasswordRequestErrorListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;

import core.ApiConstants;
import core.LoadingHelper;

import handlers.TokenCheckListener;
import handlers.TokenCheckErrorListener;

import helper.ClientJsonHelper;

import java.util.Arrays;
import java.util.List;

import listeners.SuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

import ui.NewPasswordWatcher;
import ui.ConfirmNewPasswordWatcher;
import ui.StatusClickListener;

/**
 * This class checks a password reset token and lets the user set a new password.
 */
public final class ResetPasswordActivity extends BaseActivity implements
        View.OnClickListener {

    public static final int INITIAL_VALUE = 0;
    public String domainName = "";
    public String token = "";
    public ResetPasswordBinding binding;
    /**
     * Holds the rule labels in the same order as the rules returned by
     * ResourceLookup.getPasswordRules, because both loops pair them by index.
     */
    public List<? extends TextView> passwordRuleViews;
    public SessionManager session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        session = SessionManager.getInstance(this);

        // The order here must match the rule list: the label at index 0 gets rule 0, and so on; a
        // rule list shorter than five would throw IndexOutOfBoundsException.
        passwordRuleViews = Arrays.asList(
                binding.rulesLayout.tvRule1LengthMin,
                binding.rulesLayout.tvRule2SpecialChar,
                binding.rulesLayout.tvRule3LowerCase,
                binding.rulesLayout.tvRule4UpperCase,
                binding.rulesLayout.tvRule5Number
        );

        // An empty password is passed, so the labels get their initial text and all start in the
        // neutral primary color.
        List<ResourceLookup.PasswordRule> passwordRules = ResourceLookup.getPasswordRules(this, "");
        int i = 0;
        for (TextView tvRule: passwordRuleViews) {
            tvRule.setText(passwordRules.get(i).getText());
            tvRule.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
            i++;
        }

        Intent intent = getIntent();
        // The domain prefers the intent extra and otherwise uses the session's domain.
        if (intent != null && intent.hasExtra("domain_name")) {
            domainName = intent.getStringExtra("domain_name");
        } else {
            domainName = session.getDomainName();
        }

        // Without a "token" extra the token stays an empty string and is still sent to the server.
        if (intent != null && intent.hasExtra("token")) {
            token = intent.getStringExtra("token");
        }

        LoadingHelper.show(this);
        // Uri.encode escapes the token and the selected-user JSON, so characters such as &, = or
        // braces cannot break the query string.
        String tokenUrl = "https://" + domainName + session.getApiPath()
                + ApiConstants.VERIFY_TOKEN_PATH + "token=" + Uri.encode(token) + "&selectedUser="
                + Uri.encode(ClientJsonHelper.getSelectedUser(session).toString());
        // A null body is passed for this check; the numeric first arguments of the two listeners
        // are passed through as they stand.
        ApiRequest tokenRequest = new ApiRequest(tokenUrl, null, this,
                new TokenCheckListener(6, this), new TokenCheckErrorListener(13, this));

        tokenRequest.setRetryPolicy(new ApiRetryPolicy(this));
        // A new Volley queue is created for this request rather than a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Caching is off, so every token check reaches the server instead of reusing an earlier
        // answer.
        tokenRequest.setShouldCache(false);
        requestQueue.add(tokenRequest);

        binding.changePsw.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.etPassword1.addTextChangedListener(new NewPasswordWatcher(this));
        binding.etPassword2.addTextChangedListener(new ConfirmNewPasswordWatcher(this));

    }

    /**
     * This method is used for the password enter validation purpose.
     */
    public static boolean applyPasswordRules(ResetPasswordActivity activity, String password) {
        // Stays true unless a rule fails for a non-empty password, so an empty password returns
        // true.
        boolean isValid = true;

        List<ResourceLookup.PasswordRule> passwordRules = ResourceLookup.getPasswordRules(activity, password);
        int i = 0; // initial index for tv_rule1_length_min
        for (TextView tvRule : activity.passwordRuleViews) {
            // Rule text is refreshed on every call because getPasswordRules gets the current
            // password and its text may depend on it.
            tvRule.setText(passwordRules.get(i).getText());


            int color;
            // Empty input shows every rule in the neutral color without failing; for "abc", a
            // failing length rule turns red and makes the result false, while a passing lowercase
            // rule turns green.
            if (password.length() == 0) {
                color = ContextCompat.getColor(activity, R.color.textColorPrimary);
            } else if (!passwordRules.get(i).getValid()) {
                color = ContextCompat.getColor(activity, R.color.errorColor);
                isValid = false;
            } else {
                color = ContextCompat.getColor(activity, R.color.marketGreen);
            }

            tvRule.setTextColor(color);
            i++;
        }


        return isValid;
    }

    /**
     * Sends the new password together with the reset token.
     */
    public final void resetPassword(String token, String password) {
        LoadingHelper.show(this);
        String url = "https://" + domainName + (session != null ? session.getApiPath() : null)
                + ApiConstants.RESET_PASSWORD_PATH;
        JSONObject params = new JSONObject();
        // The password is encrypted with ResourceLookup.encrypt before sending, and isEncryption
        // is sent as true alongside it.
        String encryptedPassword = ResourceLookup.encrypt(password);
        try {
            params.put("password", encryptedPassword);
            params.put("token", token);
            params.put("isEncryption", true);
            // An empty selectedUser object is sent here, unlike the token check, which sends the
            // session's selected user.
            params.put("selectedUser", new JSONObject());
        } catch (JSONException e) {
        }
        ApiRequest resetRequest = new ApiRequest(url, params, this,
                new SuccessListener(7, this), new PasswordRequestErrorListener(7, this));
        resetRequest.setRetryPolicy(new ApiRetryPolicy(this));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        resetRequest.setShouldCache(false);
        requestQueue.add(resetRequest);
    }

    /**
     * This method is used when user click on the any view.
     */
    @Override
    public void onClick(View v) {
        // A null view gives a null id, so neither branch runs.
        Integer id = v != null ? v.getId() : null;

        if (id != null && id == R.id.changePsw) {
            // Trimming makes a whitespace-only entry count as empty, but the equality check and
            // the submitted value use the untrimmed text.
            if (TextUtils.isEmpty(String.valueOf(binding.etPassword1.getText()).trim())) {
                binding.etPasswordLayout1.setErrorEnabled(true);
                binding.etPasswordLayout1.setError(getResources().getString(R.string.sign_up_error_password));
                return;
            } else if (TextUtils.isEmpty(String.valueOf(binding.etPassword2.getText()).trim())) {
                binding.etPasswordLayout2.setErrorEnabled(true);
                binding.etPasswordLayout2.setError(getResources().getString(R.string.sign_up_error_cnf_password));
                return;
            } else if (!String.valueOf(binding.etPassword1.getText()).equals(String.valueOf(binding.etPassword2.getText()))) {
                binding.etPasswordLayout2.setErrorEnabled(true);
                binding.etPasswordLayout2.setError(getResources().getString(R.string.sign_up_error_password_mismatch));
                return;
            }

            // The confirm field is sent; by this point it is known to equal the first field.
            resetPassword(token, String.valueOf(binding.etPassword2.getText()));


        } else if (id != null && id == R.id.ivBack) {
            this.onBackPressed();
        }
    }

    /**
     * Shows either success or failure dialog as per passed parameter.
     */
    public final void showResultDialog(final String token, boolean status) {
        // Skips the dialog when the activity is closing, because showing a dialog on a finishing
        // activity's window can fail.
        if (isFinishing()) {
            return;
        }

        final BottomSheetDialog changePassDialog = new BottomSheetDialog(this);
        changePassDialog.setContentView(R.layout.frag_reset_psw_status);
        final TextView tvChangePass = changePassDialog
                .findViewById(R.id.changePsw);
        final ImageView ivStatus = changePassDialog
                .findViewById(R.id.ivlogo);
        final TextView tvText1 = changePassDialog
                .findViewById(R.id.tvText1);
        final TextView tvStatus = changePassDialog
                .findViewById(R.id.tv_status);

        changePassDialog.show();
        // The sheet cannot be cancelled, so the user must leave it through its button.
        changePassDialog.setCancelable(false);

        // true selects the success image and texts with a return-to-login button; false selects
        // the failure texts with a generate-again button.
        if (status) {
            // Each view is null-checked because BottomSheetDialog.findViewById returns null when
            // the layout lacks that id.
            if (ivStatus != null) {
                ivStatus.setImageResource(R.drawable.reset_psw_mobile);
            }
            if (tvText1 != null) {
                tvText1.setText(getString(R.string.password_reset));
            }
            if (tvStatus != null) {
                tvStatus.setText(getString(R.string.your_password_has_been_successfully_changed));
            }
            if (tvChangePass != null) {
                tvChangePass.setText(getString(R.string.return_to_login));
            }
        } else {
            if (ivStatus != null) {
                ivStatus.setImageResource(R.drawable.reset_psw_failed);
            }
            if (tvText1 != null) {
                tvText1.setText(getString(R.string.request_unsuccessful));
            }
            if (tvStatus != null) {
                tvStatus.setText(getString(R.string.request_is_invalid_or_expired));
            }
            if (tvChangePass != null) {
                tvChangePass.setText(getString(R.string.generate_again));
            }

        }
        if (tvChangePass != null) {
            // The button's action depends on status and the token, and StatusClickListener
            // receives both.
            tvChangePass.setOnClickListener(new StatusClickListener(tvChangePass, status, this, token));
        }
    }
}
