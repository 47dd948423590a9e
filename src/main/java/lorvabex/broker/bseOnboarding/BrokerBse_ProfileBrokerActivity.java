/*
 * Lists pending BSE investment profiles page by page and lets the user submit one of them for BSE
 * creation. onCreate sets up the recycler, its adapter, a scroll listener and the permission-gated
 * create buttons, then calls loadProfiles for page 1. loadProfiles sends a Volley request whose
 * success listener is given this activity and the isInitialLoad flag. handleProfileResponse takes
 * the same flag to decide whether the adapter rows are replaced or extended. The profiles list is
 * a buffer for one response, while the adapter's items hold every row that is shown.
 */
package lorvabex.broker.bseOnboarding;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import apilog.ApiExecutor;
import apilog.ApiLogEntry;

import base.BaseActivity;

import callbacks.ProfilesErrorListener;

import com.wealthappdistributors.wealthapp.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import common.ResourceLookup;
import common.SessionManager;

import core.AccessType;
import core.ApiConstants;

import app.databinding.AbstractInvestProfileBseBinding;

import dialogs.LoaderDialog;

import kotlin.jvm.internal.Ref;

import lorvabex.common.debugmode.db.ApiDataBase;

import java.util.ArrayList;

import broker.fatca.NavigationClickListener;
import onboarding.FetchProfilesRequest;
import onboarding.ProfilesRetryPolicy;
import onboarding.ProfilesSuccessListener;
import onboarding.ScrollListener;
import onboarding.SubmitRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import responses.SaveErrorListener;
import responses.ProfileCreationListener;
import task.ApiLogInsertTask;

public final class BrokerBse_ProfileBrokerActivity extends BaseActivity implements InvestProfileAdapter.OnProfileActionListener {

    public static final int DEFAULT_INDEX = 0;

    public AbstractInvestProfileBseBinding binding;
    public BrokerBse_ProfileBrokerActivity activity;
    public ApiDataBase apiDatabase;
    public SessionManager session;

    /**
     * Cleared at the start of each handleProfileResponse call, so it only ever holds the latest
     * page.
     */
    public ArrayList<JSONObject> profiles = new ArrayList<>();

    public InvestProfileAdapter investProfileAdapter;
    /**
     * Built at field initialization and shared by the recycler and the ScrollListener, so both see
     * the same scroll position.
     */
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    /**
     * Starts at 1 and is overwritten by every loadProfiles call with the page being requested.
     */
    public int currentPage = 1;
    public boolean hasMore;
    public int selectedIndex;
    public int savedIndex;
    public int totalCount;

    /**
     * An empty search text means no searchFor filter is sent.
     */
    public String searchText = "";
    /**
     * Compared with "newPayment" in handleProfileResponse to hide the add button on the "mp"
     * route.
     */
    public String paymentType = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is locked to portrait on every API level except Android O (26), which keeps
        // the default orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.bse_profiles_broker_activity);
        apiDatabase = ApiDataBase.getInstance(getApplicationContext());
        activity = this;


        session = SessionManager.getInstance(this);
        binding.profilesRecycler.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; rows arrive only through handleProfileResponse.
        investProfileAdapter = new InvestProfileAdapter(binding.profilesRecycler.getContext(), session, new ArrayList<>(), this);
        binding.profilesRecycler.setAdapter(investProfileAdapter);

        binding.profilesRecycler.addOnScrollListener(new ScrollListener(this, layoutManager));
        binding.toolbarButton
                .setOnClickListener(new NavigationClickListener(1, this));
        // Without the ADD right on feature35, both create buttons are hidden; their click
        // listeners are still attached below, but hidden views cannot be tapped.
        boolean hasPermission = ResourceLookup.hasPermission(session, "feature35", AccessType.ADD);
        if (!hasPermission) {
            binding
                    .emptyState.createProfileButton.setVisibility(View.GONE);


        }
        binding
                .emptyState.createProfileButton.setOnClickListener(new buttons.ButtonClickListener(1, this));
        if (!hasPermission) {
            binding
                    .addProfileButton.setVisibility(View.GONE);


        }
        binding.addProfileButton.setOnClickListener(new buttons.ButtonClickListener(1, this));
        binding
                .secondaryButton.setOnClickListener(new views.ViewClickListener(2, this));


        // The first load passes isInitialLoad as false, yet an empty result still shows the empty
        // state because the adapter has no items yet.
        loadProfiles(currentPage, searchText, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

    }


    @Override
    public final void onProfileSelected(int index, JSONObject profile) {
    }

