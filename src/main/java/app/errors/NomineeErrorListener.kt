package app.errors

import android.view.View
import app.broker.nominee.NomineeFragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.wealthappdistributors.wealthapp.R

/**
 * A nominee list that failed: kind 17 (countries) hides the form's spinner, kind 13 (states) its
 * fetch spinner; the failure is told.
 */
class NomineeErrorListener(val kind: Int, val fragment: NomineeFragment) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        when (kind) {
            17 -> fragment.nomineeDialogBinding.progress.visibility = View.GONE
            else -> fragment.nomineeDialogBinding.progressFetch.visibility = View.GONE
        }
        fragment.showMessageDialog(fragment.getString(R.string.txt_something_went_wrong))
    }
}
