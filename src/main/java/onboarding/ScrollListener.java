package onboarding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

/** At the list's last row it asks for the next page while the server has more. */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final BrokerBse_ProfileBrokerActivity activity;
    public final LinearLayoutManager layoutManager;

    public ScrollListener(BrokerBse_ProfileBrokerActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (activity.hasMore && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            // no second request for the same page while this one runs
            activity.hasMore = false;
            activity.loadProfiles(activity.currentPage + 1, activity.searchText, false);
        }
    }
}
