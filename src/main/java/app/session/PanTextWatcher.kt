package app.session

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import common.Validators

/**
 * Checks a PAN field as it is typed: five letters, four digits, a letter. A character out of
 * that shape (or more than ten) shows the rule's error on the field's layout.
 */
class PanTextWatcher(val activity: Activity, val field: EditText, val layout: TextInputLayout, val rule: Rule) : TextWatcher {

    /** What the field is: the error it shows. */
    interface Rule {
        val message: Int
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        layout.error = if (isPanSoFar(text)) null else activity.getString(rule.message)
    }

    companion object {
        fun isPan(text: String) = Validators.panPattern().matcher(text).matches()

        fun isPanSoFar(text: String) = text.length <= 10 &&
            text.withIndex().all { (i, c) -> if (i < 5 || i == 9) c in 'A'..'Z' else c in '0'..'9' }
    }
}
