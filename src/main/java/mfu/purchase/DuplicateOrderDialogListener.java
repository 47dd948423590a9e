package mfu.purchase;

import android.widget.Button;

import com.wealthappdistributors.wealthapp.R;

import dialog.LockDialogBuilder;

/**
 * Dispatches on kind: 8 expects an AdditionalPurchaseFragment; its duplicate-order question's
 * confirm button places the order again, marked as a known duplicate.
 */
public final class DuplicateOrderDialogListener implements LockDialogBuilder.OnDialogButtonClickListener {

    public final Object target;
    public final int kind;

    public DuplicateOrderDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDialogButtonClick(Button button) {
        switch (kind) {
            default: {
                if (button.getId() == R.id.btDone) {
                    ((AdditionalPurchaseFragment) target).submitPurchase(true);
                }
            }
        }
    }
}
