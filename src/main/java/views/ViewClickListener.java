/*
 * The switch has only a default branch, so every kind casts target to
 * BrokerBse_ProfileBrokerActivity. It then shows that activity's search view and binds a query
 * listener to it. A submitted query is stored on the activity and passed to loadProfiles; typing
 * alone starts no load.
 */
package views;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

/**
 * Dispatches on kind: 2 expects a BrokerBse_ProfileBrokerActivity and opens its search: the text
 * submitted reads the list again from page 1 filtered by it.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                BrokerBse_ProfileBrokerActivity activity = (BrokerBse_ProfileBrokerActivity) target;
                SearchView search = activity.findViewById(R.id.etSearchView);
                search.setVisibility(View.VISIBLE);
                // SearchView keeps one query listener, so each click replaces the earlier listener
                // instead of adding another.
                search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // searchText is set before the load, so the activity's field matches the
                        // query being loaded.
                        activity.searchText = query;
                        activity.loadProfiles(1, query, true);
                        // Returning true marks the submit as handled, so SearchView skips its
                        // default action for it.
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Returning false leaves each keystroke to SearchView's default handling;
                        // nothing is reloaded while typing.
                        return false;
                    }
                });
            }
        }
    }
}
