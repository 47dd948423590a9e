package lorvabex.broker.nseOnborading

import android.os.Bundle
import app.broker.nominee.NomineeFragment
import base.BaseActivity
import com.wealthappdistributors.wealthapp.R
import core.StepListener
import org.json.JSONObject

/**
 * The host of the NSE onboarding's steps, in the plainest form that its nominee step needs: the
 * onboarding data of the "result" extra, the client of the "clientId" extra, and the steps. Of
 * the steps only the nominee step (3) has its screen in the code; showStep keeps the step and
 * the bundle that it was handed.
 */
class BrokerNseOnBoardingActivity : BaseActivity(), StepListener {

    var onboardingData = JSONObject()
    var clientId = ""
    var currentStep = NOMINEE_STEP
    var stepBundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nse_onboarding)
        onboardingData = JSONObject(intent.getStringExtra("result") ?: "{}")
        clientId = intent.getStringExtra("clientId").orEmpty()
        showStep(NOMINEE_STEP, null)
    }

    override fun showStep(step: Int, bundle: Bundle?) {
        currentStep = step
        stepBundle = bundle
        if (step == NOMINEE_STEP) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_nse_container, NomineeFragment()).commit()
        }
    }

    override fun previousScreen() = showStep(currentStep - 1, null)

    companion object {
        const val NOMINEE_STEP = 3
    }
}
