/*
 * Runs the sign-up screen: the PAN, name, email, mobile and password fields are checked as the
 * user types and again on the sign-up button, then the entries go out to the server as Volley
 * requests built from the domain and the session's API path. The sign-up button first sends a user
 * validation request whose success listener receives the entered email, mobile, name and password,
 * while doStepOne and doStepTwo send the two registration steps. The window is made untouchable
 * while a request runs, and the back handling and the step-one retry policy clear that flag again.
 * Validation errors are cleared on every keystroke through the shared watchers.
 */
package lorvabex.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import base.ApiRequest
import base.ApiRetryPolicy
import base.BaseActivity
import base.ConfirmPasswordTextWatcher
import base.PasswordTextWatcher
import base.SignUpSuccessListener
import base.StepOneSuccessListener
import base.StepTwoSuccessListener
import callbacks.PasswordRequestErrorListener
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.squareup.picasso.Picasso
import com.wealthappdistributors.wealthapp.R
import core.ApiConstants
import common.ResourceLookup
import common.SessionManager
import common.Validators
import app.databinding.RegisterBinding
import dialogs.LoaderDialog
import handlers.ErrorHandler
import helper.ClientJsonHelper
import listeners.ErrorResponseHandler
import listeners.PanCheckListener
import listeners.PanCheckErrorListener
import org.json.JSONArray
import org.json.JSONObject

class RegisterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Nullable, but assigned in onCreate before any listener is attached, which is why later code
     * uses it with !!.
     */
    private var session: SessionManager? = null
    lateinit var binding: RegisterBinding

    /**
     * Host part of every request URL. It comes from the launch intent extra when present,
     * otherwise from the session.
     */
    private var domainName = ""
    private var logoPath = ""
    /**
     * Holds the five rule labels in the same order as the list returned by
     * ResourceLookup.getPasswordRules, so index i of one matches index i of the other.
     */
    private lateinit var passwordRulesTextViewList: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 (Build.VERSION_CODES.O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        session = SessionManager.getInstance(this)

        passwordRulesTextViewList = listOf(
            binding.passwordRules.tvRule1LengthMin,
            binding.passwordRules.tvRule2SpecialChar,
            binding.passwordRules.tvRule3LowerCase,
            binding.passwordRules.tvRule4UpperCase,
            binding.passwordRules.tvRule5Number
        )
        // With an empty password the rules are used only for their label text, and every label
        // starts in the neutral colour. This needs at least five rules, or the indexing below
        // throws.
        val passwordRules = ResourceLookup.getPasswordRules(this, "")
        passwordRulesTextViewList.forEachIndexed { index, textView ->
            textView.text = passwordRules[index].text
            textView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary))
        }

        binding.tvTitle.text = session!!.getDisplayName()
        val launchIntent: Intent? = intent
        domainName = if (launchIntent != null && launchIntent.hasExtra("domain_name"))
            launchIntent.getStringExtra("domain_name")!!
        else
            session!!.getDomainName()!!

        logoPath = if (launchIntent != null && launchIntent.hasExtra("logoPath"))
            launchIntent.getStringExtra("logoPath").toString()
        else
            session!!.getLogoPath()!!
        // A remote logo is loaded only when the subdomain resource equals "mint", ignoring case.
        // Otherwise, or when no logo path is set, the bundled logo is shown.
        if (getString(R.string.subdomain).equals("mint", true)) {
            if (!TextUtils.isEmpty(logoPath)) {
                // Drops Picasso's cached copy for this path, so the image is fetched again instead
                // of showing a stale one.
                Picasso.get().invalidate(logoPath)
                val request = Picasso.get().load(logoPath)
                request.placeholder(R.mipmap.app_logo_secondry)
                request.into(binding.ivLogo)
            } else {
                binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
            }
        } else {
            binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
        }

        binding.btnSignUp.setOnClickListener(this)
        binding.etPan.addTextChangedListener(panWatcher)
        // Starts in capital-letter text mode because a PAN begins with letters. panWatcher
        // switches this as the length changes.
        binding.etPan.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        binding.etFullName.addTextChangedListener(errorClearingWatcher)
        binding.etEmail.addTextChangedListener(errorClearingWatcher)
        binding.etMobile.addTextChangedListener(errorClearingWatcher)

        binding.ivBackSignUp.setOnClickListener(this)
        binding.etPassword.addTextChangedListener(PasswordTextWatcher(this))
        binding.etConfirmPassword.addTextChangedListener(ConfirmPasswordTextWatcher(this))
    }

    /**
     * Shared by the name, email and mobile fields. Any edit to one of them wipes the error text on
     * all the layouts cleared by clearErrors.
     */
    private val errorClearingWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            clearErrors()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun clearErrors() {
        binding.tilFullName.error = ""
        binding.tilPan.error = ""
        binding.tilEmail.error = ""
        binding.tilMobile.error = ""
        binding.tilPassword.error = ""
    }

    /**
     * Checks run in the listed order, and only the first failing check sets its error and returns
     * false. For example, a 2-letter name stops at the length check even if the email is also
     * empty. The name check counts raw characters, spaces included, and the mobile check sets only
     * a minimum of 10 characters.
     */
    private fun validateErrors(): Boolean = when {
        TextUtils.isEmpty(binding.etFullName.text.toString()) -> {
            binding.tilFullName.error = resources.getString(R.string.sign_up_error_full_name)
            false
        }
        binding.etFullName.text.length < 3 -> {
            binding.tilFullName.error = resources.getString(R.string.sign_up_error_full_name_length)
            false
        }
        TextUtils.isEmpty(binding.etEmail.text.toString()) -> {
            binding.tilEmail.error = resources.getString(R.string.sign_up_error_email)
            false
        }
        !Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches() -> {
            binding.tilEmail.error = resources.getString(R.string.sign_up_error_email_valid)
            false
        }
        TextUtils.isEmpty(binding.etMobile.text.toString()) -> {
            binding.tilMobile.error = resources.getString(R.string.sign_up_error_mobile_no)
            false
        }
        binding.etMobile.text.length < 10 -> {
            binding.tilMobile.error = resources.getString(R.string.sign_up_error_mobile_no_length)
            false
        }
        // Blankness and the confirmation's match are checked here. Strength colours come from validatePassword.
        TextUtils.isEmpty(binding.etPassword.text.toString().trim()) -> {
            binding.tilPassword.error = resources.getString(R.string.sign_up_error_password)
            false
        }
        TextUtils.isEmpty(binding.etConfirmPassword.text.toString().trim()) -> {
            binding.tilConfirmPassword.error = resources.getString(R.string.sign_up_error_cnf_password)
            false
        }
        // Compares the untrimmed strings, while the emptiness checks above trim. So "abc " and
        // "abc" count as a mismatch.
        binding.etPassword.text.toString() != binding.etConfirmPassword.text.toString() -> {
            binding.tilConfirmPassword.error = resources.getString(R.string.sign_up_error_password_mismatch)
            false
        }
        else -> {
            true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Calls the base back handling directly, so the progress and touch resets in this
            // class's onBackPressed are not run on this path.
            R.id.iv_back_sign_up -> {
                super.onBackPressed()
            }
            R.id.btn_sign_up -> {
                val tvErrorPan = findViewById<TextView>(R.id.tv_error_pan)!!
                ResourceLookup.hideKeyboard(this, binding.registerParent)
                // The PAN is checked before any other field. validateErrors runs only once the
                // trimmed PAN has at least 10 characters, so an empty PAN hides every other field
                // error.
                when {
                    TextUtils.isEmpty(binding.etPan.text.toString()) -> {
                        tvErrorPan.visibility = View.VISIBLE
                        tvErrorPan.setTextColor(ContextCompat.getColor(this, R.color.red))
                        tvErrorPan.text = resources.getString(R.string.person_details_error_pan)
                    }
                    binding.etPan.text.toString().trim().length < 10 -> {
                        tvErrorPan.visibility = View.VISIBLE
                        tvErrorPan.setTextColor(ContextCompat.getColor(this, R.color.red))
                        tvErrorPan.text = resources.getString(R.string.person_details_error_pan_invalid)
                    }
                    else -> {
                        if (validateErrors()) {
                            // The entered details are written to the session before the request is
                            // sent, so they stay stored even if the request later fails.
                            session?.setPan(binding.etPan.text.toString().trim())
                            session?.setEmail(binding.etEmail.text.toString())
                            session?.setMobile(binding.etMobile.text.toString())
                            session?.setFullName(binding.etFullName.text.toString())
                            val email = binding.etEmail.text.toString()
                            val mobileNo = binding.etMobile.text.toString()
                            val name = binding.etFullName.text.toString()
                            val cnfPassword = binding.etConfirmPassword.text.toString()
                            binding.progressView.startProgress()
                            binding.btnSignUp.text = ""
                            // Blocks all touches on the window until something clears
                            // FLAG_NOT_TOUCHABLE. Together with the started progress view and the
                            // blanked button text, this keeps the button from being pressed twice.
                            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                            var url = "https://" + domainName + session?.getApiPath() + ApiConstants.VALIDATE_USER
                            url = ResourceLookup.buildUrl(session!!, url)
                            val successListener = SignUpSuccessListener(this, email, mobileNo, name, cnfPassword)
                            val errorListener = ErrorHandler(12, this)
                            // This request sends only the email and mobile. The name and confirmed
                            // password go to the success listener, not to the server.
                            val request = ApiRequest(url, JSONObject().put("email", email).put("mobile", mobileNo), this, successListener, errorListener)
                            request.retryPolicy = ApiRetryPolicy(this)
                            val requestQueue = ResourceLookup.queue(this)
                            request.setShouldCache(false)
                            requestQueue.add(request)
                        }
                    }
                }
            }
        }
    }

    /**
     * Guides PAN entry by length. For example, "ABCDE" (5) switches to the numeric keyboard and
     * asks for the next 4 digits. "ABCDE1234" (9) switches back to capital text and asks for the
     * last character. Only at 10 or more characters is the full pattern checked.
     */
    private val panWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Clears the other field errors, but tvErrorPan itself is rewritten in
            // afterTextChanged below.
            clearErrors()
        }

        override fun afterTextChanged(editable: Editable) {
            if (editable.isEmpty()) {
                binding.tvErrorPan.text = ""
                binding.tvErrorPan.visibility = View.GONE
            } else {
                // The middle part of a PAN is numeric, the rest is letters
                if (editable.toString().length in 5..8) {
                    binding.etPan.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    binding.etPan.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }
                var isValidPan = false
                when {
                    editable.toString().length < 5 -> {
                        binding.tvErrorPan.text = getString(R.string.enter_first_5_character_of_pan)
                    }
                    editable.toString().length in 5..8 -> {
                        binding.tvErrorPan.text = getString(R.string.enter_next_4_digits_of_pan)
                    }
                    editable.toString().length == 9 -> {
                        binding.tvErrorPan.text = getString(R.string.enter_last_character_of_pan)
                    }
                    // Reached only when the length is 10 or more, so any longer input that does
                    // not match panPattern shows the wrong-format message.
                    Validators.panPattern().matcher(editable.toString()).matches() -> {
                        binding.tvErrorPan.text = ""
                        isValidPan = true
                    }
                    else -> {
                        binding.tvErrorPan.text = getString(R.string.wrong_pan_format)
                    }
                }

                // The hint is always shown in the error colour, including the progress prompts.
                // With a valid PAN the text is empty, so nothing visible appears.
                binding.tvErrorPan.visibility = View.VISIBLE
                binding.tvErrorPan.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.errorColor))
                // The server PAN check fires only for a pattern-valid PAN of more than 9 trimmed
                // characters, and only while the session's PAN check status is 0.
                if (isValidPan && binding.etPan.text.toString().trim().length > 9 && session?.getPanCheckStatus() == 0) {
                    checkPan(editable.toString())
                }
            }
        }
    }

    /**
     * Shows a loader dialog, then posts the PAN to the PAN-check endpoint. The loader dialog and
     * the PAN error view are handed to both listeners.
     */
    private fun checkPan(pan: String) {
        val loaderDialog = LoaderDialog()
        loaderDialog.show(R.drawable.ripple, this, "Please wait...")
        val tvErrorPan = findViewById<TextView>(R.id.tv_error_pan)
        val url = "https://" + domainName + session!!.getApiPath() + ApiConstants.PAN_CHECK
        // The set of a single PAN always yields a one-element array, so panNo is sent as a JSON
        // array holding just this PAN.
        val panList = HashSet(listOf(pan)).toTypedArray()
        val arrayOfPans = JSONArray()
        for (item in panList) {
            arrayOfPans.put(item)
        }

        val payload = JSONObject()
        payload.put("panNo", arrayOfPans)
        payload.put("selectedUser", ClientJsonHelper.getSelectedUser(session))

        val successListener = PanCheckListener(this, loaderDialog, tvErrorPan, 1)
        val errorListener = PanCheckErrorListener(loaderDialog, 3, this)
        val request = ApiRequest(url, payload, this, successListener, errorListener)
        request.retryPolicy = ApiRetryPolicy(this)
        val requestQueue = ResourceLookup.queue(this)
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * Sends registration step one with the PAN read from the field and the password encrypted by
     * ResourceLookup.encrypt. isEncryption is sent as the string "true". The window stays
     * untouchable until the retry policy or the catch below clears it.
     */
    fun doStepOne(email: String, mobileNo: String, name: String, cnfPassword: String) {
        val appApplication = application as AppApplication
        val url = "https://" + domainName + session?.getApiPath() + ApiConstants.REGISTER_STEP_ONE
        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            val payload = JSONObject()
            payload.put("email", email)
            payload.put("pan", binding.etPan.text.toString().trim())
            payload.put("phone", mobileNo)
            payload.put("name", name)
            payload.put("password", ResourceLookup.encrypt(cnfPassword))
            payload.put("isEncryption", "true")
            payload.put("stepNo", 1)

            // Referral fields are added only for a non-empty referredByUid. A null value makes !!
            // throw, and the catch below then clears the touch block without sending anything.
            if (appApplication.referredByUid!!.isNotEmpty()) {
                payload.put("referredByUid", appApplication.referredByUid)
                payload.put("referredByLevelNo", appApplication.referredByLevelNo)
            }

            val successListener = StepOneSuccessListener(this, appApplication, payload, email)
            val errorListener = PasswordRequestErrorListener(6, this)
            val request = ApiRequest(url, payload, this, successListener, errorListener)
            // A custom policy replaces ApiRetryPolicy for this step, with a 50000 ms timeout.
            request.retryPolicy = object : RetryPolicy {
                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                // Volley calls retry when a request fails. Throwing the error ends the retries and
                // passes it to the error listener. The touch flag is cleared through runOnUiThread
                // because window changes belong on the main thread.
                override fun retry(error: VolleyError) {
                    runOnUiThread { window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }

                    val statusCode = error.networkResponse?.statusCode
                    // A 401 status shows the session-expired dialog before the error is rethrown.
                    if (statusCode == 401)
                        (application as AppApplication).showSessionExpiredDialog(
                            this@RegisterActivity, getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
                    throw error
                }
            }
            val requestQueue = ResourceLookup.queue(this)
            request.setShouldCache(false)
            requestQueue.add(request)
        } catch (e: Exception) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Sends registration step two, with callFrom posted as the token. The data and email go only
     * to the success listener. Unlike doStepOne, an exception here leaves the window untouchable.
     */
    fun doStepTwo(callFrom: String, email: String, data: JSONObject) {
        val url = "https://" + domainName + session?.getApiPath() + ApiConstants.REGISTER_STEP_TWO
        try {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            val payload = JSONObject()
            payload.put("token", callFrom)
            payload.put("stepNo", 2)

            val successListener = StepTwoSuccessListener(this, data, callFrom, email)
            val errorListener = ErrorResponseHandler(6, this)
            val request = ApiRequest(url, payload, this, successListener, errorListener)
            request.retryPolicy = ApiRetryPolicy(this)
            val requestQueue = ResourceLookup.queue(this)
            request.setShouldCache(false)
            requestQueue.add(request)
        } catch (e: Exception) {
        }
    }

    /**
     * Restores the sign-up button, hides the progress view and re-enables touches after the base
     * back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.progressView.visibility = View.GONE
        binding.btnSignUp.visibility = View.VISIBLE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Colours each rule label: neutral when the password is empty, the error colour for a failed
     * rule, green for a passed one. For example, "abc" would mark the length, special-character,
     * uppercase and number rules as failed and return false. An empty password returns true,
     * because no rule is marked failed. Blank passwords are rejected separately in validateErrors.
     */
    fun validatePassword(password: String): Boolean {
        val resultList = ResourceLookup.getPasswordRules(this, password)
        var isValid = true
        passwordRulesTextViewList.forEachIndexed { index, textView ->
            textView.setTextColor(
                when {
                    password.isEmpty() -> ContextCompat.getColor(this, R.color.textColorPrimary)
                    !resultList[index].valid -> {
                        isValid = false
                        ContextCompat.getColor(this, R.color.errorColor)
                    }
                    else -> ContextCompat.getColor(this, R.color.marketGreen)
                }
            )
        }
        return isValid
    }
}
