package broker.fatca

import android.app.Dialog
import android.view.View

/** Kind 1: a dialog's Cancel closes it. */
class DialogDismissListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
