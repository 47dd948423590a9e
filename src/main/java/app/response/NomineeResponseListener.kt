package app.response

import android.view.View
import app.broker.nominee.NomineeFragment
import com.android.volley.Response
import org.json.JSONObject

/**
 * The countries list of the nominee form: kind 5 hides the form's spinner and fills the country
 * field's suggestions (on an update, with the nominee's country shown); a failure is told.
 */
class NomineeResponseListener(val fragment: NomineeFragment, val type: String, val nominee: JSONObject?, val kind: Int) :
    Response.Listener<String> {
    override fun onResponse(response: String) {
        when (kind) {
            else -> {
                fragment.nomineeDialogBinding.progress.visibility = View.GONE
                fragment.nomineeDialogBinding.acNomineeCountry.isEnabled = true
                val countries = namesOf(fragment, response) ?: return
                fragment.setupCountrySpinner(countries)
                if (type == "update") fragment.nomineeDialogBinding.acNomineeCountry.setText(nominee?.optString("country"), false)
            }
        }
    }
}

/** The names of a list answer ({"status": 0, "result": [{"name"}...]}), or null with its message told. */
fun namesOf(fragment: NomineeFragment, response: String): ArrayList<String>? {
    val answer = JSONObject(response)
    if (answer.optInt("status") != 0) {
        fragment.showMessageDialog(answer.optString("message"))
        return null
    }
    val list = answer.getJSONArray("result")
    return ArrayList((0 until list.length()).map { list.getJSONObject(it).getString("name") })
}
