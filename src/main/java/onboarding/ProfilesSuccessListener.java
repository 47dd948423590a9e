package onboarding;

import android.view.View;

import com.android.volley.Response;

import kotlin.jvm.internal.Ref;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

import org.json.JSONObject;

/**
 * Dispatches on kind: 0 hands a page of pending profiles to the activity, stops and hides both
 * loaders, and tells the scroll listener whether more pages remain.
 */
public final class ProfilesSuccessListener implements Response.Listener<JSONObject> {

    public final BrokerBse_ProfileBrokerActivity activity;
    public final Ref.ObjectRef<String> ref;
    public final boolean isInitialLoad;
    public final int kind;

    public ProfilesSuccessListener(BrokerBse_ProfileBrokerActivity activity, Ref.ObjectRef<String> ref, boolean isInitialLoad, int kind) {
        this.activity = activity;
        this.ref = ref;
        this.isInitialLoad = isInitialLoad;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            default: {
                hideLoaders(activity);
                activity.totalCount = response.optInt("totalCount");
                activity.handleProfileResponse(response, isInitialLoad);
                activity.hasMore = activity.investProfileAdapter.items.size() < activity.totalCount;
            }
        }
    }

    /** Stops and hides the first page's shimmer and the load-more loader. */
    public static void hideLoaders(BrokerBse_ProfileBrokerActivity activity) {
        activity.binding.shimmerLayout.stopShimmer();
        activity.binding.shimmerLayout.setVisibility(View.GONE);
        activity.binding.loadMoreLayout.loadMoreShimmer.hide();
        activity.binding.loadMoreLayout.loadMoreContainer.setVisibility(View.GONE);
    }
}
