package app.broker.nominee

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.response.namesOf
import app.session.PanTextWatcher
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.wealthappdistributors.wealthapp.R
import common.ResourceLookup
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat

/**
 * The states list of the nominee form: kind 0 hides the form's fetch spinner and fills the state
 * field's suggestions (on an update, with the nominee's state shown); a failure is told.
 */
class NomineeSuccessListener(val fragment: NomineeFragment, val type: String, val nominee: JSONObject?, val kind: Int) :
    Response.Listener<String> {
    override fun onResponse(response: String) {
        when (kind) {
            else -> {
                fragment.nomineeDialogBinding.progressFetch.visibility = View.GONE
                val states = namesOf(fragment, response) ?: return
                fragment.setupStateSpinner(states)
                if (type == "update") fragment.nomineeDialogBinding.acNomineeState.setText(nominee?.optString("state"), false)
            }
        }
    }
}

/** GET of the nominee lists with the session's headers; the cookies it sets are kept. */
class NomineeListRequest(url: String, val fragment: NomineeFragment, listener: Response.Listener<String>, errorListener: Response.ErrorListener) :
    StringRequest(Request.Method.GET, url, listener, errorListener) {
    override fun getHeaders(): Map<String, String> = ResourceLookup.buildHeaders(fragment.session!!)

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        ResourceLookup.saveCookies(fragment.session!!, response, fragment.requireActivity())
        return super.parseNetworkResponse(response)
    }
}

/** An add row's tap opens the nominee form to add that nominee. */
class NomineeActionHandler(val fragment: NomineeFragment) : NomineeFragment.NomineeAdapter.OnNomineeActionListener {
    override fun onNomineeClick(position: Int) = fragment.showNomineeDialog(position, "add")
}

/** Kind 0: a filled row's edit opens the form with that nominee. */
class EditNomineeClick(val position: Int, val kind: Int, val adapter: NomineeFragment.NomineeAdapter) : View.OnClickListener {
    override fun onClick(v: View) = adapter.fragment.showNomineeDialog(position, "update")
}

/** Kind 0: a filled row's delete takes the nominee out, leaving the slot to add one again. */
class DeleteNomineeClick(val position: Int, val kind: Int, val adapter: NomineeFragment.NomineeAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.nominees!![position] = JSONObject()
        adapter.notifyDataSetChanged()
    }
}

/** Kind 0: an add row's tap goes to the adapter's listener. */
class AddNomineeClick(val position: Int, val kind: Int, val listener: NomineeFragment.NomineeAdapter.OnNomineeActionListener) : View.OnClickListener {
    override fun onClick(v: View) = listener.onNomineeClick(position)
}

/** Kind 1: the country field's tap shows its suggestions. */
class CountryDropdownClick(val fragment: NomineeFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = fragment.nomineeDialogBinding.acNomineeCountry.showDropDown()
}

/**
 * Kind 1: Next. With "nominee" ticked every slot must be filled and the shares must make 100 %;
 * the nominees go to the host's next step (step 4) in the bundle's "nominees", their dates of
 * birth turned from sdf (dd-MM-yyyy) into sdfSql (yyyy-MM-dd).
 */
class NextClick(val fragment: NomineeFragment, val sdf: SimpleDateFormat, val sdfSql: SimpleDateFormat, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val nominees = JSONArray()
        if (fragment.binding.cbNominee.isChecked) {
            val list = fragment.nomineeAdapter.nominees!!
            if (list.isEmpty() || list.any { it.length() == 0 }) {
                fragment.showMessageDialog(fragment.getString(R.string.txt_fill_nominees))
                return
            }
            if (list.sumOf { it.optInt("percent") } != 100) {
                fragment.showMessageDialog(fragment.getString(R.string.txt_nominee_percent_total))
                return
            }
            for (nominee in list) {
                nominees.put(JSONObject(nominee.toString()).put("dob", sdfSql.format(sdf.parse(nominee.optString("dob"))!!)))
            }
        }
        val bundle = Bundle()
        bundle.putBoolean("nominee", fragment.binding.cbNominee.isChecked)
        bundle.putString("nominees", nominees.toString())
        fragment.listener!!.showStep(4, bundle)
    }
}

/** Clears the error of the form field it watches once the field is typed in. */
open class FieldErrorWatcher(private val field: () -> EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        field().error = null
    }
}

class NameWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeName })
class RelationWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.acNomineeRelation })
class DobWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeDob })
class PercentWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineePercent })
class EmailWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeEmail })
class MobileWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeMobile })
class Address1Watcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeAddressLine1 })
class CityWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeCity })
class PincodeWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineePincode })
class StateWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.acNomineeState })
class CountryWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.acNomineeCountry })
class IdProofWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.acIdProof })
class AadhaarWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeAadhaarProof })
class DlWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeDLProof })
class PassportWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineePassportProof })
class GuardianWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.etNomineeMinorGuardain })
class GuardianRelationWatcher(f: NomineeFragment) : FieldErrorWatcher({ f.nomineeDialogBinding.acGuardianRelation })

/** The nominee's PAN (identity type PAN): its error. */
object NomineePanRule : PanTextWatcher.Rule {
    override val message = R.string.error_nominee_pan
}

/** A minor nominee's guardian's PAN: its error. */
object GuardianPanRule : PanTextWatcher.Rule {
    override val message = R.string.error_guardian_pan
}
