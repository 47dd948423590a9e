/*
 * Binds a layout whose only mapped view is the root ScrollView. mapBindings gets one slot and
 * neither an includes table nor an id map. The constructor clears the root's marker tag, registers
 * the binding on it and schedules a first pass that only resets mDirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

public final class ScrollViewBinding extends ScrollViewBaseBinding {

    // variables
    public long mDirtyFlags = -1;


    public ScrollViewBinding(View root,  DataBindingComponent bindingComponent){
        // With both tables null, slot 0 can only be filled by the tagged root.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ScrollViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings){
        super(root,bindingComponent);
        // Throws ClassCastException if the layout root is not a ScrollView.
        final ScrollView svHost = (ScrollView) bindings[0];
        svHost.setTag(null);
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
}
