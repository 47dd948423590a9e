/*
 * Runs the nominee step of the broker NSE onboarding flow: it reads saved nominee fields from the
 * host activity's onboarding JSON, lists up to three nominees, and opens a form dialog to add or
 * edit one. onAttach takes the session, activity and step listener from a
 * BrokerNseOnBoardingActivity host, onCreateView inflates the layout, and onViewCreated wires the
 * checkbox, radio group, adapter and buttons before calling parseNominees. The radio group and
 * adapter share one list: changing the count replaces it with empty JSONObject placeholders, which
 * the adapter draws as "add" rows. Opening a dialog rebinds nomineeDialogBinding and then starts
 * two network requests whose listeners, and the spinner setup methods, write into that binding.
 */
package app.broker.nominee

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.broker.common.SaveNomineeClick
import app.dashboard.NomineeDobClick
import app.databinding.PopupNomineeFormNseBinding
import actions.ClickAction
import app.errors.NomineeErrorListener
import app.response.NomineeResponseListener
import app.session.PanTextWatcher
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import common.ResourceLookup
import common.SessionManager
import core.ApiConstants
import core.StepListener
import helper.ClientJsonHelper
import broker.fatca.NomineeStateClickListener
import broker.fatca.DialogDismissListener
import com.wealthappdistributors.wealthapp.R
import lorvabex.activity.AppApplication
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.utils.BaseFragment
import lorvabex.utils.customView.CustomEditText
import onboarding.OkClickListener
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class NomineeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and first read in onViewCreated; because it is lateinit, reading it
     * before onCreateView throws.
     */
    lateinit var binding: app.databinding.FragStep3NomineeClientBrokerNseBinding
    /**
     * Rebound each time showNomineeDialog opens a form, so the request callbacks and
     * setupCountrySpinner/setupStateSpinner act on the most recently opened dialog; it is unset
     * until the first dialog opens.
     */
    lateinit var nomineeDialogBinding: PopupNomineeFormNseBinding

    /**
     * These three are set together in onAttach and only for a BrokerNseOnBoardingActivity host;
     * the later !! uses of session and listener depend on that.
     */
    var listener: StepListener? = null
    var nseActivity: BrokerNseOnBoardingActivity? = null
    var session: SessionManager? = null
    /**
     * Copied from the host activity in onViewCreated; parseNominees reads the flat nominee1 to
     * nominee3 keys from it.
     */
    lateinit var onboardingData: JSONObject
    lateinit var nomineeAdapter: NomineeAdapter
    var clientId: String = ""
    /**
     * Holds the raw guardian relation code ("F", "M" or anything else) of the last minor nominee
     * loaded into an update dialog.
     */
    var guardianRelation: String = ""
    /**
     * The date-of-birth field of the open dialog, assigned in showNomineeDialog; reading it before
     * any dialog has opened throws.
     */
    lateinit var nomineeDate: CustomEditText


    // Copies one value into destinationObj and returns the value of the next source key
    private fun copyValue(
        sourceObj: JSONObject,
        currentSourceKey: String,
        destinationObj: JSONObject,
        currentDestinationKey: String,
        nextSourceKey: String
    ) = destinationObj.put(
        currentDestinationKey,
        sourceObj.optString(currentSourceKey)
    ).let { sourceObj.optString(nextSourceKey) }


    /**
     * Sends a GET to the nominee request endpoint for the selected user and passes the reply, with
     * the dialog action and nominee JSON, to NomineeResponseListener. It returns at once if the
     * fragment is not added, and it needs nomineeDialogBinding already bound, because it first
     * shows that dialog's progress view.
     */
    fun postNomineeRequest(type: String, jsonObject: JSONObject?) {
        if (!isAdded) return
        val dialog = nomineeDialogBinding
        dialog.progress.visibility = View.VISIBLE
        // View.isShown is true only when the view and all its ancestors are visible and the view
        // is attached to a window; when this runs from showNomineeDialog before dialog.show(), it
        // is false, so the country field ends up enabled.
        dialog.acNomineeCountry.isEnabled = !dialog.progress.isShown


        var url: String
        // The endpoint constant is joined directly to "selectedUser=", so it has to end with the
        // query separator itself; the serialized selected user is URI-encoded so its characters
        // cannot break the query string.
        url = "https://" + session?.domainName + session!!.apiPath + ApiConstants.URL_NOMINEE_REQUEST +
            "selectedUser=" + Uri.encode(ClientJsonHelper.getSelectedUser(session).toString())
        // The assembled URL goes through ResourceLookup.buildUrl with the session, and that result
        // is the URL actually requested.
        url = ResourceLookup.buildUrl(session!!, url)


        // Both listeners hold this fragment, so the success or failure result is handed back to it
        // after the request completes.
        val response = NomineeResponseListener(this, type, jsonObject, 5)
        val error = NomineeErrorListener(17, this)
        val jsonRequest = object : StringRequest(Request.Method.GET, url, response, error) {
            override fun getHeaders(): Map<String, String> {
                val user = session!!
                // The result is unused; this call only throws IllegalStateException if the
                // fragment has been detached by the time Volley asks for headers.
                requireActivity()
                return ResourceLookup.buildHeaders(user)
            }

            override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<String> {
                // Cookies from each response are saved through the session before the body is
                // decoded as a string by the StringRequest default.
                ResourceLookup.saveCookies(session!!, networkResponse, requireActivity())
                return super.parseNetworkResponse(networkResponse)
            }
        }
        // The policy gives each attempt a 50,000 ms timeout, and retry never returns normally, so
        // Volley never makes a second attempt whatever count is reported below.
        jsonRequest.retryPolicy = object : RetryPolicy {
            override fun retry(error: VolleyError) {
                // On 401 the user is asked to log in again. Every error ends the request.
                if (error.networkResponse?.statusCode == 401) {
                    // The cast requires the Application to be AppApplication; requireActivity
                    // throws if the fragment has already been detached when the error arrives.
                    requireActivity().application.let { it as AppApplication }.showSessionExpiredDialog(
                        activity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                throw error
            }

            override fun getCurrentTimeout(): Int {
                // 50,000 milliseconds, that is 50 seconds per attempt.
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        }

        val onboardingActivity = nseActivity
        // With no BrokerNseOnBoardingActivity host, nseActivity is null, so the request is never
        // queued and the progress view shown above stays visible.
        if (onboardingActivity != null) {
            val requestQueue = ResourceLookup.queue(onboardingActivity)
            // With caching off, every opening of the dialog goes to the server instead of being
            // answered from Volley's cache.
            jsonRequest.setShouldCache(false)
            requestQueue.add(jsonRequest)
        }

    }

    /**
     * Loads the nominee list data for the dialog and passes it to NomineeSuccessListener together
     * with the dialog action and nominee JSON. It shows the dialog's progressFetch view first, so
     * nomineeDialogBinding must already be bound.
     */
    fun fetchNomineeList(nomineeType: String, jsonObject: JSONObject?) {
        // Show loading spinner
        val dialog = nomineeDialogBinding
        dialog.progressFetch.visibility = View.VISIBLE

        var url: String
        // A logged-in broker with an empty clientObject (length 0) uses the broker list endpoint
        // with no selectedUser; in any other case, such as a broker with a client selected, the
        // client list endpoint with the encoded selected user is used.
        if (session!!.isLoggedIn() && session!!.userType == "broker" && session!!.clientObject.length == 0) {
            url = "https://" + session?.domainName + session!!.apiPath + ApiConstants.URL_NOMINEE_LIST_BROKER
        } else {
            url = "https://" + session?.domainName + session!!.apiPath + ApiConstants.URL_NOMINEE_LIST +
                "selectedUser=" + Uri.encode(ClientJsonHelper.getSelectedUser(session).toString())
        }
        url = ResourceLookup.buildUrl(session!!, url)


        // Success goes to NomineeSuccessListener and failures to NomineeErrorListener, and both
        // keep this fragment.
        val response = NomineeSuccessListener(this, nomineeType, jsonObject, 0)
        val error = NomineeErrorListener(13, this)

        // NomineeListRequest is built with the URL, this fragment and both listeners.
        val jsonRequest = NomineeListRequest(url, this, response, error)

        jsonRequest.retryPolicy = object : RetryPolicy {
            // As in postNomineeRequest, a 401 opens the session-expired dialog and the error is
            // rethrown, so no attempt follows; activity!! throws if the fragment is already
            // detached.
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    activity!!.application.let { it as AppApplication }.showSessionExpiredDialog(
                        activity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                throw error
            }

            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        }

        // Without an nseActivity the request is not queued and progressFetch stays visible.
        val onboardingActivity = nseActivity
        if (onboardingActivity != null) {
            val requestQueue = ResourceLookup.queue(onboardingActivity)
            jsonRequest.setShouldCache(false)
            requestQueue.add(jsonRequest)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This requires a BrokerNseOnBoardingActivity host: nseActivity is only set in onAttach
        // for that host and is dereferenced here.
        onboardingData = nseActivity!!.onboardingData
        clientId = nseActivity!!.clientId
        // The nominee section starts hidden; parseNominees below shows it when saved nominees
        // exist.
        binding.llNominee.visibility = View.INVISIBLE
        binding.rvNominees.visibility = View.GONE
        binding.cbNominee.setOnClickListener {

            // The value of this if-expression is what llNominee finally gets: VISIBLE when
            // checked, INVISIBLE when unchecked.
            binding.llNominee.visibility =
                if (binding.cbNominee.isChecked) {
                    View.VISIBLE
                } else {
                    // In the unchecked case the section is first set to GONE and then overwritten
                    // with INVISIBLE, and the adapter's list is emptied, which drops any nominees
                    // entered so far.
                    binding.llNominee.visibility = View.GONE
                    nomineeAdapter.nominees?.clear()
                    nomineeAdapter.notifyDataSetChanged()
                    View.INVISIBLE
                }
        }
        // Any change of the selected count replaces the adapter list with that many empty
        // placeholders, discarding nominees already in it; selecting 2 gives two "add" rows.
        binding.rgNominee.setOnCheckedChangeListener { _, _ -> addEmptyNominees(checkedValue()) }
        binding.rvNominees.setHasFixedSize(true)
        binding.rvNominees.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter owns this ArrayList and changes it only through setNominees; it has to exist
        // before parseNominees runs and before the radio listener can fire.
        nomineeAdapter = NomineeAdapter(this, ArrayList(), NomineeActionHandler(this))

        binding.rvNominees.adapter = nomineeAdapter
        // Display format and storage format of the same date, for example 05-03-1990 and
        // 1990-03-05; both are handed to NextClick.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
        val sdfSql = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
        binding.btnNext.setOnClickListener(NextClick(this, sdf, sdfSql, 1))
        // listener is null unless the host is a BrokerNseOnBoardingActivity, and then this click
        // throws.
        binding.btnBack.setOnClickListener { listener!!.previousScreen() }
        // Called last because it checks radio buttons and fills the adapter, both of which need
        // the listener and adapter set up above.
        parseNominees(onboardingData)
    }

    /**
     * A RadioGroup with nothing selected reports -1, which falls to 0 here.
     */
    private fun checkedValue(): Int = when (binding.rgNominee.checkedRadioButtonId) {
        R.id.radio1 -> 1
        R.id.radio2 -> 2
        R.id.radio3 -> 3
        else -> 0
    }

    /**
     * Builds count empty JSONObjects and gives them to the adapter, which shows each as an "add"
     * row; a count outside 1 to 3, including 0, gives an empty list and clears the adapter.
     */
    fun addEmptyNominees(count: Int) = arrayListOf<JSONObject>()
        .apply {
            when (count) {
                3 -> {
                    add(JSONObject())
                    add(JSONObject())
                    add(JSONObject())
                }

                2 -> {
                    add(JSONObject())
                    add(JSONObject())
                }

                1 -> add(JSONObject())
                else -> {}
            }
        }.let { nomineeAdapter.setNominees(it) }

    /**
     * Turns the flat keys nominee1* to nominee3* into up to three per-nominee JSON objects in the
     * shape the adapter and dialog read, then checks the matching radio button and shows the list.
     */
    fun parseNominees(nominees: JSONObject) {
        val nomineesList: MutableList<JSONObject> = arrayListOf()

        // A slot counts only if its name is non-empty and not the text "null" in any case;
        // optString returns "" for a missing key and "null" for a JSON null.
        if (nominees.optString("nominee1Name").isNotEmpty() && !nominees.optString("nominee1Name")
                .equals("null", true)
        ) {
            val currentItem = JSONObject()
            // copyValue writes the name and returns the relation, which becomes "relation"; with
            // nominee1Name "A" and nominee1Relation "Son" this gives name "A" and relation "Son".
            currentItem.put("relation", copyValue(nominees, "nominee1Name", currentItem, "name", "nominee1Relation"))
            val currentDate = copyValue(nominees, "nominee1Percent", currentItem, "percent", "nominee1Dob")
            // The stored percent is written into the item, and the returned nominee1Dob string
            // goes through ResourceLookup.convertDate before being stored as "dob".
            currentItem.put("dob", ResourceLookup.convertDate(currentDate))
            currentItem.put("email", nominees.optString("nominee1Email"))
            // Each chained call writes one field and returns the next: mobile then address1,
            // address2 then address3, city then pincode, state then country, identityType then
            // identityNo.
            currentItem.put("address1", copyValue(nominees, "nominee1Mobile", currentItem, "mobile", "nominee1Addr1"))
            currentItem.put("address3", copyValue(nominees, "nominee1Addr2", currentItem, "address2", "nominee1Addr3"))
            currentItem.put("pincode", copyValue(nominees, "nominee1City", currentItem, "city", "nominee1Pincode"))
            currentItem.put("country", copyValue(nominees, "nominee1State", currentItem, "state", "nominee1Country"))
            currentItem.put(
                "identityNo",
                copyValue(nominees, "nominee1IdentityType", currentItem, "identityType", "nominee1IdentityNo")
            )
            // For a minor, type is written and nominee1Guardian returned as guardianName, then
            // guardianPan is written and nominee1GuardianRelation returned as guardianRelation.
            if (nominees.optString("nominee1Type") == "Y") {
                currentItem.put(
                    "guardianName",
                    copyValue(nominees, "nominee1Type", currentItem, "type", "nominee1Guardian")
                )
                currentItem.put(
                    "guardianRelation",
                    copyValue(nominees, "nominee1GuardianPan", currentItem, "guardianPan", "nominee1GuardianRelation")
                )
            } else {
                // For an adult, type is stored as is and both guardian fields are blanked;
                // guardianRelation is not written.
                currentItem.put("type", nominees.optString("nominee1Type"))
                currentItem.put("guardianName", "")
                currentItem.put("guardianPan", "")
            }
            nominees.optInt("nominee1Percent")
            nomineesList.add(currentItem)
        }

        // Slots are checked one by one, so if only nominee2 has a name it becomes index 0 of the
        // list and is shown as the first row.
        if (nominees.optString("nominee2Name").isNotEmpty() && !nominees.optString("nominee2Name")
                .equals("null", true)
        ) {
            val currentItem = JSONObject()
            currentItem.put("relation", copyValue(nominees, "nominee2Name", currentItem, "name", "nominee2Relation"))
            val currentDate = copyValue(nominees, "nominee2Percent", currentItem, "percent", "nominee2Dob")
            currentItem.put("dob", ResourceLookup.convertDate(currentDate))

            currentItem.put("email", nominees.optString("nominee2Email"))
            currentItem.put("address1", copyValue(nominees, "nominee2Mobile", currentItem, "mobile", "nominee2Addr1"))
            currentItem.put("address3", copyValue(nominees, "nominee2Addr2", currentItem, "address2", "nominee2Addr3"))
            currentItem.put("pincode", copyValue(nominees, "nominee2City", currentItem, "city", "nominee2Pincode"))
            currentItem.put("country", copyValue(nominees, "nominee2State", currentItem, "state", "nominee2Country"))
            currentItem.put(
                "identityNo",
                copyValue(nominees, "nominee2IdentityType", currentItem, "identityType", "nominee2IdentityNo")
            )
            // Same fields as slot 1 in a different order: type is always stored, and for a minor
            // guardianName, guardianPan and guardianRelation are copied.
            val isMinor = nominees.optString("nominee2Type") == "Y"
            currentItem.put("type", nominees.optString("nominee2Type"))
            if (isMinor) {
                currentItem.put(
                    "guardianPan",
                    copyValue(nominees, "nominee2Guardian", currentItem, "guardianName", "nominee2GuardianPan")
                )
                currentItem.put("guardianRelation", nominees.optString("nominee2GuardianRelation"))
            } else {
                currentItem.put("guardianName", "")
                currentItem.put("guardianPan", "")
            }
            nominees.optInt("nominee2Percent")
            nomineesList.add(currentItem)
        }

        // Third slot, built the same way as the first.
        if (nominees.optString("nominee3Name").isNotEmpty() && !nominees.optString("nominee3Name")
                .equals("null", true)
        ) {
            val currentItem = JSONObject()
            currentItem.put("relation", copyValue(nominees, "nominee3Name", currentItem, "name", "nominee3Relation"))
            val currentDate = copyValue(nominees, "nominee3Percent", currentItem, "percent", "nominee3Dob")
            currentItem.put("dob", ResourceLookup.convertDate(currentDate))
            currentItem.put("email", nominees.optString("nominee3Email"))
            currentItem.put("address1", copyValue(nominees, "nominee3Mobile", currentItem, "mobile", "nominee3Addr1"))
            currentItem.put("address3", copyValue(nominees, "nominee3Addr2", currentItem, "address2", "nominee3Addr3"))
            currentItem.put("pincode", copyValue(nominees, "nominee3City", currentItem, "city", "nominee3Pincode"))
            currentItem.put("country", copyValue(nominees, "nominee3State", currentItem, "state", "nominee3Country"))
            currentItem.put(
                "identityNo",
                copyValue(nominees, "nominee3IdentityType", currentItem, "identityType", "nominee3IdentityNo")
            )
            if (nominees.optString("nominee3Type") == "Y") {
                currentItem.put(
                    "guardianName",
                    copyValue(nominees, "nominee3Type", currentItem, "type", "nominee3Guardian")
                )
                currentItem.put(
                    "guardianRelation",
                    copyValue(nominees, "nominee3GuardianPan", currentItem, "guardianPan", "nominee3GuardianRelation")
                )
            } else {
                currentItem.put("type", nominees.optString("nominee3Type"))
                currentItem.put("guardianName", "")
                currentItem.put("guardianPan", "")
            }
            nominees.optInt("nominee3Percent")
            nomineesList.add(currentItem)
        }

        // At least one named slot means the checkbox, section and list are all turned on.
        if (nomineesList.size > 0) {

            binding.cbNominee.isChecked = true
            binding.llNominee.visibility = View.VISIBLE
            binding.rvNominees.visibility = View.VISIBLE
            when (nomineesList.size) {
                0 -> {
                    binding.rgNominee.check(R.id.radio1)
                }

                // The radio button is checked before setNominees because checking fires the radio
                // listener, which fills the adapter with placeholders; setNominees then overwrites
                // them with the parsed nominees. Reversing the two would wipe the parsed data.
                1 -> {
                    binding.rgNominee.check(R.id.radio1)
                    nomineeAdapter.setNominees(nomineesList)
                }

                2 -> {
                    binding.rgNominee.check(R.id.radio2)
                    nomineeAdapter.setNominees(nomineesList)

                }

                3 -> {
                    binding.rgNominee.check(R.id.radio3)
                    nomineeAdapter.setNominees(nomineesList)

                }

            }

        } else {
            // With no saved nominees and the box already checked, one placeholder row is shown
            // with count 1 selected.
            if (binding.cbNominee.isChecked == true) {
                binding.rgNominee.check(R.id.radio1)
                addEmptyNominees(1)
            }
        }

        // The list is made visible in every case, even when llNominee stays hidden.
        binding.rvNominees.visibility = View.VISIBLE
    }



    /**
     * Opens the add or edit form for the nominee at nomineePos: it rebinds the dialog layout,
     * starts the two requests, attaches watchers and dropdowns, fills the fields when action is
     * "update", and wires Save and Cancel. nomineePos must be a valid index into the adapter's
     * list.
     */
    fun showNomineeDialog(nomineePos: Int, action: String) {
        // For an "add" row this is the empty placeholder JSONObject, not null.
        val nomineeData = nomineeAdapter.nominees?.get(nomineePos)
        val builder = AlertDialog.Builder(context)
        // With no context, the null result cannot be cast to LayoutInflater and this line throws.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_nominee_form_nse, null)
        builder.setView(view)
        val dialog = builder.create()
        // The binding must be assigned before the two requests below, since both use
        // nomineeDialogBinding at once and their callbacks use it later.
        nomineeDialogBinding = DataBindingUtil.bind(view)!!

        fetchNomineeList(action, nomineeData)

        postNomineeRequest(action, nomineeData)

        val dialogLayout = nomineeDialogBinding
        nomineeDate = dialogLayout.etNomineeDob

        // Identity type codes: "1" PAN, "2" Aadhaar, "3" Driving Licence, "4" Passport
        val identityType = Ref.ObjectRef<String>()
        // A mutable box shared by the identity dropdown callback below and SaveNomineeClick, so a
        // type picked after this method returns is still seen on save; it is empty until a type is
        // picked or loaded.
        identityType.element = ""

        dialogLayout.llMinor.visibility = View.GONE
        dialogLayout.cbMinor.isChecked = false
        // Positions other than 0, 1 and 2 leave the title as it is in the layout.
        when (nomineePos) {
            0 -> dialogLayout.tvNomineeTitle.text = "First Nominee"
            1 -> dialogLayout.tvNomineeTitle.text = "Second Nominee"
            2 -> dialogLayout.tvNomineeTitle.text = "Third Nominee"
        }
        // All four identity panels start hidden; the dropdown or the update branch shows exactly
        // one.
        dialogLayout.tilNomineePanProof.visibility = View.GONE
        dialogLayout.llAadhaar.visibility = View.GONE
        dialogLayout.llDL.visibility = View.GONE
        dialogLayout.llPassport.visibility = View.GONE
        // Add text change listeners
        dialogLayout.etNomineeName.addTextChangedListener(NameWatcher(this))
        // Each field gets a watcher built with this fragment; the two PAN fields instead use
        // PanTextWatcher with the field, its layout and a rule object.
        dialogLayout.acNomineeRelation.addTextChangedListener(RelationWatcher(this))
        nomineeDate.addTextChangedListener(DobWatcher(this))
        dialogLayout.etNomineePercent.addTextChangedListener(PercentWatcher(this))
        dialogLayout.etNomineeEmail.addTextChangedListener(EmailWatcher(this))
        dialogLayout.etNomineeMobile.addTextChangedListener(MobileWatcher(this))
        dialogLayout.etNomineeAddressLine1.addTextChangedListener(Address1Watcher(this))
        dialogLayout.etNomineeCity.addTextChangedListener(CityWatcher(this))
        dialogLayout.etNomineePincode.addTextChangedListener(PincodeWatcher(this))
        dialogLayout.acNomineeState.addTextChangedListener(StateWatcher(this))
        dialogLayout.acNomineeCountry.addTextChangedListener(CountryWatcher(this))
        dialogLayout.acIdProof.addTextChangedListener(IdProofWatcher(this))
        dialogLayout.etNomineeAadhaarProof.addTextChangedListener(AadhaarWatcher(this))
        dialogLayout.etNomineePanProof.addTextChangedListener(PanTextWatcher(
            requireActivity(),dialogLayout.etNomineePanProof, dialogLayout.tilNomineePanProof, NomineePanRule
        ))
        dialogLayout.etNomineeDLProof.addTextChangedListener(DlWatcher(this))
        dialogLayout.etNomineePassportProof.addTextChangedListener(PassportWatcher(this))

        dialogLayout.etNomineeMinorGuardain.addTextChangedListener(GuardianWatcher(this))
        dialogLayout.etGuardianPan.addTextChangedListener(PanTextWatcher(
            requireActivity(),dialogLayout.etGuardianPan, dialogLayout.tilGuardianPan, GuardianPanRule
        ))
        dialogLayout.acGuardianRelation.addTextChangedListener(GuardianRelationWatcher(this))


        // Set up autocomplete for relation
        val relations = arrayListOf("Aunt", "Brother-in-law",	"Brother",	"Daughter", "Daughter-in-law", "Father", "Father-in-law", "Grand daughter", "Grand father", "Grand mother", "Grand son", "Mother-in-law", "Mother", "Nephew", "Niece", "Sister", "Sister-in-law", "Son", "Son-in-law", "Spouse", "Uncle", "Others")
        // Relation choices come from this fixed list; the field is an AutoCompleteTextView, so
        // typed text outside the list is still possible.
        val relationAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_view_dropdown, relations)
        dialogLayout.acNomineeRelation.setAdapter(relationAdapter)

        // Picking a relation needs no extra handling here; the relation watcher sees the new text.
        dialogLayout.acNomineeRelation.setOnItemClickListener { _, _, _, _ -> }
        dialogLayout.acNomineeRelation.setOnClickListener {
            // Focus is cleared before the full list is shown so that a tap opens the dropdown.
            dialogLayout.acNomineeRelation.clearFocus()
            dialogLayout.acNomineeRelation.showDropDown() // Show dropdown on field click
        }




        // NomineeDobClick gets the action and nominee JSON along with this fragment to handle taps
        // on the date field.
        nomineeDate.setOnClickListener(NomineeDobClick(this, action, nomineeData))

        // Set up identity type dropdown
        val identityTypes = ArrayList<String>()
        identityTypes.add("PAN")
        identityTypes.add("Aadhaar")
        identityTypes.add("Driving Licence")
        identityTypes.add("Passport")

        val identityTypeAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_view_dropdown, identityTypes)
        dialogLayout.acIdProof.setAdapter(identityTypeAdapter)
        // The dropdown position maps to the stored code as position + 1, for example "Passport" at
        // position 3 gives "4"; the chosen panel is shown and its field cleared so an old number
        // is not kept.
        dialogLayout.acIdProof.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    identityType.element = "1"
                    dialogLayout.tilNomineePanProof.visibility = View.VISIBLE
                    dialogLayout.llAadhaar.visibility = View.GONE
                    dialogLayout.llDL.visibility = View.GONE
                    dialogLayout.llPassport.visibility = View.GONE
                    dialogLayout.etNomineePanProof.setText("")
                }
                1 -> {
                    identityType.element = "2"
                    dialogLayout.tilNomineePanProof.visibility = View.GONE
                    dialogLayout.llAadhaar.visibility = View.VISIBLE
                    dialogLayout.llDL.visibility = View.GONE
                    dialogLayout.llPassport.visibility = View.GONE
                    dialogLayout.etNomineeAadhaarProof.setText("")
                }
                2 -> {
                    identityType.element = "3"
                    dialogLayout.tilNomineePanProof.visibility = View.GONE
                    dialogLayout.llAadhaar.visibility = View.GONE
                    dialogLayout.llDL.visibility = View.VISIBLE
                    dialogLayout.llPassport.visibility = View.GONE
                    dialogLayout.etNomineeDLProof.setText("")
                }
                3 -> {
                    identityType.element = "4"
                    dialogLayout.tilNomineePanProof.visibility = View.GONE
                    dialogLayout.llAadhaar.visibility = View.GONE
                    dialogLayout.llDL.visibility = View.GONE
                    dialogLayout.llPassport.visibility = View.VISIBLE
                    dialogLayout.etNomineePassportProof.setText("")
                }
            }
        }

        dialogLayout.acIdProof.setOnClickListener {
            dialogLayout.acIdProof.clearFocus()
            dialogLayout.acIdProof.showDropDown() // Show dropdown on field click
        }


        // Toggling the minor checkbox is handled by ClickAction with this fragment.
        dialogLayout.cbMinor.setOnClickListener(ClickAction(10, this))

        // Set up minor guardian relation
        val guardianRelations = ArrayList<String>()
        guardianRelations.add("Father")
        guardianRelations.add("Mother")
        guardianRelations.add("Court Appointed Legal Guardian")

        // Default guardian relation label, used unless the update branch below replaces it.
        var relation = "Father"
        val guardianRelationAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_view_dropdown, guardianRelations)
        dialogLayout.acGuardianRelation.setAdapter(guardianRelationAdapter)
        dialogLayout.acGuardianRelation.setOnItemClickListener { _, _, _, _ -> }
        dialogLayout.acGuardianRelation.setOnClickListener {
            dialogLayout.acGuardianRelation.clearFocus()
            dialogLayout.acGuardianRelation.showDropDown() // Show dropdown on field click
        }

        // If this is an update, populate fields with existing data
        if (action == "update") {
            // The update path requires nominee data at nomineePos, and name, relation, dob and
            // percent are written as stored.
            dialogLayout.etNomineeName.setText(nomineeData!!.optString("name"))
            dialogLayout.acNomineeRelation.setText(nomineeData.optString("relation"), false)
            nomineeDate.setText(nomineeData.optString("dob"))
            dialogLayout.etNomineePercent.setText(nomineeData.optString("percent"))
            // Optional fields are filled only when they hold real text, so a stored "" or "null"
            // leaves the field empty.
            nomineeData.optString("email").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineeEmail.setText(it) }
            nomineeData.optString("mobile").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineeMobile.setText(it) }
            nomineeData.optString("address1").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineeAddressLine1.setText(it) }
            nomineeData.optString("address2").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineeAddressLine2.setText(it) }
            nomineeData.optString("address3").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineeAddressLine3.setText(it) }
            nomineeData.optString("city").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineeCity.setText(it) }
            nomineeData.optString("pincode").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineePincode.setText(it) }


            // The stored code picks the panel; a code outside "1" to "4" shows no panel and leaves
            // the identity dropdown blank.
            identityType.element = nomineeData.optString("identityType")
            when (identityType.element) {
                "1" -> {
                    dialogLayout.tilNomineePanProof.visibility = View.VISIBLE
                    nomineeData.optString("identityNo").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineePanProof.setText(it) }
                    // Passing false to setText keeps the AutoCompleteTextView from filtering and
                    // opening its dropdown while the value is restored.
                    dialogLayout.acIdProof.setText(identityTypes[0], false)
                }
                "2" -> {
                    dialogLayout.llAadhaar.visibility = View.VISIBLE
                    nomineeData.optString("identityNo").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineeAadhaarProof.setText(it) }
                    dialogLayout.acIdProof.setText(identityTypes[1], false)
                }
                "3" -> {
                    dialogLayout.llDL.visibility = View.VISIBLE
                    nomineeData.optString("identityNo").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineeDLProof.setText(it) }
                    dialogLayout.acIdProof.setText(identityTypes[2], false)
                }
                "4" -> {
                    dialogLayout.llPassport.visibility = View.VISIBLE
                    nomineeData.optString("identityNo").takeIf { it.isNotEmpty() && it != "null" }?.let { dialogLayout.etNomineePassportProof.setText(it) }
                    dialogLayout.acIdProof.setText(identityTypes[3], false)
                }
            }

            // Only type "Y" restores the guardian fields and opens the minor section.
            val isMinor = nomineeData.optString("type") == "Y"
            if (isMinor) {
                dialogLayout.cbMinor.isChecked = true
                dialogLayout.llMinor.visibility = View.VISIBLE
                dialogLayout.etNomineeMinorGuardain.setText(nomineeData.optString("guardianName"))
                dialogLayout.etGuardianPan.setText(nomineeData.optString("guardianPan"))

                // "F" maps to Father and "M" to Mother; any other code, an empty one included,
                // shows Court Appointed Legal Guardian.
                guardianRelation = nomineeData.optString("guardianRelation")
                when (guardianRelation) {
                    "F" -> relation = "Father"
                    "M" -> relation = "Mother"
                    else -> relation = "Court Appointed Legal Guardian"
                }
                dialogLayout.acGuardianRelation.setText(relation, false)
            } else {
                dialogLayout.cbMinor.isChecked = false
                dialogLayout.llMinor.visibility = View.GONE
            }
        }

        // Set up button listeners
        dialogLayout.btnSave.setOnClickListener(
            SaveNomineeClick(this, action, nomineeData, identityType, dialog, 3)
        )

        // Save goes to SaveNomineeClick with the action, nominee JSON, the shared identity type
        // box and this dialog, while Cancel only dismisses the dialog.
        dialogLayout.btnCancel.setOnClickListener(
            DialogDismissListener(dialog, 1)
        )

        // Back presses and outside taps no longer close the form, so it closes only through its
        // buttons.
        dialog.setCancelable(false)

        // Shown only after every listener and field has been set, so no watcher misses the initial
        // values.
        dialog.show()
    }


    /**
     * Renders the fragment's nominee list, drawing an empty JSONObject as an "add nominee" row and
     * any other object as a details row. The list is expected to be non-null, since getItemCount
     * and setNominees dereference it with !!.
     */
    class NomineeAdapter(val fragment: NomineeFragment, val nominees: ArrayList<JSONObject>?, private val listener: OnNomineeActionListener?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Given to AddNomineeClick for taps on a placeholder row; onViewCreated supplies a
         * NomineeActionHandler.
         */
        interface OnNomineeActionListener {
            fun onNomineeClick(position: Int)
        }

        /**
         * Each view is looked up once per holder; the item layout must contain all these ids or
         * construction throws.
         */
        inner class NomineeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val addNomineeLayout: LinearLayout = itemView.findViewById(R.id.llAddNominee)!!
            val nomineeDetailsLayout: RelativeLayout = itemView.findViewById(R.id.rlNomineeDetails)!!
            val nameView: TextView = itemView.findViewById(R.id.tvName)!!
            val relationView: TextView = itemView.findViewById(R.id.tvRelation)!!
            val percentView: TextView = itemView.findViewById(R.id.tvPercentage)!!
            val addNomineeText: TextView = itemView.findViewById(R.id.tvAddNominee)!!
            val guardianView: TextView = itemView.findViewById(R.id.tvGaurdian)!!
            val dobView: TextView = itemView.findViewById(R.id.tvDob)!!
            val editButton: ImageView = itemView.findViewById(R.id.ivEdit)!!
            val deleteButton: ImageView = itemView.findViewById(R.id.ivDelete)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.onboarding_nominee_item, parent, false)
            return NomineeViewHolder(view)
        }

        /**
         * Fills one row and attaches its click handlers; the listener must be non-null or binding
         * throws.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val nomineeHolder = holder as NomineeViewHolder
            val listener = this.listener!!
            try {
                val nominee = nominees!![position]
                // An empty object means the slot has not been filled yet, so the add row is shown
                // with an ordinal label for the first three positions.
                if (nominee.length() == 0) {
                    nomineeHolder.addNomineeLayout.visibility = View.VISIBLE
                    nomineeHolder.nomineeDetailsLayout.visibility = View.GONE
                    when (position) {
                        0 -> nomineeHolder.addNomineeText.text = "add first nominee"
                        1 -> nomineeHolder.addNomineeText.text = "add second nominee"
                        2 -> nomineeHolder.addNomineeText.text = "add third nominee"
                    }
                } else {
                    nomineeHolder.addNomineeLayout.visibility = View.GONE
                    nomineeHolder.nomineeDetailsLayout.visibility = View.VISIBLE
                    nomineeHolder.nameView.text = nominee.optString("name")
                    nomineeHolder.relationView.text = nominee.optString("relation")
                    // The stored percent is shown with a "%" appended, for example "50" becomes
                    // "50%".
                    nomineeHolder.percentView.text = nominee.optString("percent") + "%"
                    // Minors show the guardian name and a "(Minor)" mark after the date of birth;
                    // other rows clear the guardian text, since recycled holders may still show an
                    // earlier value.
                    if (nominee.optString("type") == "Y") {
                        val guardianText = "Guardian: " + nominee.optString("guardianName")
                        nomineeHolder.dobView.text = "DOB: " + nominee.optString("dob") + "(Minor)"
                        nomineeHolder.guardianView.text = guardianText
                    } else {
                        nomineeHolder.dobView.text = "DOB: " + nominee.optString("dob")
                        nomineeHolder.guardianView.text = ""
                    }
                }
            } catch (e: Exception) {
            }
            // These handlers are attached even when binding above failed, and each captures the
            // position at bind time.
            nomineeHolder.editButton.setOnClickListener(EditNomineeClick(position, 0, this@NomineeAdapter))
            nomineeHolder.deleteButton.setOnClickListener(DeleteNomineeClick(position, 0, this@NomineeAdapter))
            nomineeHolder.addNomineeLayout.setOnClickListener(AddNomineeClick(position, 0, listener))
        }

        /**
         * Throws if the adapter was built with a null list.
         */
        override fun getItemCount(): Int = nominees!!.size

        /**
         * Replaces the contents of the adapter's own list in place; the argument must be a
         * different list, because clearing first would also empty it.
         */
        fun setNominees(nominees: List<JSONObject>) {
            this.nominees!!.clear()
            this.nominees!!.addAll(nominees)
            notifyDataSetChanged()
        }
    }

    /**
     * Installs the country choices in the open dialog and the CountryDropdownClick tap handler;
     * requireContext throws if the fragment is detached.
     */
    fun setupCountrySpinner(countries: ArrayList<String>) {
        val countryAdapter = ArrayAdapter(requireContext(), R.layout.spinner_view_dropdown, countries)
        nomineeDialogBinding.acNomineeCountry.setAdapter(countryAdapter)
        nomineeDialogBinding.acNomineeCountry.setOnClickListener(CountryDropdownClick(this,1))
    }

    /**
     * Installs the state choices in the open dialog and the NomineeStateClickListener tap handler;
     * requireContext throws if the fragment is detached.
     */
    fun setupStateSpinner(states: ArrayList<String>) {
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_view_dropdown, states)
        nomineeDialogBinding.acNomineeState.setAdapter(adapter)
        nomineeDialogBinding.acNomineeState.setOnClickListener(NomineeStateClickListener(9, this))
    }

    /**
     * Shows a plain message with a single OK button handled by OkClickListener.
     */
    fun showMessageDialog(message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton("OK", OkClickListener(2))
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * Inflates the layout through data binding and stores the binding that onViewCreated and the
     * other methods use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_step3_nominee_client_broker_nse, container, false)
        return binding.root
    }

    /**
     * Runs before onCreateView and onViewCreated, so the fields set here are already in place when
     * the view code reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Under any other host, nseActivity, session and listener stay null. The activity must also
        // implement StepListener, or the cast throws.
        if (context is BrokerNseOnBoardingActivity) {

            nseActivity = context
            session = SessionManager.getInstance(nseActivity)
            listener = nseActivity as StepListener
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
