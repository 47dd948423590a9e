/*
 * Binds the client-search layout. mapBindings walks the root into seven slots: slot 0 is the root
 * CoordinatorLayout and slots 1 to 6 are the views listed in sViewsWithIds. Only slots 0 and 1
 * reach fields in the InputRowBinding base; the rest are cast and then dropped. The binding
 * declares no variables and observes no fields, so its refresh cycle only sets and clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.wealthappdistributors.wealthapp.R;

public final class ClientSearchBinding extends InputRowBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent from this map, because mapBindings places the tagged root there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_bar, 1);
        sViewsWithIds.put(R.id.tv_search_client, 2);
        sViewsWithIds.put(R.id.btn_close_search_client, 3);
        sViewsWithIds.put(R.id.et_search_client, 4);
        sViewsWithIds.put(R.id.cv_search_client, 5);
        sViewsWithIds.put(R.id.rv_client_name, 6);
    }

    // variables
    public long mDirtyFlags = -1;


    public ClientSearchBinding(View root, DataBindingComponent bindingComponent){
        // There are no included layouts, so null is passed for the includes table.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ClientSearchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings){
        // bindings[0] is the root CoordinatorLayout. Its tag is cleared below through the base's
        // content field, which holds it.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (LinearLayout) bindings[1]);

        // type-checks the mapped views that are not kept in fields
        final AppCompatImageButton btnCloseSearchClient = (AppCompatImageButton) bindings[3];
        final MaterialCardView cvSearchClient = (MaterialCardView) bindings[5];
        final TextInputEditText etSearchClient = (TextInputEditText) bindings[4];
        final RecyclerView rvClientName = (RecyclerView) bindings[6];
        final TextView tvSearchClient = (TextView) bindings[2];
        ((CoordinatorLayout) this.content).setTag(null);
        // Registers this instance on the root so the library can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single flag bit marks the binding dirty until executeBindings clears it.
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
        // Clearing the flag is the whole pass; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is accepted, so this call never
        // changes any state.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }
}
