/*
 * Collects one investor's FATCA declaration during BSE broker onboarding and POSTs it to the
 * server as JSON. onAttach keeps the host activity and session. onViewCreated reads the profile
 * from the arguments, fills the spinners, wires the listeners and requests FATCA master data;
 * setMasterData turns that data into the country-of-birth spinner, the residency country
 * suggestions and a name-to-code map. Listeners store chosen codes in fields, and the submit
 * button runs validateFields or validatePlaceOfBirth, then submitForHolder, then saveFatcaDetails.
 * onAttach must run with a BrokerBseOnBoardingActivity host before onViewCreated, because
 * userSession is dereferenced with !!.
 */
package broker.fatca

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import app.databinding.FragStep5FactaBrokerBseBinding
import helper.ClientJsonHelper
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.wealthappdistributors.wealthapp.R
import core.ApiConstants
import common.ResourceLookup
import common.SessionManager
import dialogs.LoaderDialog
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.utils.BaseFragment
import core.StepListener
import org.json.JSONObject

/**
 * The form state lives in the fields below, not in the views. Spinner and radio listeners write
 * codes into them as the user picks, and saveFatcaDetails reads them all when it builds the
 * request body, so a field that no listener updates is sent with its initial value.
 */
class FatcaDetailsFragment : BaseFragment() {
    /**
     * Set only in onAttach, and only when the host is a BrokerBseOnBoardingActivity. If it is
     * null, every context?.let below yields a null adapter, so the spinners and autocomplete
     * inputs get no entries.
     */
    private var context: Context? = null
    /**
     * Used with !! in onViewCreated and saveFatcaDetails. If onAttach did not set it, those calls
     * throw NullPointerException before any request is built.
     */
    private var userSession: SessionManager? = null
    private var fragmentChangeListener: StepListener? = null
    private var bundle: Bundle? = null
    /**
     * Filled from the address_type string array in onViewCreated. The spinner shows these labels,
     * and the spinner listener maps the chosen label to a code through
     * ResourceLookup.addressTypeCodes.
     */
    lateinit var addressType: Array<String>
    private lateinit var wealthScore: Array<String>
    /**
     * Assigned only in setMasterData, in the same order as the country names given to the spinner
     * after its leading "Select" entry. The country-of-birth listener indexes it with position -
     * 1, so it must stay aligned with that list.
     */
    private lateinit var orderedCountryCodes: Array<String>
    private var countryCodes: Array<String>? = null
    private lateinit var placeOfBirthCode: Array<String>
    private var countryNames: Array<String>? = null
    private var activity: BrokerBseOnBoardingActivity? = null

    /**
     * This property is private and is never reassigned in this class, so every save sends this
     * initial value as incomeSlab.
     */
    private var incomeSlab: String = "31"
    /**
     * onViewCreated overwrites this with the profile's taxStatusCode. optString returns "" when
     * the key is absent, so a profile without it sends an empty code rather than this default.
     */
    private var taxStatusCode: String = "01"
    var bseId: String = ""
    private var domainName: String = ""
    /**
     * Updated by the address-type spinner listener. Calling toString on a null lookup result
     * stores the four-letter text "null", not an empty string.
     */
    private var addressTypeCode = "1"
    /**
     * Holds "Y" or "N". politicallyExposedListener sets it from the radio group, and onViewCreated
     * resets it to "N" each time the view is created.
     */
    var politicallyExposed = "N"
    /**
     * Holds "Y" or "N", set by otherCountryListener. saveFatcaDetails adds otherCountryReferences
     * to the body only when this equals "Y", ignoring case.
     */
    var hasOtherCountryReferences = "N"
    /**
     * Set by the country-of-birth spinner listener. It stays "" until that listener fires, and it
     * also becomes "" when the "Select" entry at position 0 is chosen.
     */
    var countryOfBirth = ""
    /**
     * The numbering is offset by one from the inputs: countryCode2 holds the code for
     * countryInput1, countryCode3 for countryInput2 and countryCode4 for countryInput3.
     * validateFields fills all three on every full validation.
     */
    var countryCode2 = ""
    var countryCode3 = ""
    var countryCode4 = ""
    /**
     * These follow the same offset as the country codes: idDocType2 belongs to docTypeInput1, and
     * so on. Each is "" when the typed text is not a key of ResourceLookup.documentTypeCodes.
     */
    var idDocType2 = ""
    var idDocType3 = ""
    var idDocType4 = ""
    /**
     * submitForHolder chooses one of the three name and PAN pairs by holderType. onViewCreated
     * fills only the self pair, from the profile.
     */
    var jh1Pan = ""
    var jh2Pan = ""
    var selfPan = ""
    var jh1Extra = ""
    var jh2Extra = ""
    var selfExtra = ""
    var jh1Name = ""
    var jh2Name = ""
    var selfName = ""
    private var occupationCode: String = "01"
    /**
     * Updated by the wealth-source spinner listener from the selected label through
     * ResourceLookup.wealthScores. A null lookup result is stored as the text "null".
     */
    private var wealthSource: String = "01"
    companion object {
        private  val DEFAULT_POSITION = 0
    }
    /**
     * Assigned in onCreateView. Every method that touches a view needs onCreateView to have run
     * first, or accessing this lateinit property throws.
     */
    private lateinit var binding: FragStep5FactaBrokerBseBinding
    /**
     * Parsed in onViewCreated from the "result" string argument. The name, PAN and taxStatusCode
     * are read from it.
     */
    lateinit var profileJson: JSONObject
    /**
     * This property is private and is never reassigned in this class, so submitForHolder always
     * takes the "self" branch.
     */
    private var holderType: String = "self"
    /**
     * This object lives as long as the fragment. Each submit puts keys into it, and put replaces a
     * key; validateFields first removes what an earlier submit put.
     */
    private val otherCountryReferences: JSONObject = JSONObject()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragStep5FactaBrokerBseBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * The order matters here. Arguments are read first, then adapters and listeners are set, then
     * two GET requests are queued: one for master data, one for BSE status. Finally the inputs are
     * enabled. Nothing that depends on the country list can run until the master-data response
     * reaches setMasterData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bundle = arguments
        var result = bundle?.getString("result")
        // Malformed JSON in the "result" argument throws JSONException, and nothing here catches
        // it.
        profileJson = JSONObject(result)
        taxStatusCode = profileJson.optString("taxStatusCode")
        // If the argument is missing, toString on the null String? produces the text "null", and
        // that text ends up in the save URL host.
        domainName = bundle?.getString("domain_name").toString()
        // optString returns the text "null" for a JSON null, so that text counts as missing here.
        // For example, {"name":null,"investorName":"A"} gives "A", and a profile where both are
        // empty or null gives "".
        val name = when {
            profileJson.optString("name").isEmpty().not() && profileJson.optString("name") != "null" -> profileJson.optString("name")
            profileJson.optString("investorName").isEmpty().not() && profileJson.optString("investorName") != "null" -> profileJson.optString("investorName")
            else -> ""
        }
        selfName = name
        selfPan = profileJson.optString("pan")
        politicallyExposed = "N"

