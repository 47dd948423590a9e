/*
 * Drives a five-screen onboarding wizard in which step indices 0 to 4 select the PAN, personal,
 * nominee, bank and FATCA fragments inside one container. onCreate parses the "result" JSON extra
 * and works out which step to open. It packs that JSON and a few ids into mBundle, then hands both
 * to navigateToStep, which clamps the index and calls showStep. showStep swaps the fragment in and
 * recolours the footer's bars, labels and icons so the steps up to the current one look active.
 * saveDetails and saveTaxStatus POST a JSON body through SessionRequest, and onBackPressed steps
 * back by screen type, writing an actionType into mBundle so the earlier screen receives it as an
 * argument.
 */
package lorvabex.broker.bseOnboarding

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction

import alerts.DismissListener
import alerts.LaterClickListener

import base.BaseActivity
import base.ResponseListener

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.wealthappdistributors.wealthapp.R
import com.wealthappdistributors.wealthapp.databinding.BrokerBseOnboradingActivityBinding

import common.ResourceLookup
import common.SessionManager
import core.ApiConstants
import core.StepListener

import lorvabex.activity.AppApplication
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.utils.BaseFragment

import kotlin.jvm.internal.Ref

import apilog.ApiExecutor
import apilog.ApiLogEntry

import onboarding.BankDetailsFragment
import broker.fatca.FatcaDetailsFragment
import onboarding.NomineeDetailsFragment
import onboarding.OkClickListener
import onboarding.PanDetailsFragment
import onboarding.PersonalDetailsFragment
import onboarding.ProfilesRetryPolicy
import onboarding.ProceedClickListener

import org.json.JSONObject

import dialogs.LoaderDialog

import responses.SaveErrorListener

import task.ApiLogInsertTask

import toolbar.BackClickListener

/**
 * Implements StepListener through showStep. navigateToStep is the entry point that clamps an
 * out-of-range index before showStep is called.
 */
class BrokerBseOnBoardingActivity : BaseActivity(), StepListener {

    /**
     * Holds the step opened at launch. The navigation methods below take the step as a parameter
     * and never update this field after onCreate.
     */
    private var currentStep = INITIAL_STEP
    /**
     * Read with !! in most places, so every method that touches it assumes onCreate has already
     * run. SessionRequest also reads it through the activity it is given.
     */
    private var appConfig: SessionManager? = null
    /**
     * Created once in onCreate and passed as the arguments of the first fragment and of every step
     * shown from onBackPressed. getBundle exposes this same instance.
     */
    private lateinit var mBundle: Bundle
    /**
     * Taken from the "uccid" key of the onboarding JSON. optString yields an empty string when
     * that key is missing.
     */
    lateinit var uccId: String
    /**
     * One loader serves the whole activity. Both save methods show it before queuing a request and
     * pass it to SaveErrorListener.
     */
    val loader: LoaderDialog = LoaderDialog()
    /**
     * Parsed from the "result" extra in onCreate, or an empty JSONObject when that extra is empty
     * or the text "null".
     */
    lateinit var onboardingData: JSONObject
    /**
     * Assigned only in showVideoKycDialog. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    private var dataBase: ApiDataBase? = null
    lateinit var binding: BrokerBseOnboradingActivityBinding

    var extraText: String = ""

    /**
     * Put into mBundle under "cameFrom" in onCreate and compared with "profileIncomplete" in
     * navigateToStep.
     */
    var cameFrom = ""
    /**
     * Filled from the "bseID" extra when it is present. onBackPressed treats an empty string, "0"
     * or "null" in any letter case as no id.
     */
    var bseId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 (Android O), where the requested
        // orientation is left unchanged.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The binding has to exist before navigateToStep runs, because showStep writes the toolbar
        // title and the footer through it.
        binding = DataBindingUtil.setContentView(this, R.layout.broker_bse_onborading_activity)
        dataBase = ApiDataBase.getInstance(applicationContext)
        appConfig = SessionManager.getInstance(this)
        mBundle = Bundle()
        // getStringExtra returns null when the extra is absent, and toString on that null gives
        // "null". The case-insensitive equals check therefore covers both a missing extra and a
        // literal "null". Any other text that is not valid JSON makes the JSONObject constructor
        // throw JSONException here.
        onboardingData =
            if (!TextUtils.isEmpty(intent.getStringExtra("result").toString()) && !intent.getStringExtra("result").toString().equals(
                    "null",
                    true
                )
            ) {
                JSONObject(intent.getStringExtra("result").toString())
            } else {
                JSONObject()
            }
        // optInt returns 0 when "stepNo" is missing or not numeric, which lands on the PAN step.
        currentStep = onboardingData.optInt("stepNo")

