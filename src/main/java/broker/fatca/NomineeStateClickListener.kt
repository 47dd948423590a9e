package broker.fatca

import android.view.View
import app.broker.nominee.NomineeFragment

/** Kind 9: the nominee form's state field's tap shows its suggestions. */
class NomineeStateClickListener(val kind: Int, val fragment: NomineeFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.nomineeDialogBinding.acNomineeState.showDropDown()
}
