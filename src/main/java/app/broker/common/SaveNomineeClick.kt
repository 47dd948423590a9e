/*
 * Runs when the nominee form is saved. It reads the fields through the fragment's
 * nomineeDialogBinding, checks them in a fixed order and stops at the first failure. On success it
 * builds one JSON object. That object replaces the list entry that is the very object nomineeData
 * refers to, or is added at the end of the list. The adapter then redraws and the dialog closes.
 * identityType is a shared Ref, so the proof type chosen on the form is read when Save is tapped.
 */
package app.broker.common

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import app.broker.nominee.GuardianPanRule
import app.broker.nominee.NomineeFragment
import app.broker.nominee.NomineePanRule
import app.session.PanTextWatcher
import com.wealthappdistributors.wealthapp.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Kind 3: the nominee form's Save. Name, relation, date of birth and a share of 1 to 100 are
 * needed, a PAN as identity must be a PAN, and a minor needs the guardian's name, PAN and
 * relation; the first fault shows on its field. The nominee takes its slot in the list (the keys
 * that parseNominees gives) and the form closes.
 */
class SaveNomineeClick(
    val fragment: NomineeFragment, val action: String, val nomineeData: JSONObject?,
    val identityType: Ref.ObjectRef<String>, val dialog: AlertDialog, val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val form = fragment.nomineeDialogBinding
        val required = getString(R.string.txt_required)
        // Returns on the first empty field, so only one error shows at a time. Text made only of
        // spaces counts as empty.
        for (field in listOf<EditText>(form.etNomineeName, form.acNomineeRelation, form.etNomineeDob, form.etNomineePercent)) {
            if (field.text.toString().trim().isEmpty()) {
                field.error = required
                return
            }
        }
        // Text that is not a number gives null and fails, and so do 0 and 101. "50" passes.
        if (form.etNomineePercent.text.toString().toIntOrNull() !in 1..100) {
            form.etNomineePercent.error = getString(R.string.txt_nominee_percent)
            return
        }
        // Picks the field that holds the identity number. Any type other than "1" to "4" leaves it
        // null, and the saved identityNo is then empty.
        val identityField = when (identityType.element) {
            "1" -> form.etNomineePanProof
            "2" -> form.etNomineeAadhaarProof
            "3" -> form.etNomineeDLProof
            "4" -> form.etNomineePassportProof
            else -> null
        }
        // Only a PAN has its format checked. Aadhaar, licence and passport numbers are saved as
        // typed.
        if (identityType.element == "1" && !PanTextWatcher.isPan(form.etNomineePanProof.text.toString())) {
            form.tilNomineePanProof.error = getString(NomineePanRule.message)
            return
        }
        // Guardian checks run only for a minor. For an adult, the saved guardian name and PAN are
        // empty whatever the fields hold.
        val minor = form.cbMinor.isChecked
        if (minor) {
            if (form.etNomineeMinorGuardain.text.toString().trim().isEmpty()) {
                form.etNomineeMinorGuardain.error = required
                return
            }
            if (!PanTextWatcher.isPan(form.etGuardianPan.text.toString())) {
                form.tilGuardianPan.error = getString(GuardianPanRule.message)
                return
            }
            if (form.acGuardianRelation.text.toString().isEmpty()) {
                form.acGuardianRelation.error = required
                return
            }
        }
        val item = JSONObject()
            .put("name", form.etNomineeName.text.toString().trim())
            .put("relation", form.acNomineeRelation.text.toString())
            .put("percent", form.etNomineePercent.text.toString())
            .put("dob", form.etNomineeDob.text.toString())
            .put("email", form.etNomineeEmail.text.toString())
            .put("mobile", form.etNomineeMobile.text.toString())
            .put("address1", form.etNomineeAddressLine1.text.toString())
            .put("address2", form.etNomineeAddressLine2.text.toString())
            .put("address3", form.etNomineeAddressLine3.text.toString())
            .put("city", form.etNomineeCity.text.toString())
            .put("pincode", form.etNomineePincode.text.toString())
            .put("state", form.acNomineeState.text.toString())
            .put("country", form.acNomineeCountry.text.toString())
            .put("identityType", identityType.element)
            .put("identityNo", identityField?.text?.toString().orEmpty())
            .put("type", if (minor) "Y" else "N")
            .put("guardianName", if (minor) form.etNomineeMinorGuardain.text.toString().trim() else "")
            .put("guardianPan", if (minor) form.etGuardianPan.text.toString() else "")
        // Only a minor's object gets the guardianRelation key; an adult's object lacks it
        // entirely.
        if (minor) {
            // the codes that the prefill reads back: F, M, and any other for a legal guardian
            item.put("guardianRelation", when (form.acGuardianRelation.text.toString()) { "Father" -> "F"; "Mother" -> "M"; else -> "C" })
        }
        val nominees = fragment.nomineeAdapter.nominees!!
        // Compares by reference with ===, so a copy with equal content does not match. When
        // nothing matches, the result is -1 and the item goes to the end of the list.
        val slot = nominees.indexOfFirst { it === nomineeData }
        if (slot >= 0) nominees[slot] = item else nominees.add(item)
        fragment.nomineeAdapter.notifyDataSetChanged()
        dialog.dismiss()
    }

    private fun getString(id: Int) = fragment.getString(id)
}
