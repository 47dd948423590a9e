package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of client_home_portfolio5: the note that folios are under process.
 */
public final class ClientHomePortfolio5Binding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFoliosUnderProcess, 1);
    }

    public final View llFoliosUnderProcess;

    public ClientHomePortfolio5Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ClientHomePortfolio5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llFoliosUnderProcess = (View) bindings[1];
        root.setTag(R.id.dataBinding, this);
    }
}
