package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Base of the hand-written bindings that only find their layout's views by id: no variables, no
 * observed fields, nothing to execute.
 */
public abstract class ViewsByIdBinding extends PlainBinding {

    protected ViewsByIdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(R.id.dataBinding, this);
    }
}
