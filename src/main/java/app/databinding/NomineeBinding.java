/*
 * Binds a nominee step layout by casting mapped views into the superclass fields: a switch, a
 * choice container, a radio group, a list, and previous and next buttons. Dirty tracking is a
 * single flag field. invalidateAll sets it and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomButton;

public final class NomineeBinding extends FragStep3NomineeClientBrokerNseBinding {
    public static final SparseIntArray sNomineeViewIds;

    public long dirtyFlags = -1;

    static {
        // ids and sNomineeViewIds are one table; ten ids fill slots 1 through 10, leaving slot 0
        // for the root.
        SparseIntArray ids = new SparseIntArray();
        sNomineeViewIds = ids;
        ids.put(R.id.switch_btn_nominees, 1);
        sNomineeViewIds.put(R.id.llNomineeChoise, 2);
        sNomineeViewIds.put(R.id.rdo_group_nominees, 3);
        sNomineeViewIds.put(R.id.radio1, 4);
        sNomineeViewIds.put(R.id.radio2, 5);
        sNomineeViewIds.put(R.id.radio3, 6);
        sNomineeViewIds.put(R.id.rvNomineeList, 7);
        sNomineeViewIds.put(R.id.ll_btn_ccontainer, 8);
        sNomineeViewIds.put(R.id.btn_prev_nominee, 9);
        sNomineeViewIds.put(R.id.btn_next_nominee, 10);
    }

    public NomineeBinding(View root, DataBindingComponent bindingComponent) {
        // Eleven slots: the highest mapped index, 10, plus one.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, null, sNomineeViewIds));
    }

    private NomineeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order differs from slot order: the next button in slot 10 comes first, then the
        // previous button in slot 9. Keep this pairing when editing the slot table.
        super(bindingComponent, root, (CustomButton)bindings[10], (CustomButton)bindings[9], (LinearLayout)bindings[2], (RadioGroup)bindings[3], (RecyclerView)bindings[7], (SwitchCompat)bindings[1]);
        ((LinearLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