    /**
     * Submits the profile at this adapter position for BSE creation, keyed by its uccid.
     */
    @Override
    public final void onSubmitItem(int position) {
        try {
            JSONObject profile = investProfileAdapter.items.get(position);
            // optString yields an empty string when uccid is absent, and the URL then ends in
            // "uccid=".
            String uccid = profile.optString("uccid");
            LoaderDialog dialog = new LoaderDialog();
            dialog.show(R.drawable.ripple, this, "Saving" + " your Details...");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("componentName", "BseCreation");
            Ref.ObjectRef<String> urlRef = new Ref.ObjectRef<>();
            String url = "https://" + session.getDomainName() + session.getApiPath() + ApiConstants.BSE_CREATE_PROFILE + "uccid=" + uccid;
            // urlRef is a holder shared by the request and both listeners. Storing the final URL in
            // it gives all three the same address.
            urlRef.element = ResourceLookup.buildUrl(session, url);
            // The same loader dialog is handed to both listeners, so either outcome of the request
            // has access to it.
            ProfileCreationListener successListener = new ProfileCreationListener(dialog, urlRef, this, 2);
            SaveErrorListener errorListener = new SaveErrorListener(dialog, 4, this);
            Request<?> request = new SubmitRequest(urlRef, this, successListener, errorListener);
            request.setRetryPolicy(new ProfilesRetryPolicy());
            // Each submission builds a fresh request queue rather than reusing a shared one.
            RequestQueue queue = Volley.newRequestQueue(this);
            request.setShouldCache(false);
            queue.add(request);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Requests one page of pending profiles and switches the loading indicator to match the page
     * number.
     */
    public final void loadProfiles(int currentPage, String searchText, boolean isInitialLoad) {
        try {
            this.currentPage = currentPage;
            binding.emptyState.getRoot().setVisibility(View.GONE);

            // Show progress bar(s) based on pagination
            if (currentPage > 1) {
                // Pages after the first show the small load-more shimmer below the existing rows
                // and hide the full-screen shimmer; page 1 does the reverse.
                binding.loadMoreLayout.loadMoreContainer.setVisibility(View.VISIBLE);
                binding.loadMoreLayout.loadMoreShimmer.show();
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
            } else {
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.loadMoreLayout.loadMoreShimmer.hide();
                binding.shimmerLayout.startShimmer();
                binding.shimmerLayout.setVisibility(View.VISIBLE);
            }

            // Build filter parameters
            JSONArray filters = new JSONArray();
            JSONObject filter = new JSONObject();
            // With an empty search the filters array stays "[]"; a search for "abc" sends
            // [{"searchFor":"abc"}], URI-encoded.
            boolean hasSearchText = searchText.length() > 0;
            if (hasSearchText) {
                filter.put("searchFor", searchText);
                filters.put(filter);
            }

            // Build the paged request URL
            Ref.ObjectRef<String> urlRef = new Ref.ObjectRef<>();
            // The page size is fixed at 20, results are sorted by createdAt newest first, and only
            // pending profiles are asked for, so currentPage=3 covers rows 41 to 60.
            String url = "https://" + session.getDomainName()
                    + session.getApiPath()
                    + ApiConstants.BSE_PROFILE_LIST
                    + "filters=" + Uri.encode(filters.toString())
                    + "&status=pending"
                    + "&pageSize=20"
                    + "&currentPage=" + currentPage
                    + "&orderBy=createdAt"
                    + "&orderByDesc=true";

            urlRef.element = ResourceLookup.buildUrl(session, url);
            ProfilesSuccessListener listener = new ProfilesSuccessListener(this, urlRef, isInitialLoad, 0);
            ProfilesErrorListener errorListener = new ProfilesErrorListener(16, this);
            Request<?> request = new FetchProfilesRequest(urlRef, this, listener, errorListener);
            request.setRetryPolicy(new ProfilesRetryPolicy());
            // As with submission, every page load creates its own request queue, and caching is
            // turned off.
            RequestQueue queue = Volley.newRequestQueue(this);
            request.setShouldCache(false);
            queue.add(request);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

    }


    /**
     * Packs the request details into an ApiLogEntry with a fixed title and label, and hands the
     * insert to ApiExecutor's executor instead of running it inline.
     */
    public final void executeApiRequest(String reqInHeader, String reqInBody, String reqPerson,
                                        String route, String request) {
        String labelTxt = "Investment Profile";
        String title = "GET REQUEST API CONTAINS REQ IN URL";

        ApiLogEntry logEntry = new ApiLogEntry(
                reqInHeader,
                title,
                reqPerson,
                labelTxt,
                route,
                request
        );

        ApiExecutor.getInstance().executor.execute(new ApiLogInsertTask(this, 6, logEntry));
    }

    /**
     * Copies the response's "data" array into the profiles buffer, then updates the adapter and
     * button visibility depending on whether rows came back.
     */
    public final void handleProfileResponse(JSONObject response, boolean isInitialLoad) {
        try {
            JSONArray dataArray = response.optJSONArray("data");
            if (!profiles.isEmpty()) {
                profiles.clear();
            }
            if (dataArray != null) {
                int length = dataArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = dataArray.getJSONObject(i);
                    profiles.add(item);
                }
            } else {
                // With no "data" array the method stops here and leaves the adapter and empty
                // state untouched, although the buffer has already been cleared.
                return;
            }


            // When rows arrived, an initial load replaces the adapter items and a later page
            // appends to them; for example a 20-row page 2 after a 20-row page 1 gives 40 rows.
            int count = profiles.size();
            if (count > 0) {
                if (isInitialLoad) {
                    investProfileAdapter.items.clear();
                }
                investProfileAdapter.items.addAll(profiles);
                investProfileAdapter.notifyDataSetChanged();

                binding.emptyState.getRoot().setVisibility(View.GONE);

                // With the "mp" route, show the create profile button unless this is a new payment
                String route = getIntent().getStringExtra("route");
                if ("mp".equals(route)) {
                    if (!paymentType.equals("newPayment") && ResourceLookup.hasPermission(session, "feature35", AccessType.ADD)) {
                        binding.addProfileButton.setVisibility(View.VISIBLE);

                        binding.emptyState.createProfileButton.setText(getString(R.string.txt_create_profile));
                    } else {

                        binding.addProfileButton.setVisibility(View.GONE);

                    }
                }

            } else if (isInitialLoad || investProfileAdapter.items.isEmpty()) {
                if (isInitialLoad) {
                    investProfileAdapter.items.clear();
                }
                investProfileAdapter.items.addAll(profiles);
                investProfileAdapter.notifyDataSetChanged();
                binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                binding.emptyState.emptyMessage.setVisibility(View.GONE);
                binding.addProfileButton.setVisibility(View.GONE);

                binding.secondaryButton.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
