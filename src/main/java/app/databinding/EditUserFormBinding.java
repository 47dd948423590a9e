/*
 * Concrete binding for the edit-user form layout, a LinearLayout root with fourteen id-mapped
 * views. Construction runs in one order: mapBindings fills a 15-slot array, the private
 * constructor casts the needed slots into superclass arguments, clears the root's tag, registers
 * itself on the root and calls invalidateAll. Afterwards a single dirty flag records whether a
 * binding pass is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

public final class EditUserFormBinding extends AbstractEditUserFormBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 14 in declaration order; slot 0 is the root, so the array size is one more
        // than the highest slot.
        sViewsWithIds.put(R.id.rlMain, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.etNameLabel, 4);
        sViewsWithIds.put(R.id.atName, 5);
        sViewsWithIds.put(R.id.userLabel, 6);
        sViewsWithIds.put(R.id.spUser, 7);
        sViewsWithIds.put(R.id.atPan, 8);
        sViewsWithIds.put(R.id.atMobile, 9);
        sViewsWithIds.put(R.id.atEmail, 10);
        sViewsWithIds.put(R.id.radioGroup, 11);
        sViewsWithIds.put(R.id.radioNew, 12);
        sViewsWithIds.put(R.id.radioModify, 13);
        sViewsWithIds.put(R.id.btProceed, 14);
    }

    public EditUserFormBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private EditUserFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is
        // bindings[10], the view with id atEmail, and the second bindings[9], atMobile. Moving an
        // id to another slot means updating the matching index here.
        super(bindingComponent, root, (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks it up later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, since there are no child bindings to ask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Nonzero while bindings still have to be executed.
    public long mDirtyFlags = -1L;
}