        // A missing "bseid" argument becomes the text "null" here. It is then sent in the save
        // body and in the BSE status query.
        bseId = bundle?.getString("bseid").toString()
        binding.detailsLayout.visibility = View.VISIBLE
        binding.formLayout.visibility = View.VISIBLE
        binding.detailsLayout.visibility = View.VISIBLE
        countryCodes = ClientJsonHelper.countryCodes
        addressType = resources.getStringArray(R.array.address_type)
        wealthScore = resources.getStringArray(R.array.wealth_score)
        placeOfBirthCode = ClientJsonHelper.placeOfBirthCodes

        val dataAdapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(
                it, R.layout.spinner_textview, addressType
            )
        }
        dataAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spinnerAddressType.adapter = dataAdapter

        val firstWealthScoreAdapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(
                it, R.layout.spinner_textview, wealthScore
            )
        }
        firstWealthScoreAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spinnerWealthSource.adapter = firstWealthScoreAdapter
        val occupationAdapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(
                it, R.layout.spinner_textview, occupationList
            )
        }
        occupationAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spinnerOccupation.adapter = occupationAdapter

        val addressDataAdapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(
                it, R.layout.spinner_textview, addressType
            )
        }
        addressDataAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spinnerAddressType.adapter = addressDataAdapter
        // A Spinner normally reports its initial selection once it is laid out. Because of that,
        // addressTypeCode follows the first label even if the user never taps the spinner.
        binding.spinnerAddressType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                addressTypeCode = ResourceLookup.addressTypeCodes[binding.spinnerAddressType.selectedItem.toString()].toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        val wealthScoreAdapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(
                it, R.layout.spinner_textview, wealthScore
            )
        }
        wealthScoreAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spinnerWealthSource.adapter = wealthScoreAdapter
        // The same first-selection behaviour applies here, so wealthSource is replaced by the code
        // of the first wealth label soon after the view appears.
        binding.spinnerWealthSource.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                wealthSource = ResourceLookup.wealthScores[binding.spinnerWealthSource.selectedItem.toString()].toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        binding.buttonLayout.visibility = View.VISIBLE
        // The view is not yet shown at this point. enableFields at the end of onViewCreated sets
        // this spinner enabled either way.
        binding.spinnerCountryOfBirth.isEnabled = !binding.buttonLayout.isShown
        binding.nextButton.isEnabled = false
        binding.previousButton.isEnabled = false

        // The host comes from the "domain_name" argument, while the BSE status URL below takes its
        // host from the session.
        var url = "https://" + domainName + userSession!!.getApiPath() + ApiConstants.FATCA_MASTER_DATA
        url = ResourceLookup.buildUrl(userSession!!, url)
        // The success listener needs a "result" object in the response. If it is absent,
        // getJSONObject throws inside the listener and setMasterData never runs.
        val masterDataRequest = object : JsonObjectRequest(Request.Method.GET, url, null,
            Response.Listener<JSONObject> { setMasterData(it.getJSONObject("result")) },
            Response.ErrorListener { error -> error.printStackTrace() }) {}
        // Each request in this class uses a policy like this one. The timeout is 50000 ms. retry
        // always rethrows, so Volley makes no second attempt and passes the failure to the error
        // listener. A 401 first opens the session-expired dialog.
        masterDataRequest.retryPolicy = object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return 50000 // 50 seconds
            }
            override fun getCurrentRetryCount(): Int {
                return 50000
            }
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    val application = requireActivity().application
                    (application as AppApplication).showSessionExpiredDialog(requireActivity(), getString(R.string.txt_session_expired), getString(
                        R.string.txt_please_login_again_for_continue), "sessionExpired")
                }
                throw error
            }
        }
        // Without a BrokerBseOnBoardingActivity host, activity is null and the request is never
        // queued. The country-of-birth spinner then stays without an adapter.
        activity?.let {
            val requestQueue = ResourceLookup.queue(it)
            masterDataRequest.setShouldCache(false)
            requestQueue.add(masterDataRequest)
        }

        binding.politicalExposureLayout.visibility = View.VISIBLE
        binding.otherCountryLayout.visibility = View.VISIBLE
        setupFirstDocTypeAutocomplete()
        setupSecondDocTypeAutocomplete()
        setupThirdDocTypeAutocomplete()

        // Clicks do something only while the text colour is exactly black. With "Select" plus
        // three countries, the list size is 4. Position 3 hides the button and turns it green, so
        // the colour check blocks later clicks. Position 0 selects 1, and any other lower position
        // is selected again as it is.
        binding.nextButton.setOnClickListener {
             if (binding.nextButton.currentTextColor == Color.BLACK){
            var position = binding.spinnerCountryOfBirth.selectedItemPosition
            var listSize = binding.spinnerCountryOfBirth.adapter.count
            if(position >= (listSize-1)){
                binding.nextButton.visibility = View.GONE
                binding.nextButton.setTextColor(Color.GREEN)
            }else if((position == 0) || (position < (listSize-1))){
                if(position==0){
                    position+=1
                }
                // On the first pass, the joint-holder-1 button is shown. Once that layout is
                // visible, the button is swapped for the joint-holder-2 one and the button row is
                // hidden.
                if (!binding.jointHolder1Layout.isShown){
                    binding.jointHolder1Button.visibility = View.VISIBLE
                }else{
                    binding.jointHolder1Button.visibility = View.GONE
                    binding.jointHolder2Button.visibility = View.VISIBLE
                    if(!binding.jointHolder2Layout.isShown){
                        binding.detailsLayout.visibility = View.VISIBLE
                        binding.buttonLayout.visibility = View.GONE
                    }else{
                        binding.buttonLayout.visibility = View.GONE
                    }
                }
                binding.spinnerCountryOfBirth.setSelection(position,true)
                 binding.formLayout.visibility = View.VISIBLE
            }else if(position > 0){
                binding.detailsLayout.visibility = View.VISIBLE
                binding.buttonLayout.visibility = View.GONE
            }else{
                binding.detailsLayout.visibility = View.VISIBLE
                binding.buttonLayout.visibility = View.GONE
            }
           }
        }
        // This restores the details view. If joint holder 1's layout is shown, it brings back that
        // holder's button in place of holder 2's.
        binding.previousButton.setOnClickListener {
            binding.detailsLayout.visibility = View.VISIBLE
            binding.buttonLayout.visibility = View.GONE
            if (binding.jointHolder1Layout.isShown){
                binding.jointHolder1Button.visibility = View.VISIBLE
                binding.jointHolder2Button.visibility = View.GONE
            }
        }

        binding.submitButton.setOnClickListener {
            // otherCountryLayout starts VISIBLE and otherCountryListener toggles it. So the full
            // residency validation runs until the user answers "No", and after that only the place
            // of birth is checked.
            if (binding.otherCountryLayout.visibility == View.VISIBLE) validateFields() else validatePlaceOfBirth()
        }
        binding.politicallyExposedRadioGroup.setOnCheckedChangeListener(politicallyExposedListener)
        binding.otherCountryRadioGroup.setOnCheckedChangeListener(otherCountryListener)
        binding.verifyDocumentButton.setOnClickListener {
        }
        // Tapping a residency block scrolls its ScrollView to the bottom. The same applies to the
        // two blocks below.
        binding.taxResidency1.scrollView.setOnClickListener {
            binding.taxResidency1.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
        binding.taxResidency2.scrollView.setOnClickListener {
            binding.taxResidency2.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
        binding.taxResidency3.scrollView.setOnClickListener {
            binding.taxResidency3.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }

        val exemptionCodeAdapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(
                it, R.layout.spinner_textview, ResourceLookup.exemptionCodes
            )
        }
        exemptionCodeAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spinnerExemptionCode.adapter = exemptionCodeAdapter
        binding.spinnerExemptionCode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        val occupationDataAdapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(
                it, R.layout.spinner_textview, occupationList
            )
        }
        occupationDataAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spinnerOccupation.adapter = occupationDataAdapter
        binding.spinnerOccupation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.contentLayout.visibility = View.VISIBLE
        binding.shimmerLayout.stopShimmer()
        // The host here comes from the session, not from the "domain_name" argument, and bseId is
        // appended as the bseid query value.
        var bseStatusUrl = "https://" + userSession?.getDomainName() + userSession!!.getApiPath() +
                ApiConstants.BSE_STATUS + "bseid=" + bseId
        bseStatusUrl = ResourceLookup.buildUrl(userSession!!, bseStatusUrl)
        val bseStatusRequest = object : JsonObjectRequest(Request.Method.GET, bseStatusUrl, null,
            Response.Listener<JSONObject> { },
            Response.ErrorListener { error -> error.printStackTrace() }) {}
        bseStatusRequest.retryPolicy = object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return 50000 // 50 seconds
            }
            override fun getCurrentRetryCount(): Int {
                return 50000
            }
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    val application = requireActivity().application
                    (application as AppApplication).showSessionExpiredDialog(requireActivity(), getString(R.string.txt_session_expired), getString(
                        R.string.txt_please_login_again_for_continue), "sessionExpired")
                }
                throw error
            }
        }
        activity?.let {
            ResourceLookup.queue(it)
                .add(bseStatusRequest.apply {
                    setShouldCache(false)
                })
        }

        enableFields()
        binding.verifyDocumentButton.visibility = View.GONE
    }

    /**
     * This sends one POST with the form fields, the given name and PAN, and, when the
     * other-country answer is "Y", the residency object. If ResourceLookup.isSessionExpired
     * reports true, it returns before building anything, so no dialog appears and no request is
     * made.
     */
    fun saveFatcaDetails(name: String, pan: String) {
        if(ResourceLookup.isSessionExpired(requireActivity(),
                userSession!!)) { return }
        var result = JSONObject()
        result.put("taxStatusCode",taxStatusCode)
        result.put("bseid",bseId)
        // addressTypeCode and the other codes below are whatever the listeners last stored. A
        // field no listener has touched keeps its initial value.
        result.put("addressType",addressTypeCode)

        result.apply {
            put("placeOfBirth",binding.placeOfBirthInput.text.toString())
            put("countryOfBirth",countryOfBirth)
            put("wealthSource",wealthSource)
            put("incomeSlab",incomeSlab)
            put("politicallyExposed",politicallyExposed)
            put("occupationCode",occupationCode)
            put("name",name)
            put("pan",pan)
            // Matching ignores case, so "y" would also include the residency entries.
            if (hasOtherCountryReferences.equals("Y", ignoreCase = true)) {
                put("otherCountryReferences", otherCountryReferences)
            }
        }
        // The progress dialog is shown before the request is queued. requireActivity() throws if
        // the fragment is not attached.
        progressHelper.show(R.drawable.directanddirect,requireActivity(),"Saving your FATCA details...")
        // The URL is built the same way as the master-data URL, with the host from the
        // "domain_name" argument plus the session's API path, and then passed through
        // ResourceLookup.buildUrl.
        val url = ResourceLookup.buildUrl(userSession!!, "https://" + domainName + userSession!!.getApiPath() + ApiConstants.SAVE_FATCA)

        // Both listeners dismiss the dialog, so it closes on success and on any failure that
        // reaches the error listener. The success body is not read.
        val listener: Response.Listener<JSONObject> = Response.Listener { progressHelper.dismiss() }
        val errorListener: Response.ErrorListener = Response.ErrorListener { error ->
            progressHelper.dismiss()
            // printStackTrace returns Unit, which is not null, so the early return only happens
            // when error itself is null.
            error?.printStackTrace() ?: return@ErrorListener
        }
        val request = object : JsonObjectRequest(Request.Method.POST, url, result, listener, errorListener) {}
        request.retryPolicy = object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return 50000 // 50 seconds
            }
            override fun getCurrentRetryCount(): Int {
                return 50000
            }
            // An unauthorized response means the session has expired
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    var application = requireActivity().application
                    (application as AppApplication).showSessionExpiredDialog(requireActivity(),getString(R.string.txt_session_expired),getString(
                        R.string.txt_please_login_again_for_continue),"sessionExpired")
                }
                throw error
            }
        }

        val requestQueue = ResourceLookup.queue(activity)
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * Row 1 is mandatory. The first empty field among place of birth, country 1, TIN 1 and
     * document 1 shows its error and hides the others. For rows 2 and 3, a country requires both a
     * TIN and a document, and a TIN or document requires a country. A row that passes is either
     * complete or blank.
     */
    fun validateFields(){
        if (binding.placeOfBirthInput.text.toString() == ""){
            binding.placeOfBirthError.visibility = View.VISIBLE
            binding.placeOfBirthError.text = getString(R.string.error_place_of_birth)
            binding.tinError1.visibility = View.INVISIBLE
            binding.tinError2.visibility = View.INVISIBLE
            binding.tinError3.visibility = View.INVISIBLE
            binding.docTypeError1.visibility = View.INVISIBLE
            binding.docTypeError2.visibility = View.INVISIBLE
            binding.docTypeError3.visibility = View.INVISIBLE
            binding.countryError1.visibility = View.INVISIBLE
            binding.countryError2.visibility = View.INVISIBLE
            binding.countryError3.visibility = View.INVISIBLE
        }else if (binding.countryInput1.text.toString() == ""){
            binding.placeOfBirthError.visibility = View.INVISIBLE
            binding.countryError1.text = getString(R.string.personal_details_error_empty_country)
            binding.tinError1.visibility = View.INVISIBLE
            binding.tinError2.visibility = View.INVISIBLE
            binding.tinError3.visibility = View.INVISIBLE
            binding.docTypeError1.visibility = View.INVISIBLE
            binding.docTypeError2.visibility = View.INVISIBLE
            binding.docTypeError3.visibility = View.INVISIBLE
            binding.countryError1.visibility = View.VISIBLE
            binding.countryError2.visibility = View.INVISIBLE
            binding.countryError3.visibility = View.INVISIBLE
        }else if (binding.tinInput1.text.toString() == ""){
            binding.placeOfBirthError.visibility = View.INVISIBLE
            binding.tinError1.text = getString(R.string.personal_details_error_empty_tin)
            binding.tinError1.visibility = View.VISIBLE
            binding.tinError2.visibility = View.INVISIBLE
            binding.tinError3.visibility = View.INVISIBLE
            binding.docTypeError1.visibility = View.INVISIBLE
            binding.docTypeError2.visibility = View.INVISIBLE
            binding.docTypeError3.visibility = View.INVISIBLE
            binding.countryError1.visibility = View.INVISIBLE
            binding.countryError2.visibility = View.INVISIBLE
            binding.countryError3.visibility = View.INVISIBLE
        }else if (binding.docTypeInput1.text.toString() == ""){
            binding.placeOfBirthError.visibility = View.INVISIBLE
            binding.docTypeError1.text = getString(R.string.personal_details_error_empty_doc)
            binding.tinError1.visibility = View.INVISIBLE
            binding.tinError2.visibility = View.INVISIBLE
            binding.tinError3.visibility = View.INVISIBLE
            binding.docTypeError1.visibility = View.VISIBLE
            binding.docTypeError2.visibility = View.INVISIBLE
            binding.docTypeError3.visibility = View.INVISIBLE
            binding.countryError1.visibility = View.INVISIBLE
            binding.countryError2.visibility = View.INVISIBLE
            binding.countryError3.visibility = View.INVISIBLE
        }else {
            // Each failed check below shows a single row-specific message and stops the whole
            // submit, so the user fixes one field at a time.
            if (binding.countryInput2.text.toString().isNotEmpty() && binding.tinInput2.text.toString() == ""){
                showTinError()
                return
            }
            if (binding.countryInput2.text.toString().isNotEmpty() && binding.docTypeInput2.text.toString() == ""){
                showDocumentError()
                return
            }
            if ((binding.docTypeInput2.text.toString().isNotEmpty() || binding.tinInput2.text.toString().isNotEmpty())
                && binding.countryInput2.text.toString() == ""){
                showCountryError()
                return
            }
            if (binding.countryInput3.text.toString().isNotEmpty() && binding.tinInput3.text.toString() == ""){
                showSecondTinError()
                return
            }
            if (binding.countryInput3.text.toString().isNotEmpty() && binding.docTypeInput3.text.toString() == ""){
                showSecondDocumentError()
                return
            }
            if ((binding.docTypeInput3.text.toString().isNotEmpty() || binding.tinInput3.text.toString().isNotEmpty())
                && binding.countryInput3.text.toString() == ""){
                showSecondCountryError()
                return
            }

            // Collects the tax residencies that are completely filled in
            val firstFilled = binding.docTypeInput1.text.toString().isNotEmpty() &&
                    binding.tinInput1.text.toString().isNotEmpty() &&
                    binding.countryInput1.text.toString().isNotEmpty()
            // After the checks above, firstFilled is true, and each of rows 2 and 3 is either
            // filled or empty. The four branches below therefore cover every combination.
            val secondFilled = binding.docTypeInput2.text.toString().isNotEmpty() &&
                    binding.tinInput2.text.toString().isNotEmpty() &&
                    binding.countryInput2.text.toString().isNotEmpty()
            val secondEmpty = binding.docTypeInput2.text.toString().isEmpty() &&
                    binding.tinInput2.text.toString().isEmpty() &&
                    binding.countryInput2.text.toString().isEmpty()
            val thirdFilled = binding.docTypeInput3.text.toString().isNotEmpty() &&
                    binding.tinInput3.text.toString().isNotEmpty() &&
                    binding.countryInput3.text.toString().isNotEmpty()
            val thirdEmpty = binding.docTypeInput3.text.toString().isEmpty() &&
                    binding.tinInput3.text.toString().isEmpty() &&
                    binding.countryInput3.text.toString().isEmpty()

            // Codes come from countryCodeByName, so only an exact, case-sensitive master-data name
            // matches. "india" for "India", or any name typed before master data arrives, gives
            // "".
            countryCode2 = countryCodeByName[binding.countryInput1.text.toString()].orEmpty()
            countryCode3 = countryCodeByName[binding.countryInput2.text.toString()].orEmpty()
            countryCode4 = countryCodeByName[binding.countryInput3.text.toString()].orEmpty()
            // Document-type labels also have to match a ResourceLookup.documentTypeCodes key
            // exactly. Anything else is sent as an empty idDocType.
            idDocType2 = ResourceLookup.documentTypeCodes[binding.docTypeInput1.text.toString()].orEmpty()
            idDocType3 = ResourceLookup.documentTypeCodes[binding.docTypeInput2.text.toString()].orEmpty()
            idDocType4 = ResourceLookup.documentTypeCodes[binding.docTypeInput3.text.toString()].orEmpty()
            // Only the rows filled now are sent: a row cleared since an earlier submit goes.
            listOf("country2", "country3", "country4").forEach { otherCountryReferences.remove(it) }
            if (firstFilled && secondEmpty && thirdEmpty){
                val country2 = JSONObject()
                country2.put("countryCode", countryCode2)
                country2.put("taxPayerIdNo", binding.tinInput1.text.toString())
                country2.put("idDocType", idDocType2)
                otherCountryReferences.put("country2", country2)
            }else if (firstFilled && secondFilled && thirdEmpty){
                val country2 = JSONObject()
                country2.put("countryCode", countryCode2)
                country2.put("taxPayerIdNo", binding.tinInput1.text.toString())
                country2.put("idDocType", idDocType2)
                otherCountryReferences.put("country2", country2)
                val country3 = JSONObject()
                country3.put("countryCode", countryCode3)
                country3.put("taxPayerIdNo", binding.tinInput2.text.toString())
                country3.put("idDocType", idDocType3)
                otherCountryReferences.put("country3", country3)
            }else if (firstFilled && secondEmpty && thirdFilled){
                val country2 = JSONObject()
                country2.put("countryCode", countryCode2)
                country2.put("taxPayerIdNo", binding.tinInput1.text.toString())
                country2.put("idDocType", idDocType2)
                otherCountryReferences.put("country2", country2)
                val country3 = JSONObject()
                country3.put("countryCode", countryCode4)
                country3.put("taxPayerIdNo", binding.tinInput3.text.toString())
                country3.put("idDocType", idDocType4)
                otherCountryReferences.put("country3", country3)
            }else if (firstFilled && secondFilled && thirdFilled){
                val country2 = JSONObject()
                country2.put("countryCode", countryCode2)
                country2.put("taxPayerIdNo", binding.tinInput1.text.toString())
                country2.put("idDocType", idDocType2)
                otherCountryReferences.put("country2", country2)
                val country3 = JSONObject()
                country3.put("countryCode", countryCode3)
                country3.put("taxPayerIdNo", binding.tinInput2.text.toString())
                country3.put("idDocType", idDocType3)
                otherCountryReferences.put("country3", country3)
                val country4 = JSONObject()
                country4.put("countryCode", countryCode4)
                country4.put("taxPayerIdNo", binding.tinInput3.text.toString())
                country4.put("idDocType", idDocType4)
                otherCountryReferences.put("country4", country4)
            }else{
                return
            }
            // This is reached only when one of the four branches ran, so otherCountryReferences
            // has been rebuilt from the current rows.
            submitForHolder()
        }
    }
    /**
     * Used when the other-country section is hidden. Only the place of birth is required, and the
     * residency rows are neither checked nor rebuilt.
     */
    fun validatePlaceOfBirth(){
        if (binding.placeOfBirthInput.text.toString().isNotEmpty()){
            binding.placeOfBirthError.visibility = View.GONE
            submitForHolder()
        }else{
            binding.placeOfBirthError.visibility = View.VISIBLE
            binding.placeOfBirthError.text = getString(R.string.error_place_of_birth)
        }
    }
    /**
     * Any id other than R.id.yes_radio_button gives "N", including -1, which RadioGroup reports
     * when the check is cleared.
     */
    private val politicallyExposedListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            politicallyExposed =
                if (checkedId == R.id.yes_radio_button) "Y"
                else "N"
        }
    /**
     * The layout visibility set here is what the submit button later checks to choose between
     * validateFields and validatePlaceOfBirth.
     */
    private val otherCountryListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.yes_radio_button) {
                binding.otherCountryLayout.visibility = View.VISIBLE
            } else {
                binding.otherCountryLayout.visibility = View.GONE
            }
            hasOtherCountryReferences = if (checkedId == R.id.yes_radio_button) "Y" else "N"

        }
    /**
     * A holderType that matches none of the three values returns without saving, and nothing is
     * shown to the user.
     */
    fun submitForHolder() {
        val name: String
        val pan: String
        when (holderType) {
            "self" -> {
                name = selfName
                pan = selfPan
            }
            "jh1" -> {
                name = jh1Name
                pan = jh1Pan
            }
            "jh2" -> {
                name = jh2Name
                pan = jh2Pan
            }
            else -> return
        }
        saveFatcaDetails(name,pan)
    }

    /**
     * The same enabling runs every time the view is created. It also hides verifyDocumentButton,
     * whose click handler does nothing.
     */
    fun enableFields(){
        binding.spinnerAddressType.isEnabled = true
        binding.placeOfBirthInput.isEnabled = true
        binding.spinnerCountryOfBirth.isEnabled = true
        binding.jointHolder1Layout.isEnabled = true
        binding.jointHolder1Button.isEnabled = true
        binding.jointHolder2Layout.isEnabled = true
        binding.jointHolder2Button.isEnabled = true
        binding.spinnerExemptionCode.isEnabled = true
        binding.verifyDocumentButton.visibility = View.GONE
        binding.declarationView.isEnabled = true
    }

    /**
     * Row 2's country message. Like every show*Error method here, it makes one message visible and
     * all the others INVISIBLE, which keeps their space in the layout.
     */
    fun showCountryError(){
        binding.placeOfBirthError.visibility = View.INVISIBLE
        binding.countryError2.text = getString(R.string.personal_details_error_empty_country)
        binding.tinError1.visibility = View.INVISIBLE
        binding.tinError2.visibility = View.INVISIBLE
        binding.tinError3.visibility = View.INVISIBLE
        binding.docTypeError1.visibility = View.INVISIBLE
        binding.docTypeError2.visibility = View.INVISIBLE
        binding.docTypeError3.visibility = View.INVISIBLE
        binding.countryError1.visibility = View.INVISIBLE
        binding.countryError2.visibility = View.VISIBLE
        binding.countryError3.visibility = View.INVISIBLE
    }
    /**
     * Row 3's country message, shown when a TIN or document is entered in row 3 without a country.
     */
    fun showSecondCountryError(){
        binding.placeOfBirthError.visibility = View.INVISIBLE
        binding.countryError3.text = getString(R.string.personal_details_error_empty_country)
        binding.tinError1.visibility = View.INVISIBLE
        binding.tinError2.visibility = View.INVISIBLE
        binding.tinError3.visibility = View.INVISIBLE
        binding.docTypeError1.visibility = View.INVISIBLE
        binding.docTypeError2.visibility = View.INVISIBLE
        binding.docTypeError3.visibility = View.INVISIBLE
        binding.countryError1.visibility = View.INVISIBLE
        binding.countryError2.visibility = View.INVISIBLE
        binding.countryError3.visibility = View.VISIBLE
    }
    /**
     * Row 2's document message, shown when row 2 has a country but no document type.
     */
    fun showDocumentError(){
        binding.placeOfBirthError.visibility = View.INVISIBLE
        binding.docTypeError2.text = getString(R.string.personal_details_error_empty_doc)
        binding.tinError1.visibility = View.INVISIBLE
        binding.tinError2.visibility = View.INVISIBLE
        binding.tinError3.visibility = View.INVISIBLE
        binding.docTypeError1.visibility = View.INVISIBLE
        binding.docTypeError2.visibility = View.VISIBLE
        binding.docTypeError3.visibility = View.INVISIBLE
        binding.countryError1.visibility = View.INVISIBLE
        binding.countryError2.visibility = View.INVISIBLE
        binding.countryError3.visibility = View.INVISIBLE
    }
    /**
     * Row 3's document message, shown when row 3 has a country but no document type.
     */
    fun showSecondDocumentError(){
        binding.placeOfBirthError.visibility = View.INVISIBLE
        binding.docTypeError3.text = getString(R.string.personal_details_error_empty_doc)
        binding.tinError1.visibility = View.INVISIBLE
        binding.tinError2.visibility = View.INVISIBLE
        binding.tinError3.visibility = View.INVISIBLE
        binding.docTypeError1.visibility = View.INVISIBLE
        binding.docTypeError2.visibility = View.INVISIBLE
        binding.docTypeError3.visibility = View.VISIBLE
        binding.countryError1.visibility = View.INVISIBLE
        binding.countryError2.visibility = View.INVISIBLE
        binding.countryError3.visibility = View.INVISIBLE
    }
    /**
     * Row 2's TIN message, shown when row 2 has a country but no TIN.
     */
    fun showTinError(){
        binding.placeOfBirthError.visibility = View.INVISIBLE
        binding.tinError2.text = getString(R.string.personal_details_error_empty_tin)
        binding.tinError1.visibility = View.INVISIBLE
        binding.tinError2.visibility = View.VISIBLE
        binding.tinError3.visibility = View.INVISIBLE
        binding.docTypeError1.visibility = View.INVISIBLE
        binding.docTypeError2.visibility = View.INVISIBLE
        binding.docTypeError3.visibility = View.INVISIBLE
        binding.countryError1.visibility = View.INVISIBLE
        binding.countryError2.visibility = View.INVISIBLE
        binding.countryError3.visibility = View.INVISIBLE
    }
   /**
    * Row 3's TIN message, shown when row 3 has a country but no TIN.
    */
   fun showSecondTinError(){
       binding.placeOfBirthError.visibility = View.INVISIBLE
       binding.tinError3.text = getString(R.string.personal_details_error_empty_tin)
       binding.tinError1.visibility = View.INVISIBLE
       binding.tinError2.visibility = View.INVISIBLE
       binding.tinError3.visibility = View.VISIBLE
       binding.docTypeError1.visibility = View.INVISIBLE
       binding.docTypeError2.visibility = View.INVISIBLE
       binding.docTypeError3.visibility = View.INVISIBLE
       binding.countryError1.visibility = View.INVISIBLE
       binding.countryError2.visibility = View.INVISIBLE
       binding.countryError3.visibility = View.INVISIBLE
    }

    /**
     * Called only from setMasterData, after orderedCountryCodes is assigned, so the listener can
     * always index it. activity!! throws if the host is not a BrokerBseOnBoardingActivity.
     */
    fun setCountryList(list: ArrayList<String>){
        val dataAdapterCountry = ArrayAdapter(activity!!, R.layout.spinner_textview, list)
        dataAdapterCountry.setDropDownViewResource(R.layout.spinner_textview)
        binding.spinnerCountryOfBirth.adapter = dataAdapterCountry
        binding.spinnerCountryOfBirth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            // The selected view is the spinner's first child, and it gets the selected-item
            // background. At position 0, the "Select" entry, getOrElse(-1) falls back to "", so
            // countryOfBirth is cleared.
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                val childView: View? = parent?.getChildAt(0)
                (childView as TextView).setBackgroundResource(R.drawable.spinner_selected_item)
                // For India the stored name is used. For any other country the list is read as
                // having one leading entry before the codes, so position 3 maps to
                // orderedCountryCodes[2]. A null name becomes the text "null".
                countryOfBirth = (if(binding.spinnerCountryOfBirth.selectedItem.toString().equals("India", ignoreCase = true)){
                    selectedCountryName
                }else{
                    orderedCountryCodes.getOrElse(position-1) { "" }
                }).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
    /**
     * Holds the code that master data gives for the name "India", or null if no entry is named
     * exactly "India".
     */
    var selectedCountryName: String?= null
    /**
     * Maps a name to its code. If a name appears twice, the later code wins, and both spinner
     * positions for that name then map to the later code.
     */
    private val countryCodeByName = HashMap<String, String>()

    /**
     * The FATCA master data's countries ({"code", "name"}) go to the country-of-birth spinner
     * (after a leading "Select"), whose India keeps its code in selectedCountryName, and to the
     * residency rows' country suggestions; a typed country is sent as its code.
     */
    fun setMasterData(masterData: JSONObject) {
        // getJSONArray throws if "countries" is missing, and getString throws for any entry
        // without "name" or "code". Both happen before the spinner is touched.
        val countries = masterData.getJSONArray("countries")
        val names = arrayListOf<String>()
        for (i in 0 until countries.length()) {
            val country = countries.getJSONObject(i)
            names.add(country.getString("name"))
            countryCodeByName[country.getString("name")] = country.getString("code")
        }
        // getValue cannot fail here, because every name in the list was added as a key just above.
        orderedCountryCodes = names.map { countryCodeByName.getValue(it) }.toTypedArray()
        ClientJsonHelper.countryCodes = orderedCountryCodes
        selectedCountryName = countryCodeByName["India"]
        // The "Select" entry is put first, which is why the spinner listener subtracts one from
        // the position.
        setCountryList(arrayListOf(getString(R.string.txt_select)).apply { addAll(names) })
        // All three residency inputs share the same names list, so their suggestions match the
        // keys validateFields looks up.
        setupCountryAutocomplete(names)
        setupSecondCountryAutocomplete(names)
        setupThirdCountryAutocomplete(names)
    }
    /**
     * The three document-type setups differ only in the input they bind. Each adapter is null when
     * context is null, and the input then shows no suggestions.
     */
    fun setupFirstDocTypeAutocomplete() {
        // Adapter for autocomplete suggestions
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item, ResourceLookup.documentTypes) }
        binding.docTypeInput1.setAdapter(adapter)
        binding.docTypeInput1.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
        }
    }

    fun setupSecondDocTypeAutocomplete() {
        // Adapter for autocomplete suggestions
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item, ResourceLookup.documentTypes) }
        binding.docTypeInput2.setAdapter(adapter)
        binding.docTypeInput2.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
        }
    }

    fun setupThirdDocTypeAutocomplete() {
        // Adapter for autocomplete suggestions
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item, ResourceLookup.documentTypes) }
        binding.docTypeInput3.setAdapter(adapter)
        binding.docTypeInput3.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
        }
    }

    /**
     * Country inputs suggest master-data names. Whatever the user types is kept as text and
     * converted to a code later in validateFields, so picking a suggestion here has no other
     * effect.
     */
    fun setupCountryAutocomplete(list: ArrayList<String>) {
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item, list) }
        binding.countryInput1.setAdapter(adapter)
        binding.countryInput1.onItemClickListener = AdapterView.OnItemClickListener {
                _, _, _, _ ->

        }
    }
    fun setupSecondCountryAutocomplete(list: ArrayList<String>) {
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item, list) }
        binding.countryInput2.setAdapter(adapter)
        binding.countryInput2.onItemClickListener = AdapterView.OnItemClickListener {
                _, _, _, _ ->
        }
    }

    fun setupThirdCountryAutocomplete(list: ArrayList<String>) {
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item, list) }
        binding.countryInput3.setAdapter(adapter)
        binding.countryInput3.onItemClickListener = AdapterView.OnItemClickListener {
                _, _, _, _ ->
        }
    }
    /**
     * Property initializers run when the fragment is constructed, so this list and progressHelper
     * are ready before onViewCreated, even though they are declared below it.
     */
    val occupationList = listOf("Business", "Services", "Professional", "Agriculture", "Retired", "Housewife", "Student", "Others")

    private val progressHelper = LoaderDialog()
    private var pendingJsonObjects: ArrayList<JSONObject> = arrayListOf()

    /**
     * Fields are set only for a BrokerBseOnBoardingActivity host. Any other host leaves activity,
     * context and userSession null. The cast to StepListener throws ClassCastException if that
     * activity does not implement it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when(context){
            is BrokerBseOnBoardingActivity -> {
                activity = context
                this.context = context
                userSession = SessionManager.getInstance(activity)
                fragmentChangeListener = activity as StepListener
            }
        }
    }
}
