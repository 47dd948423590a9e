/*
 * Handles a review-list response for BrokerReviewFragment. For a broker activity it first updates
 * the app-open count in shared preferences, based on the last review-prompt date; otherwise it
 * asks the client activity to check for a review. It then parses the body and passes the reviews
 * to the adapter, replacing the loader with either the content view or the empty view.
 */
package app.support;

import android.view.View;

import com.android.volley.Response;

import helper.ClientJsonHelper;

import lorvabex.broker.activity.BrokerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReviewLoadCallback implements Response.Listener<String> {

    public final BrokerReviewFragment fragment;
    public final int pageIndex;

    public ReviewLoadCallback(BrokerReviewFragment fragment) {
        this.fragment = fragment;
        // pageIndex is always 1, so the append-to-existing-items branch below never runs and each
        // response replaces the list.
        this.pageIndex = 1;
    }

    @Override
    public final void onResponse(String response) {
        final BrokerReviewFragment f = fragment;
        if (f.brokerActivity != null) {
            final BrokerActivity brokerActivity = fragment.brokerActivity;
            brokerActivity.prefsManager.preferences.getInt("countOfScreen", 0);
            int countOfOpen = brokerActivity.prefsManager.preferences.getInt("countOfAppOpen", 0);
            boolean isThumbUp = brokerActivity.prefsManager.preferences.getBoolean("IsThumbUp", false);
            // Preferences are left untouched once the user has given a thumbs-up.
            if (!isThumbUp) {
                if (brokerActivity.prefsManager.preferences.getBoolean("hasFirstTimeReviewShown", false)) {
                    String dateString = brokerActivity.prefsManager.preferences.getString("shownDateOfReview", "");
                    // an empty or unparsable date (the first run) counts as today
                    Date oldDate = new Date();
                    try { oldDate = new SimpleDateFormat("dd-MM-yyyy").parse(dateString); } catch (Exception e) {}
                    // Whole days since the stored date, found by integer division of the
                    // millisecond gap by 86,400,000; for example, a gap of 9.5 days gives 9.
                    long different = (new Date().getTime() - oldDate.getTime()) / 86400000L;
                    // Example: a stored date nine days back with countOfOpen at 11 passes both
                    // tests, so the count becomes 12. The check below still compares the old
                    // string, so the count rises again to 13.
                    if (different >= 8L && countOfOpen > 10) {
                        countOfOpen++;
                        brokerActivity.prefsManager.setReviewShownDate(ClientJsonHelper.getTodayDate());
                    }
                    Date date = new Date();
                    String today = "";
                    try { today = new SimpleDateFormat("dd-MM-yyyy").format(date); } catch (Exception e) {}
                    // compare the stored "dd-MM-yyyy" string with today's date in the same format
                    String shownDateOfAppReview = dateString;
                    // Any stored date string that differs from today's, ignoring case, adds one to
                    // the count and records today.
                    if (!shownDateOfAppReview.equalsIgnoreCase(today)) {
                        countOfOpen++;
                        brokerActivity.prefsManager.setReviewShownDate(ClientJsonHelper.getTodayDate());
                    }
                }
                // The count is written back whether or not the review-shown branch ran, as long as
                // there is no thumbs-up.
                brokerActivity.prefsManager.setAppOpenCount(countOfOpen);
            }
        } else {
            // This branch dereferences clientActivity, so the fragment must hold one whenever
            // brokerActivity is null.
            f.clientActivity.checkReview("");
        }
        ArrayList<JSONObject> reviews = new ArrayList<>();
        if (pageIndex > 1) {
            reviews.addAll(fragment.adapter.items);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status 0 adds items; any other status leaves the list empty, so the empty view
            // is shown.
            if (jsonObject.optInt("status") == 0) {
                JSONArray array = jsonObject.optJSONObject("result").optJSONArray("data");
                for (int i = 0; i < array.length(); i++) reviews.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            fragment.loadingView.stopShimmer();
            fragment.loadingView.setVisibility(View.GONE);
            fragment.contentView.setVisibility(View.VISIBLE);
            if (reviews.size() > 0) {
                fragment.adapter.updateItems(reviews);
                fragment.emptyView.setVisibility(View.GONE);
            } else {
                fragment.adapter.updateItems(new ArrayList<JSONObject>());
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
            return;
        } catch (Throwable th) {
            fragment.loadingView.stopShimmer();
            fragment.loadingView.setVisibility(View.GONE);
            fragment.contentView.setVisibility(View.VISIBLE);
            if (reviews.size() > 0) {
                fragment.adapter.updateItems(reviews);
                fragment.emptyView.setVisibility(View.GONE);
            } else {
                fragment.adapter.updateItems(new ArrayList<JSONObject>());
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
            throw th;
        }
        fragment.loadingView.stopShimmer();
        fragment.loadingView.setVisibility(View.GONE);
        fragment.contentView.setVisibility(View.VISIBLE);
        if (reviews.size() > 0) {
            fragment.adapter.updateItems(reviews);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.adapter.updateItems(new ArrayList<JSONObject>());
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
