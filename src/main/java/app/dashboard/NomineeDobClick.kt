package app.dashboard

import android.app.DatePickerDialog
import android.view.View
import app.broker.nominee.NomineeFragment
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/** The date-of-birth field's tap: a date picker whose date goes into the field as dd-MM-yyyy. */
class NomineeDobClick(val fragment: NomineeFragment, val action: String, val nominee: JSONObject?) : View.OnClickListener {
    override fun onClick(v: View) {
        val today = Calendar.getInstance()
        DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
            fragment.nomineeDate.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }
}