        // Example: a stored stepNo of 3 with a bseID extra opens step 4 (FATCA). A stored 4
        // without the extra opens step 3 (bank). A stored 4 with a bseID becomes 5, which
        // navigateToStep sends to step 0.
        if (intent.hasExtra("bseID")) {
            bseId = intent.getStringExtra("bseID").toString()
            currentStep += 1
        } else {
            if (currentStep >= 4) currentStep -= 1
        }

        uccId = onboardingData.optString("uccid")

        // The bundle is filled before navigation so the first fragment receives all six keys as
        // its arguments. "stepNo" carries the adjusted step, not the stored one.
        mBundle.putString("domain_name", appConfig!!.domainName)
        mBundle.putString("result", onboardingData.toString())
        mBundle.putString("cameFrom", cameFrom)
        mBundle.putString("appid", onboardingData.optString("appid"))
        mBundle.putString("bseid", bseId)
        mBundle.putInt("stepNo", currentStep)
        // Goes through navigateToStep rather than showStep, so an out-of-range step such as 5
        // falls back to the PAN screen.
        navigateToStep(currentStep, mBundle)
        binding.toolbar.backButton.setOnClickListener(BackClickListener(1, this))
    }

    /**
     * Each branch follows one pattern. For step n, stepBar1 up to stepBar(n+1) become colorPrimary
     * and the rest white, labels 1 to n+1 turn white and later labels colorPrimary, and icons 1 to
     * n are tinted colorPrimary while the others stay white. Example: step 2 gives bars 1 to 3
     * primary, labels 1 to 3 white and icons 1 and 2 primary. The next button is tinted
     * colorPrimary on every step. Values outside 0 to 4 change nothing on screen.
     */
    override fun showStep(step: Int, bundle: Bundle?) {
        when (step) {
            // PAN screen: only the first bar and the first label are active, and no icon is
            // filled.
            INITIAL_STEP -> {
                val panDetailsFragment = PanDetailsFragment()
                panDetailsFragment.arguments = bundle
                showFragment(panDetailsFragment)
                binding.toolbar.toolbarTitle.text =
                    getString(R.string.toolBar_title_on_boarding_pan)
                binding.footer.footerContent.nextButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this, R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar1.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel1.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                    )
                )
                binding.footer.footerContent.stepIcon1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepBar2.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel2.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepIcon2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepBar3.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel3.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepIcon3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepBar4.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel4.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepIcon4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel5.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            // Personal details: the first icon is filled, and bars and labels 1 and 2 are active.
            1 -> {
                val personalDetailsFragment = PersonalDetailsFragment()
                personalDetailsFragment.arguments = bundle
                showFragment(personalDetailsFragment)
                binding.toolbar.toolbarTitle.text =
                    getString(R.string.toolBar_title_on_boarding_personal)
                binding.footer.footerContent.nextButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar1.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel1.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                    )
                )
                binding.footer.footerContent.stepIcon1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar2.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel2.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepBar3.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel3.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepIcon3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepBar4.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel4.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepIcon4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel5.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            // Nominee details: icons 1 and 2 are filled, and bars and labels 1 to 3 are active.
            2 -> {
                val nomineeDetailsFragment = NomineeDetailsFragment()
                nomineeDetailsFragment.arguments = bundle
                showFragment(nomineeDetailsFragment)
                binding.toolbar.toolbarTitle.text =
                    getString(R.string.toolBar_title_on_boarding_nominee_details)
                binding.footer.footerContent.nextButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar1.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel1.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                    )
                )
                binding.footer.footerContent.stepIcon1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar2.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel2.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar3.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel3.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepBar4.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel4.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepIcon4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel5.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            // Bank details: icons 1 to 3 are filled, and bars and labels 1 to 4 are active.
            3 -> {
                val bankDetailsFragment = BankDetailsFragment()
                bankDetailsFragment.arguments = bundle
                showFragment(bankDetailsFragment)
                binding.toolbar.toolbarTitle.text =
                    getString(R.string.toolBar_title_on_boarding_bank_details)
                binding.footer.footerContent.nextButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar1.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel1.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                    )
                )
                binding.footer.footerContent.stepIcon1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar2.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel2.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar3.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel3.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar4.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel4.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepLabel5.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            // FATCA: all four bars and icons are filled. There is no fifth bar, so label 5 turning
            // white is the only other change from the bank step.
            4 -> {
                val fatcaDetailsFragment = FatcaDetailsFragment()
                fatcaDetailsFragment.arguments = bundle
                showFragment(fatcaDetailsFragment)
                binding.toolbar.toolbarTitle.text =
                    getString(R.string.toolBar_title_on_boarding_fatca)
                binding.footer.footerContent.nextButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar1.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel1.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                    )
                )
                binding.footer.footerContent.stepIcon1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar2.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel2.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar3.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel3.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepBar4.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel4.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.footer.footerContent.stepIcon4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.footer.footerContent.stepLabel5.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            }

            else -> {}
        }


    }

    /**
     * Returns before showing the loader when ResourceLookup.isSessionExpired reports the session
     * needs handling.
     */
    fun saveTaxStatus(taxStatusCode: String, profileUccId: String, finalResult: JSONObject) {
        if (ResourceLookup.isSessionExpired(this, appConfig!!)) return
        loader.show(R.drawable.ripple, this, "Saving your nominee details...")
        val saveUrl = Ref.ObjectRef<String>()
        // The URL sits in a Ref.ObjectRef because ResponseListener and SessionRequest take the holder
        // rather than the string.
        saveUrl.element =
            "https://" + appConfig?.domainName + appConfig!!.apiPath + ApiConstants.ONBOARDING_SAVE_PATH
        try {
            // These puts write into the caller's JSONObject, so after the call it keeps stepNo
            // forced to 3 plus the two given values. Putting an existing key replaces its old
            // value.
            finalResult.put("stepNo", 3)
            finalResult.put("taxStatusCode", taxStatusCode)
            finalResult.put("uccid", profileUccId)
            val listener: ResponseListener =
                ResponseListener(this, saveUrl, finalResult, 1)
            val handleError = SaveErrorListener(loader, 4, this)
            val saveRequest = SessionRequest(saveUrl, finalResult, this, listener, handleError)
            // ProfilesRetryPolicy replaces Volley's default retry policy for this request only.
            saveRequest.setRetryPolicy(ProfilesRetryPolicy())
            // Keeps this POST out of Volley's response cache. It is set before add, since the
            // queue may dispatch the request as soon as it is added.
            saveRequest.setShouldCache(false)
            // ResourceLookup.queue supplies the RequestQueue. add returns at once, and the
            // listeners run later when the response or error arrives.
            val queue = ResourceLookup.queue(this)
            queue.add(saveRequest)
        } catch (e: Exception) {

        }
    }


    /**
     * Sends finalResult exactly as the caller built it, adding no stepNo or other keys, and
     * applies the same session check as saveTaxStatus first.
     */
    fun saveDetails(finalResult: JSONObject) {

        if(ResourceLookup.isSessionExpired(this, appConfig!!)) return

        loader.show(R.drawable.ripple, this, "Saving your  details...");
        val saveUrl = Ref.ObjectRef<String>()
        // The URL is rebuilt on every call, so a changed domain or API path in SessionManager
        // takes effect on the next save.
        saveUrl.element = "https://" + appConfig?.domainName + appConfig!!.apiPath + ApiConstants.ONBOARDING_SAVE_PATH


        try {

            val listener =
                ResponseListener(this, saveUrl, finalResult, 3);

            val handleError = SaveErrorListener(loader, 4, this)

            val saveRequest = SessionRequest(saveUrl, finalResult, this, listener, handleError)
            // The policy is declared inline for this request only and is not shared with
            // saveTaxStatus.
            saveRequest.setRetryPolicy(object : RetryPolicy {
                // Volley reads this timeout in milliseconds, so a single attempt may wait up to 50
                // seconds before it fails.
                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                // The reported count never leads to another attempt, because retry below always
                // rethrows.
                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                // A 401 raises the application's session-expired alert. Every error, a timeout
                // too, ends the request, so its error listener closes the loader.
                override fun retry(error: VolleyError) {
                    if (error.networkResponse?.statusCode == 401) {
                        (application as AppApplication).showSessionExpiredDialog(
                            this@BrokerBseOnBoardingActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }

            })

            val queue = ResourceLookup.queue(this)
            // Set after the queue lookup but still before add, which is the point where the
            // request may start.
            saveRequest.setShouldCache(false);
            queue.add(saveRequest)

        } catch (exp: Exception) {
        }

    }


    /**
     * Builds one log entry from the arguments, with its fourth field fixed to "Onboarding Step 1"
     * whatever step is passed. It then runs the insert task on the executor from
     * ApiExecutor.getInstance(), so the caller does not wait for the insert.
     */
    fun trackStepEvent(
        category: String,
        action: String,
        step: String,
        stepName: String,
        msg: String
    ) {
        val logEntry = ApiLogEntry(
            category,
            action,
            step,
            "Onboarding Step 1",
            stepName,
            msg
        )
        val logTask = ApiLogInsertTask(this, 7, logEntry)
        val logExecutor =
            ApiExecutor.getInstance().executor
        logExecutor.execute(logTask)
    }


    /**
     * Replaces whatever fragment fl_main_container holds and records the swap on the back stack,
     * so each call adds one entry. onBackPressed reads that depth. commit schedules the
     * transaction instead of running it at once, and it throws IllegalStateException if called
     * after the activity has saved its state.
     */
    fun showFragment(fragment: BaseFragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_main_container, fragment, null)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.commit()
    }

    fun showMessageDialog(message: String) {
        val builder = MaterialAlertDialogBuilder(this, R.style.CutShapeTheme)
        builder.setTitle("Message")
        builder.setMessage(message)
        builder.setPositiveButton("Ok", OkClickListener(0))
        // show() on the builder creates and displays the dialog in one call. No reference is kept,
        // so nothing in this class can dismiss it later.
        builder.setOnDismissListener(DismissListener(1)).show()
    }

    /**
     * The suppression covers the concatenated text set on tvInfo below.
     */
    @SuppressLint("SetTextI18n")
    fun showVideoKycDialog(
        email: String?,
        mobile: String?,
        text: String?,
        index: String?,
        redirectUrl: String,
        resultData: String,
        userInputs: Bundle?
    ) {
        // Each call builds a new Dialog and overwrites the field, so only the latest one is
        // reachable through dialog.
        dialog = Dialog(this, R.style.Theme_AppCompat_Light)
        dialog.setContentView(R.layout.dialog_video_kyc)
        // Each !! throws NullPointerException if dialog_video_kyc lacks that id.
        val tvEmail = dialog.findViewById<TextView>(R.id.TvEmail)!!
        val tvMobile = dialog.findViewById<TextView>(R.id.TvMobile)!!
        val tvInfo = dialog.findViewById<TextView>(R.id.info)!!
        val laterButton = dialog.findViewById<View>(R.id.later_btn)!!
        // The Later button gets the activity and userInputs. The Proceed button gets the contact
        // and redirect values unchanged, so this method only wires the listeners.
        laterButton.setOnClickListener(LaterClickListener(this, 1, userInputs))
        val proceedButton = dialog.findViewById<View>(R.id.proceed_btn)!!
        proceedButton.setOnClickListener(
            ProceedClickListener(
                this,
                email,
                mobile,
                text,
                index,
                redirectUrl,
                resultData
            )
        )
        tvInfo.text = "You can also contact " + getString(R.string.app_name) + " for KYC at:"
        // The contact lines come from SessionManager, not from the email and mobile parameters,
        // which go only to ProceedClickListener. A null appConfig sets null text, which leaves
        // both fields empty.
        tvEmail.text = appConfig?.email
        tvMobile.text = appConfig?.mobile
        // Cancelable, so the back key closes it, and DismissListener(0) runs on every path that
        // dismisses it.
        dialog.setCancelable(true)
        dialog.setOnDismissListener(DismissListener(0))
        dialog.show()
    }


    /**
     * Returns the live mBundle, not a copy. Values callers put into it show up in the arguments of
     * later steps shown from onBackPressed.
     */
    fun getBundle(): Bundle {
        return mBundle
    }

    companion object {
        /**
         * Index of the PAN screen, and the fallback for any out-of-range step.
         */
        private const val INITIAL_STEP = 0
    }

    /**
     * Indices 1 to 4 pass through unchanged, and every other value, including 0, negatives and 5,
     * goes to INITIAL_STEP. The "profileIncomplete" branch maps exactly like the default branch.
     */
    fun navigateToStep(value: Int, bundle: Bundle?) {
        when {
            cameFrom == "profileIncomplete" -> when (value) {
                1 -> showStep(value, bundle)
                2 -> showStep(value, bundle)
                3 -> showStep(value, bundle)
                4 -> showStep(value, bundle)

                else -> showStep(INITIAL_STEP, bundle)
            }

            else -> when (value) {
                1 -> showStep(value, bundle)
                2 -> showStep(value, bundle)
                3 -> showStep(value, bundle)
                4 -> showStep(value, bundle)
                else -> showStep(INITIAL_STEP, bundle)
            }

        }
    }


    fun revealDialog(view: View) {
        // Expects view to contain a child with id dialog, and the !! throws otherwise. The end
        // radius is that child's diagonal: a 300 by 400 px view gives 500, enough for a circle
        // centred anywhere inside it to reach every corner.
        val dialogView = view.findViewById<View>(R.id.dialog)!!
        val finalRadius =
            Math.hypot(dialogView.width.toDouble(), dialogView.height.toDouble()).toInt()
        // The centre's x is the middle of revealAnchor. Its y, passed below, is 56 px under the
        // anchor's bottom edge. Both are read through View.getX and getY, so they include the
        // anchor's translation.
        val cx: Int =
            (binding.revealAnchor.x + binding.revealAnchor.width / 2).toInt()
        val cy: Int = binding.revealAnchor.y.toInt()
        val anim: Animator = ViewAnimationUtils.createCircularReveal(
            dialogView,
            cx,
            cy + binding.revealAnchor.height + 56,
            0f,
            finalRadius.toFloat()
        )
        // The child is made visible before start so the reveal has something to clip. The reveal
        // runs for 700 ms.
        dialogView.visibility = View.VISIBLE
        anim.duration = 700
        anim.start()
    }

    /**
     * Decides by the type of fragment in the container before looking at the stack depth, so the
     * count branch runs only when the container holds some other fragment or none. Going back from
     * the nominee or bank screen calls showStep, which adds a new back-stack entry instead of
     * popping the current one.
     */
    override fun onBackPressed() {
        val frag = supportFragmentManager.findFragmentById(R.id.fl_main_container)
        var count = supportFragmentManager.backStackEntryCount
        if (frag is PanDetailsFragment) {
            finish()
        } else if (frag is PersonalDetailsFragment) {
            // Example: a bseId of "123" returns to the PAN screen, while "", "0" or "NULL" closes
            // the activity.
            if (!bseId.equals("0", true) && bseId != "" && !bseId.equals("null", true)){
                showStep(INITIAL_STEP, mBundle)
            }else{
                finish()
            }
        } else if (frag is NomineeDetailsFragment) {
            // actionType is written before showStep so the personal screen's arguments carry
            // editStep2. The bank branch below does the same with editStep3.
            getBundle().putString("actionType", "editStep2")
            showStep(1, mBundle)
        } else if (frag is BankDetailsFragment) {
            getBundle().putString("actionType", "editStep3")
            showStep(2, mBundle)
        } else if (frag is FatcaDetailsFragment) {
            finish()
        } else if (count == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A POST JsonObjectRequest whose URL is read from saveUrl.element once, when the request is
     * built, so later changes to the holder do not move it. It is nested rather than inner, so it
     * takes the activity as a parameter and reaches the activity's private appConfig through it.
     */
    class SessionRequest(
        saveUrl: Ref.ObjectRef<String>,
        json: JSONObject?,
        private val activity: BrokerBseOnBoardingActivity,
        listener: ResponseListener,
        errorListener: SaveErrorListener
    ) :
        JsonObjectRequest(Request.Method.POST, saveUrl.element, json, listener, errorListener) {
        /**
         * Volley calls this when it sends the request. The map comes from
         * ResourceLookup.buildHeaders for the appConfig current at that moment.
         */
        override fun getHeaders(): Map<String, String> {
            return ResourceLookup.buildHeaders(activity.appConfig!!)
        }

        /**
         * Volley calls this off the main thread, before delivery. Cookies are stored first, so
         * they are kept even if the body then fails to parse as JSON; in that case super returns
         * an error response rather than throwing.
         */
        override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
            val session: SessionManager = activity.appConfig!!
            val ctx: Context = activity.applicationContext
            ResourceLookup.saveCookies(session, response, ctx)
            return super.parseNetworkResponse(response)
        }
    }
}
