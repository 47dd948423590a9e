/*
 * Holds the one view of client_home_portfolio5 that the code reads, looked up once by id under the
 * given root; the field is null if the id is absent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of client_home_portfolio5: the note that folios are under process.
 */
public final class ClientHomePortfolio5Binding extends ViewsByIdBinding {

    public final View llFoliosUnderProcess;

    public ClientHomePortfolio5Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.llFoliosUnderProcess = root.findViewById(R.id.llFoliosUnderProcess);
    }
}
