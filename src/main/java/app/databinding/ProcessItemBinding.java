/*
 * Binds a process list item held in a CardView. mapBindings fills seven slots: the card in slot 0
 * and six views found by id in slots 1 to 6, all of which go to ImageTextsBinding fields. The
 * binding takes no variables and reacts to no field changes, so invalidateAll and executeBindings
 * only set and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

public final class ProcessItemBinding extends ImageTextsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProcessFrom, 1);
        sViewsWithIds.put(R.id.tvStatus, 2);
        sViewsWithIds.put(R.id.tvClientName, 3);
        sViewsWithIds.put(R.id.tvInitiatedBy, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.ivMeatBall, 6);
    }

    // variables
    public long mDirtyFlags = -1;


    public ProcessItemBinding (View root, DataBindingComponent bindingComponent){
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProcessItemBinding (View root, DataBindingComponent bindingComponent, Object[] bindings){
        // Arguments follow the base's order, not slot order: ivMeatBall (6), tvClientName (3),
        // tvDate (5), tvInitiatedBy (4), tvProcessFrom (1), tvStatus (2). The five TextViews share
        // a type, so a swap would still compile.
        super(bindingComponent, root, (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);

        final CardView cardView = (CardView) bindings[0];
        // Clears the card's marker tag before the root is registered.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so changes never request a rebind.
        return false;
    }
}
