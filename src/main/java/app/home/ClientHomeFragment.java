/*
 * Builds a client home dashboard and keeps it in step with portfolio data held as static response
 * strings on AppApplication. onAttach caches the host ClientActivity, the session and the
 * application. onCreateView inflates the layout once, wires click listeners and sets section
 * visibility from session flags and feature JSON. onResume either asks the activity to load the
 * portfolio summary or renders the cached one with showPortfolioSummary and then setupTabs.
 * loadAllAssets and loadInvestmentSummary fetch over Volley, and two download methods save report
 * PDFs under the public Downloads folder, asking for storage permission first on older Android. A
 * shared-preference flag masks the amounts and is flipped from the eye icon.
 */
package app.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.WebActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.onboarding.marketupdate.MarketUpdateActivity;
import lorvabex.common.topscheme.TopSchemeActivity;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.CustomViewPager;
import lorvabex.utils.TypeWriter;
import lorvabex.utils.customView.CustomButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import actions.ClickAction;
import adapter.CalculatorAdapter;
import adapter.InsuranceAdapter;
import adapter.QuickReportAdapter;
import adapter.TabPagerAdapter;
import apilog.ApiExecutor;
import apilog.ApiLogEntry;
import common.ResourceLookup;
import common.SessionManager;
import core.ApiConstants;
import core.FileRequest;
import core.LoadingHelper;
import dialogs.DismissClickListener;
import errors.AssetsErrorListener;
import helper.ClientJsonHelper;
import listeners.ExpandCollapseListener;
import app.dashboard.PolicyClickListener;
import pickers.DateFieldClickListener;
import responses.AssetsResponseListener;
import responses.SummaryResponseListener;
import task.ApiLogInsertTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that also acts as the click listener for most of its own views; onClick dispatches on
 * view id. Most fields are public, which lets the separate listener and callback classes built
 * with "this" reach the views and state.
 */
public class ClientHomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only in onAttach, and only when the host is a ClientActivity; almost every method
     * dereferences it, so the fragment must be attached to a ClientActivity.
     */
    public ClientActivity activity;
    public LinearLayout updationLayout, crossLayout, insuranceLayout;
    public ToggleButton expandCollapseToggle;
    public TextView otherInsuranceText, lifeInsuranceText;
    public CustomButton readMoreButton;
    public View rootView;
    public View specialMessageView;

    /**
     * Session singleton and application object, both assigned in onAttach next to activity and
     * needed from onCreateView onward.
     */
    public SessionManager session;
    public AppApplication app;
    /**
     * URL handed to WebActivity when Read More is tapped; it starts empty and the tap sends
     * whatever value it holds at that moment.
     */
    public String readMoreUrl = "";

    public SwipeRefreshLayout swipeRefresh;
    public TextView oneDayChangeText, overallGainText, overallGainPercentText, assetsText;
    public CardView summaryCard, graphCard, goalCard;
    public ImageView eyeIcon, contactUsIcon;

    public FrameLayout notificationsFrame;
    public ApiDataBase apiDataBase;
    public InsuranceAdapter insuranceAdapter;
    public RecyclerView otherInsuranceList, quickReportList;
    /**
     * Written by showPortfolioSummary (true when current and purchase value are both 0) and read
     * by setupTabs, so the summary must be rendered before the tabs are built, as onResume does.
     */
    public boolean noInvestments = false;
    public ImageView gainLossIcon;

    public ImageView backIcon;


    public LinearLayout expandCollapseLayout;

    public CustomViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Public no-argument constructor, which the Android framework needs to recreate the fragment;
     * all setup happens in onAttach and onCreateView.
     */
    public ClientHomeFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached in rootView, so everything in this block runs only on the
        // first onCreateView of this instance; later calls return the same view with its listeners
        // and visibility already set.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.frag_home_client3, container, false);

            // Local database handle taken with the application context, so the handle is not tied
            // to this activity's lifetime.
            apiDataBase = ApiDataBase.getInstance(activity.getApplicationContext());


            otherInsuranceList = rootView.findViewById(R.id.rvOtherInsurance);
            specialMessageView = rootView.findViewById(R.id.content_dashboard_special_message);
            TextView specialMessageText = specialMessageView.findViewById(R.id.tv_special_message);
            readMoreButton = specialMessageView.findViewById(R.id.tvReadMore);
            crossLayout = specialMessageView.findViewById(R.id.llCross);

//            profile not completed
            rootView.findViewById(R.id.ll_profile_not_complete).setOnClickListener(this);
            rootView.findViewById(R.id.btn_continue_home_invest).setOnClickListener(this);
            // A profile status of "1" shows the incomplete-profile banner and any other value
            // hides it. The banner's click listener is attached above in both cases.
            if (session.getProfileStatus().equalsIgnoreCase("1")){
                rootView.findViewById(R.id.ll_profile_not_complete).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_profile_not_complete).setOnClickListener(this);
            }else {
                rootView.findViewById(R.id.ll_profile_not_complete).setVisibility(View.GONE);
            }

//            Home3 UI
            eyeIcon = rootView.findViewById(R.id.ivEye);
            oneDayChangeText = rootView.findViewById(R.id.tvOneDayChange);
            gainLossIcon = rootView.findViewById(R.id.ivGainLoss);
            expandCollapseToggle = rootView.findViewById(R.id.tb_expand_collapse_chart);
            expandCollapseLayout = rootView.findViewById(R.id.ll_expand_collapse_layout);
            graphCard = rootView.findViewById(R.id.cv_graph);

            viewPager = rootView.findViewById(R.id.viewPager);
            tabLayout = rootView.findViewById(R.id.tabLayout);

            updationLayout = rootView.findViewById(R.id.llUpdation);
            insuranceLayout = rootView.findViewById(R.id.ll_insurance);
            summaryCard = rootView.findViewById(R.id.cvSummary);

            eyeIcon.setOnClickListener(this);


            lifeInsuranceText = rootView.findViewById(R.id.tvLifeInsurance);
            otherInsuranceText = rootView.findViewById(R.id.tvOtherInsurance);
            backIcon = rootView.findViewById(R.id.ivLeft);
            contactUsIcon = rootView.findViewById(R.id.iv_contact_us);

            ImageView appLogo =rootView.findViewById(R.id.ivAppLogo);
            notificationsFrame = rootView.findViewById(R.id.fl_notifications);
            notificationsFrame.setOnClickListener(this);
            rootView.findViewById(R.id.iv_notification).setOnClickListener(this);
            readMoreButton.setOnClickListener(this);
            specialMessageView.findViewById(R.id.ivCross).setOnClickListener(this);
            crossLayout.setOnClickListener(this);


            TextView goalHeadingText = rootView.findViewById(R.id.tvGoalHeading);
            TextView goalText = rootView.findViewById(R.id.tvGoal);
            // split takes a regular expression, so the dot is escaped to split on literal dots; an
            // unescaped "." would match every character and leave an empty array. For example,
            // "abc.example.com" gives "abc", which is compared case-insensitively with one fixed
            // domain label to pick the goal texts.
            if (session.getDomainName().split("\\.")[0].equalsIgnoreCase("goalchicapital")){
                goalHeadingText.setText(R.string.your_goals_our_solutions);
                goalText.setText(R.string.your_financial_goals);
            }

//            pull down to refresh
            swipeRefresh = rootView.findViewById(R.id.swipe_layout);
            // Pull to refresh records the time on the application, stops the spinner at once
            // without waiting for any result, and then starts three independent reloads: all
            // assets, the investment summary and the activity's portfolio summary.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    Calendar cal = Calendar.getInstance();
                    app.lastSwipeRefreshTime = cal.getTimeInMillis();
                    swipeRefresh.setRefreshing(false);
                    loadAllAssets();
                    loadInvestmentSummary();
                    activity.loadPortfolioSummary();
                }
            });

            overallGainText = rootView.findViewById(R.id.tvOverallGain);
            overallGainPercentText = rootView.findViewById(R.id.tvOverallGainInPercentage);
            assetsText = rootView.findViewById(R.id.tvAssets);
            goalCard = rootView.findViewById(R.id.cvGoal);


            // The goal card starts hidden; the feature loop below is the only place in
            // onCreateView that can make it visible again.
            rootView.findViewById(R.id.cvGoal).setVisibility(View.GONE);// Goal Visible gone

            // Any nonzero calculator visibility value from the session shows the calculator
            // section; only 0 hides it.
            if (session.getCalculatorVisibility() != 0) {
                rootView.findViewById(R.id.relCalculatorBody).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.relCalculatorBody).setVisibility(View.GONE);
            }


            goalCard.setOnClickListener(this);
            rootView.findViewById(R.id.cvLifeInsurance).setOnClickListener(this);
            rootView.findViewById(R.id.cvGeneral).setOnClickListener(this);
            rootView.findViewById(R.id.tvViewAllCalculators).setOnClickListener(this);
            backIcon.setOnClickListener(this);
            contactUsIcon.setOnClickListener(this);


            // The feature JSON is expected to look like {"data":[{...},...]}. Any element that has
            // the key feature1007 shows the goal card, and malformed JSON is swallowed, which
            // leaves the card hidden.
            String appFeature = ResourceLookup.getFeatureData(session, AppApplication.featureKey);
            if (appFeature != null && !TextUtils.isEmpty(appFeature)) {
                try {
                    JSONObject response = new JSONObject(appFeature);
                    JSONArray dataArray = response.optJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject feature = dataArray.optJSONObject(i);
                        if (feature.has("feature1007")) {

                            goalCard.setVisibility(View.VISIBLE);// Goal Visible Vales From Features
                        }
                    }
                } catch (JSONException e) {
                }
            }

            String logoUrl =session.getLogoPath();
            // The subdomain string resource picks the branding. For one specific value, the
            // notifications frame becomes INVISIBLE, so it keeps its layout space, and the logo
            // loads from the session's logo path through Picasso, with the bundled logo as
            // placeholder. All other builds show the notifications frame and the bundled logo.
            if (getString(R.string.subdomain).equals("mint")) {
                notificationsFrame.setVisibility(View.INVISIBLE);
                if (!logoUrl.equals("")){
                    RequestCreator imageRequest = Picasso.get().load(logoUrl);
                    imageRequest.placeholder(R.mipmap.app_logo_secondry);
                    imageRequest.into(appLogo, null);
                }
                else {
                    appLogo.setImageResource(R.mipmap.app_logo_secondry);
                }
            } else {
                notificationsFrame.setVisibility(View.VISIBLE);
                appLogo.setImageResource(R.mipmap.app_logo_secondry);
            }


//            get quick report

            quickReportList = rootView.findViewById(R.id.rvQuickReport);
            // Four-column grid of quick-report tiles; the adapter reports only the tapped
            // position, which the listener below maps to an action.
            quickReportList.setLayoutManager(new GridLayoutManager(requireActivity(),4));
            quickReportList.setAdapter(new QuickReportAdapter(requireActivity(), new QuickReportAdapter.Listener() {
               @Override
               public void onItemClick(int position) {
                   Bundle bundle = new Bundle();
                   // Position 0 downloads the valuation report, 1 opens the performance filter
                   // dialog, and 2 to 5 open activity pages by id, with 3 and 4 opening the same
                   // page. Any other position does nothing.
                   if (position == 0) {
                       downloadPortfolioValuation();
                   } else if (position == 1) {
                       showFilterDialog();
                   } else if (position == 2) {
                       activity.openFragment(17, new Bundle());
                   } else if (position == 3) {
                       activity.openFragment(20, new Bundle());
                   } else if (position == 4) {
                       activity.openFragment(20,new Bundle());
                   } else if (position == 5) {
                       activity.openFragment(73, new Bundle());
                   }

               }
           }));

//            get calculators

            RecyclerView calculatorRecycler = rootView.findViewById(R.id.rvCalculators);
            // Three-column grid of calculator tiles.
            calculatorRecycler.setLayoutManager(new GridLayoutManager(requireActivity(),3));
            calculatorRecycler.setAdapter(new CalculatorAdapter(requireActivity(), new CalculatorAdapter.Listener() {
                @Override
                public void onItemClick(int position) {
                    // Maps the tapped tile to a calculator id; for example, position 2 becomes
                    // pageId 6 and calls openCalculator(6, null). Positions past 3 return without
                    // opening anything, so -1 is never passed on.
                    int pageId = -1;
                    switch (position) {
                       case 0:
                           pageId = 7;
                           break;
                       case 1:
                           pageId = 8;
                           break;
                       case 2:
                           pageId = 6;
                           break;
                       case 3:
                           pageId = 4;
                           break;
                       default:
                           return;
                    }
                    activity.openCalculator(pageId, null);
                }
            }));

              //            other insurance
            otherInsuranceList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            // Horizontal list of other insurances, hidden when the session holds none; the adapter
            // gets the same list that decided the visibility.
            insuranceAdapter = new InsuranceAdapter(requireActivity(), new OtherInsuranceClickListener(this));
            otherInsuranceList.setAdapter(insuranceAdapter);
            if (ClientJsonHelper.getOtherInsurances(session).size() != 0) {
                otherInsuranceList.setVisibility(View.VISIBLE);
            } else {
                otherInsuranceList.setVisibility(View.GONE);
            }
            insuranceAdapter.setItems(ClientJsonHelper.getOtherInsurances(session));

            // The all-assets request is sent only while the application-wide cached response is
            // still empty, so recreating this fragment does not fetch again once data is cached.
            if (AppApplication.allAssetsResponse.equals("")) {
                loadAllAssets();
            }
            // Only a logged-in session reports "home" as the current screen to the activity.
            if (session.isLoggedIn()) {
                activity.setCurrentScreen("home");
            }


            // The insurance section is hidden by default and shown only when an element of the
            // login response's data array has the key feature1004; parse errors leave it hidden.
            insuranceLayout.setVisibility(View.GONE);
            if (session.getLoginResponse() != null && !TextUtils.isEmpty(session.getLoginResponse())) {
                try {

                    String loginRes = session.getLoginResponse();
                    JSONObject response = new JSONObject(loginRes);
                    JSONArray dataArray = response.optJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject feature = dataArray.optJSONObject(i);
                        if (feature.has("feature1004")) {
                            insuranceLayout.setVisibility(View.VISIBLE);// Insurance
                        }
                    }
                } catch (JSONException e) {
                }
            }

            // Only a showInvestmentSummary value of "1" (any case) in the app config shows the
            // gain-since-inception row; INVISIBLE keeps its space otherwise. When shown, an empty
            // cache triggers a network fetch and a filled cache renders at once through
            // loadHomeSummary. Any exception, including unparseable config, leaves the row as the
            // layout defines it.
            try {
            JSONObject response = new JSONObject(session.getAppConfig());
            if (!TextUtils.isEmpty(response.optString("showInvestmentSummary"))
                    && !response.optString("showInvestmentSummary").equalsIgnoreCase("null")
                    && response.optString("showInvestmentSummary").equalsIgnoreCase("1")) {
                rootView.findViewById(R.id.llGianSinceInception).setVisibility(View.VISIBLE);
                if (AppApplication.investmentSummaryResponse.equals("")) {
                    loadInvestmentSummary();
                } else {
                    loadHomeSummary();
                }

            } else {
                rootView.findViewById(R.id.llGianSinceInception).setVisibility(View.INVISIBLE);
            }
        } catch (Exception ignored) {

        }
        }
        return rootView;
    }

    /**
     * Filter state for the performance report. portfolioFilter is reset to "SI" each time the
     * filter dialog opens; with "SI" only today's end date is sent, and otherwise startDate and
     * endDate are sent as they are.
     */
    public String portfolioFilter = "", startDate = "", endDate = "";

    // Shows the portfolio performance filter dialog
    private void showFilterDialog() {
        //show dialog code
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.portfolio_performance_filter, null);
        builder.setView(dialogView);
        final AlertDialog filterDialog = builder.create();

        LinearLayout customLayout = dialogView.findViewById(R.id.linerCustomDurationp);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose_performance);
        final TextView etStartDate = dialogView.findViewById(R.id.tvSTartp);
        final TextView etEndDate = dialogView.findViewById(R.id.tvEndp);
        final RadioGroup group = dialogView.findViewById(R.id.rdGroupP);
        group.check(R.id.radio0);
        portfolioFilter = "SI";
        dialogView.findViewById(R.id.apply_btnP).setOnClickListener(this);
        // The radio group listener receives the custom-duration layout, which gives it the row it
        // can show or hide.
        group.setOnCheckedChangeListener(new PortfolioFilterListener(this, customLayout));
        // A view keeps only one click listener, so this PolicyClickListener replaces the "this"
        // listener set on the same apply button just above and handles apply together with the
        // dialog.
        dialogView.findViewById(R.id.apply_btnP).setOnClickListener(new PolicyClickListener(this, 9, filterDialog));
        // Both date fields use the same listener type and differ only in the TextView passed,
        // which is where the picked date is shown.
        etStartDate.setOnClickListener(new DateFieldClickListener(this, 7, etStartDate));
        etEndDate.setOnClickListener(new DateFieldClickListener(this, 7, etEndDate));
        ivClose.setOnClickListener(new DismissClickListener(filterDialog, 1));
        filterDialog.setCancelable(true);
        filterDialog.show();


    }

    public static final int defaultIndex = 0;


    @Override
    public final void onPause() {
        super.onPause();
        LoadingHelper.hide();
    }

    @Override
    public final void onResume() {
        super.onResume();
        activity.setCurrentFragment(this);
        if (session.isLoggedIn() && session.getUserType().equals("broker")) {
            backIcon.setVisibility(View.VISIBLE);
            contactUsIcon.setVisibility(View.GONE);
        } else {
            backIcon.setVisibility(View.GONE);
            contactUsIcon.setVisibility(View.VISIBLE);
        }

        if (session.isLoggedIn()) {
            try {
                if (AppApplication.portfolioSummaryResponse.equals("")) {
                    activity.loadPortfolioSummary();
                } else {
                    showPortfolioSummary();
                    setupTabs();
                }
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        boolean allPermissionsGranted=true;
        if ( requestCode==STORAGE_PERMISSION_CODE){
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(activity,getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                    allPermissionsGranted = false;
                    break;
                }
            }
        }
        if (allPermissionsGranted){
            if (pendingPermissionAction.equalsIgnoreCase("ptSummary"))
                downloadPortfolioSummary();
            else if (pendingPermissionAction.equalsIgnoreCase("ptValuation"))
                downloadPortfolioValuation();
        }

    }


    /**
     * Downloads the performance report. On Android 10 (Q) and below, writing to the public
     * Downloads folder needs WRITE_EXTERNAL_STORAGE; without it the method records "ptSummary",
     * asks for permission and returns. An expired session also returns before the progress dialog
     * appears.
     */
    public final void downloadPortfolioSummary() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
            if (ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                requestStoragePermission("ptSummary");
                return;
            }}
        if (ResourceLookup.isSessionExpired(requireActivity(),session))
            return;
        String url = "";
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.txt_downloading_file_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            JSONObject jsonObject = new JSONObject();
            // The en-IN locale with pattern yyyy-MM-dd gives a zero-padded year-month-day string
            // for today, used as the report end date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
            String endDate = simpleDateFormat.format(new Date());
            JSONArray selectedDates = new JSONArray();
            JSONObject selectedDatesObject = new JSONObject();
            // With "SI" the filter is [{"endDate":"<today>"}]. Otherwise it is [{"startDate":...,
            // "endDate":...}] built from the fields; this.endDate is needed because the local
            // endDate holding today's date shadows the field.
            if (portfolioFilter.equalsIgnoreCase("SI")) {
                selectedDatesObject.put("endDate", endDate);
            } else {
                selectedDatesObject.put("startDate", startDate);
                selectedDatesObject.put("endDate", this.endDate);
            }
            selectedDates.put(selectedDatesObject);
            String uid, levelNo;
            // A broker downloads for the client selected in the session, and every other user
            // downloads for their own uid and levelNo.
            if (session.isLoggedIn() && session.getUserType().equals("broker")) {
                uid = ClientJsonHelper.getSelectedUser(session).optString("uid");
                levelNo = ClientJsonHelper.getSelectedUser(session).optString("levelNo");
            } else {
                uid = session.getUid();
                levelNo = session.getLevelNo();
            }
            jsonObject.put("uid", uid);
            jsonObject.put("levelNo", levelNo);
            // The filter and user JSON are placed raw in the query string. After buildUrl,
            // URLDecoder turns any percent escapes back into plain characters and also turns a "+"
            // into a space. Any exception here is swallowed and leaves url as it stood.
            url = "https://" + session.getDomainName() + session.getApiPath() +
                    ApiConstants.PORTFOLIO_PERFORMANCE_URL + "filters=" + selectedDates.toString() + "&selectedUser=" + jsonObject.toString();
            url= ResourceLookup.buildUrl(session, url);
            url = URLDecoder.decode(url,"UTF-8");

        } catch (Exception ignored) {
        }

        // FileRequest yields the body as a byte array; the headers for the file name are read from
        // FileRequest.responseHeaders, which is static rather than belonging to this request.
        Request reportRequest = new FileRequest(Request.Method.GET, url, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                try {
                    if (response != null) {
                        String reportName;
                        File file;
                        try {
                            String contentHeader = FileRequest.responseHeaders.get("Content-Disposition");
                            // For a header such as attachment; filename="report.pdf", splitting on
                            // "=" gives "\"report.pdf\"", the quotes are stripped and the current
                            // millis plus "_" is prefixed. A header without "filename" gives an
                            // empty name, which fileInDirectory rejects, and a missing header
                            // throws; both fall through to the catch below.
                            if (contentHeader.contains("filename")) {
                                String[] parts = contentHeader.split("=");
                                reportName = System.currentTimeMillis() + "_" + parts[1].replace("\"", "");
                            } else {
                                reportName = "";
                            }

                            // Reports go in an Example_Reports folder under the public Downloads
                            // directory, created with any missing parents first.
                            File reportsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Example_Reports/");
                            if (!reportsDir.isDirectory()) {
                                reportsDir.mkdirs();
                            }
                            // fileInDirectory throws when the server-supplied name would resolve
                            // outside reportsDir or is empty, which sends control to the fallback
                            // name below.
                            file = fileInDirectory(reportsDir, reportName);

                            file.createNewFile();

                        } catch (Exception e) {
                            // Fallback name portfolio_performance_<millis>.pdf, built only by the
                            // code here, in the same folder.
                            String fileName = "portfolio_performance_" + Calendar.getInstance().getTime().getTime() + ".pdf";
                            File reportsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Example_Reports/");
                            if (!reportsDir.isDirectory()) {
                                reportsDir.mkdirs();
                            }
                            file = new File(reportsDir, fileName);
                            file.createNewFile();
                        }
                        // The stream is closed in finally even when the write fails; the failure
                        // still reaches the outer catch and its toast.
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            fos.write(response);
                        } finally {
                            fos.close();
                        }
                        // After a successful write, the activity shows its download dialog for the
                        // saved file with the PDF type.
                        activity.showDownloadDialog(activity, getString(R.string.txt_successfully),
                                getString(R.string.txt_portfolio_report_download_successfully),
                                "pdf", file, Uri.parse(""));
                    }
                } catch (Exception ignored) {
                    // Any failure while saving shows a generic toast. The finally block dismisses
                    // the progress dialog in both paths, except when the activity is already
                    // finishing.
                    Toast.makeText(activity, getString(R.string.txt_something_went_wrong), Toast.LENGTH_LONG).show();
                } finally {
                    if (!activity.isFinishing() && progressDialog != null)
                        progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error handling is delegated with the "ignore" tag, and the progress dialog is
                // closed here as well, because the success listener does not run on error.
                ResourceLookup.handleError(error,session,requireActivity(),"ignore");
                if (!activity.isFinishing() && progressDialog != null)
                    progressDialog.dismiss();
            }

        }, null) {
            @Override
            public Map<String, String> getHeaders() {
                // requireContext throws IllegalStateException when the fragment is detached, so
                // headers are built only while it is attached.
                ClientHomeFragment.this.requireContext();
                return ResourceLookup.buildHeaders(session);
            }

            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // Cookies from every network response are stored in the session before Volley
                // parses the body.
                ResourceLookup.saveCookies(session, response, ClientHomeFragment.this.requireActivity());

                return super.parseNetworkResponse(response);
            }
        };
        // Volley calls retry before each new attempt. Throwing ends the request, and returning
        // lets another attempt go out. A 401 shows the session-expired dialog before throwing;
        // other status codes return normally.
        reportRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public void retry(VolleyError error) throws VolleyError {
                int statusCode = error.networkResponse.statusCode;

                if(statusCode == 401){
                    AppApplication appApplication = ((AppApplication) requireActivity().getApplication());
                    appApplication.showSessionExpiredDialog(requireActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                    // shown once: the request ends here rather than being sent again on every 401
                    throw error;
                }
            }

            @Override
            public int getCurrentTimeout() {
                // 300000 ms, which is five minutes per attempt, leaves room for large report
                // generation.
                return 300000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 300000;
            }
        });
        // Each download builds its own request queue on HurlStack, and caching is off, so every
        // tap goes to the network.
        RequestQueue mRequestQueue = Volley.newRequestQueue(activity, new HurlStack());
        reportRequest.setShouldCache(false);
        mRequestQueue.add(reportRequest);
    }

    /**
     * Names the download to resume after a permission prompt: "ptSummary" or "ptValuation". It is
     * set by requestStoragePermission and read by onRequestPermissionsResult.
     */
    public String pendingPermissionAction="";



    /**
     * Downloads the valuation report. It has the same permission gate as the performance report,
     * with "ptValuation" as the pending action, but no session-expiry check, and it always covers
     * the period up to today.
     */
    public final void downloadPortfolioValuation() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
            if (ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                requestStoragePermission("ptValuation");
                return;
            }}

        String url = "";
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.txt_downloading_file_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {

            final JSONObject jsonObjectUser = new JSONObject();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
            String mEndDate = simpleDateFormat.format(new Date());
            JSONArray selectedDates = new JSONArray();
            // The filter is always [{"endDate":"<today>"},{"isSummary":true}], two separate
            // objects in one array, whatever the dialog selection is.
            JSONObject endDateObject = new JSONObject();
            endDateObject.put("endDate", mEndDate);

            final JSONObject isSummary = new JSONObject();
            isSummary.put("isSummary", true);
            selectedDates.put(endDateObject);
            selectedDates.put(isSummary);

            // The same broker and self choice as the other requests decides whose uid and levelNo
            // are sent.
            String uid, levelNo;
            if (session.isLoggedIn() && session.getUserType().equals("broker")) {
                uid = ClientJsonHelper.getSelectedUser(session).optString("uid");
                levelNo = ClientJsonHelper.getSelectedUser(session).optString("levelNo");
            } else {
                uid = session.getUid();
                levelNo = session.getLevelNo();
            }

            jsonObjectUser.put("uid", uid);
            jsonObjectUser.put("levelNo", levelNo);

            // Besides filters and selectedUser, this URL also carries group=appid, the investor
            // uid and clubTxns=true. It is URL-decoded both before and after buildUrl, so escapes
            // from either step end up as plain characters.
            url = "https://" + session.getDomainName() + session.getApiPath() +
                    ApiConstants.PORTFOLIO_VALUATION_URL + "filters=" + selectedDates.toString() + "&group=appid&investorUid="
                    + uid + "&selectedUser=" + jsonObjectUser.toString() + "&clubTxns=true";
            url= URLDecoder.decode(url,"UTF-8");

            url= ResourceLookup.buildUrl(session, url);
            url = URLDecoder.decode(url,"UTF-8");

        } catch (Exception ignored) {
        }

        Request reportRequest = new FileRequest(Request.Method.GET, url, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                try {
                    if (response != null) {

                        String reportName;
                        File file;
                        try {
                            String contentHeader = FileRequest.responseHeaders.get("Content-Disposition");
                            // The same Content-Disposition parsing as the performance download: an
                            // unusable or missing header falls through to a generated name.
                            if (contentHeader.contains("filename")) {
                                String[] parts = contentHeader.split("=");
                                reportName = System.currentTimeMillis() + "_" + parts[1].replace("\"", "");
                            } else {
                                reportName = "";
                            }

                            File reportsDir = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS) + "/Example_Reports/");
                            if (!reportsDir.isDirectory()) {
                                reportsDir.mkdirs();
                            }
                            file = fileInDirectory(reportsDir, reportName);

                            file.createNewFile();

                        } catch (Exception ignored) {
                            // The fallback name here is portfolio_valuation<millis>.pdf, with no
                            // underscore before the millis.
                            String fileName = "portfolio_valuation" + Calendar.getInstance().getTime().getTime() + ".pdf";
                            File reportsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Example_Reports/");
                            if (!reportsDir.isDirectory()) {
                                reportsDir.mkdirs();
                            }
                            file = new File(reportsDir, fileName);
                            file.createNewFile();
                        }
                        // Written and closed as in the performance download; a failure reaches the
                        // toast below.
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            fos.write(response);
                        } finally {
                            fos.close();
                        }
                        activity.showDownloadDialog(activity, getString(R.string.txt_successfully),
                                getString(R.string.txt_portfolio_report_download_successfully),
                                "pdf", file, Uri.parse(""));
                    }
                } catch (Exception ignored) {
                    Toast.makeText(activity, getString(R.string.txt_something_went_wrong), Toast.LENGTH_LONG).show();
                } finally {
                    // The progress dialog is dismissed after success or failure unless the
                    // activity is finishing.
                    if (!activity.isFinishing()){
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ResourceLookup.handleError(error,session,requireActivity(),"ignore");
                if (!activity.isFinishing()){
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            }

        }, null) {
            @Override
            public Map<String, String> getHeaders() {
                ClientHomeFragment.this.requireContext();
                return ResourceLookup.buildHeaders(session);
            }

            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                ResourceLookup.saveCookies(session, response, ClientHomeFragment.this.requireActivity());

                return super.parseNetworkResponse(response);
            }
        };
        // Same retry rule as the performance download: a 401 shows the session-expired dialog and
        // ends the request, while other errors allow another attempt, each with a five-minute
        // timeout.
        reportRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public void retry(VolleyError error) throws VolleyError {
                int statusCode = error.networkResponse.statusCode;

                if(statusCode == 401){
                    AppApplication appApplication = ((AppApplication) requireActivity().getApplication());
                    appApplication.showSessionExpiredDialog(requireActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                    // shown once: the request ends here rather than being sent again on every 401
                    throw error;
                }
            }

            @Override
            public int getCurrentTimeout() {
                return 300000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 300000;
            }
        });

        // A fresh queue per call with caching off, so no stale report bytes are served.
        RequestQueue mRequestQueue = Volley.newRequestQueue(activity, new HurlStack());
        reportRequest.setShouldCache(false);
        mRequestQueue.add(reportRequest);
    }


    /**
     * Fetches all assets for the current or selected user. It returns early when
     * ResourceLookup.isSessionExpired says so.
     */
    public final void loadAllAssets() {
        if (ResourceLookup.isSessionExpired(requireActivity(),session))
            return;
        // The URL stays empty if building it throws; buildUrl still receives that empty value.
        String url = "";
        try {
            JSONObject jsonObject = new JSONObject();
            String uid, levelNo;
            if (session.isLoggedIn() && session.getUserType().equals("broker")) {
                uid = ClientJsonHelper.getSelectedUser(session).optString("uid");
                levelNo = ClientJsonHelper.getSelectedUser(session).optString("levelNo");
            } else {
                uid = session.getUid();
                levelNo = session.getLevelNo();
            }
            jsonObject.put("uid", uid);
            jsonObject.put("levelNo", levelNo);

            // Example shape: ...investorUid=U1&selectedUser={"uid":"U1","levelNo":"2"}&levelNo=2,
            // with the JSON left raw in the query string.
            url = "https://" + session.getDomainName() + session.getApiPath() + ApiConstants.ALL_ASSETS_URL +
                    "investorUid=" +
                    uid +
                    "&selectedUser=" + jsonObject.toString()
                    + "&levelNo=" + levelNo;
            url= URLDecoder.decode(url,"UTF-8");
        } catch (Exception ignored) {
        }

        String fetchUrl= ResourceLookup.buildUrl(session, url);
        // The shared loader is shown before the request goes out; onPause also hides it.
        LoadingHelper.show(requireActivity());

        // The response listener gets the final URL as well as this fragment; the error listener
        // gets this fragment too.
        Request allAssetsRequest = new StringRequest(Request.Method.GET, fetchUrl, new AssetsResponseListener(this, 10, fetchUrl),
                new AssetsErrorListener(26, this)) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // Session cookies are stored from the response before the body is parsed into a
                // string.
                ResourceLookup.saveCookies(session, response, ClientHomeFragment.this.requireActivity());
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() {
                return ResourceLookup.buildHeaders(session);
            }
        };

        // Assets and investment summary requests share the HomeRetryPolicy built around this
        // fragment.
        allAssetsRequest.setRetryPolicy(new HomeRetryPolicy(this));


        // A new queue per call with caching off, so a pull to refresh always reaches the server.
        RequestQueue mRequestQueue = Volley.newRequestQueue(activity);
        allAssetsRequest.setShouldCache(false);
        mRequestQueue.add(allAssetsRequest);
    }

    /**
     * Fetches the investment summary. The session check and user choice are the same as in
     * loadAllAssets, but no loader is shown here.
     */
    public final void loadInvestmentSummary() {
        if (ResourceLookup.isSessionExpired(requireActivity(),session))
            return;

        String url = "";
        try {
            JSONObject jsonObject = new JSONObject();
            String uid, levelNo;
            if (session.isLoggedIn() && session.getUserType().equals("broker")) {
                uid = ClientJsonHelper.getSelectedUser(session).optString("uid");
                levelNo = ClientJsonHelper.getSelectedUser(session).optString("levelNo");
            } else {
                uid = session.getUid();
                levelNo = session.getLevelNo();
            }
            jsonObject.put("uid", uid);
            jsonObject.put("levelNo", levelNo);

            // Same query shape as the assets URL, with INVESTMENT_SUMMARY_URL as the endpoint.
            url = "https://" + session.getDomainName() + session.getApiPath() + ApiConstants.INVESTMENT_SUMMARY_URL +
                    "investorUid=" +
                    uid +
                    "&selectedUser=" + jsonObject.toString() + "&levelNo=" + levelNo;

            url= URLDecoder.decode(url,"UTF-8");

        } catch (Exception ignored) {
        }
        String fetchUrl= ResourceLookup.buildUrl(session, url);


        // InvestmentSummaryRequest wraps the request details; HomeCallback is passed as its last
        // argument, and SummaryResponseListener gets the URL as well.
        Request investmentSummaryRequest = new InvestmentSummaryRequest(this, fetchUrl, new SummaryResponseListener(this, 9, fetchUrl), new HomeCallback(this));
        investmentSummaryRequest.setRetryPolicy(new HomeRetryPolicy(this));
        RequestQueue mRequestQueue = Volley.newRequestQueue(activity);
        investmentSummaryRequest.setShouldCache(false);
        mRequestQueue.add(investmentSummaryRequest);
    }

    public final void logApiCall(String url, String request, String response, String date, String componentId) {
        // The entry stores the URL, a fixed request description, the response, the "Home with
        // login" label, the date and the component id.
        ApiLogEntry apiLogEntry = new ApiLogEntry(url, "GET API CONTAINS REQUEST IN URL", response, "Home with login", date, componentId);
        // The insert runs on the shared ApiExecutor executor, which keeps database work away from
        // the calling thread.
        ApiExecutor.getInstance().executor.execute(new ApiLogInsertTask(this, 8, apiLogEntry));
    }

    /**
     * Renders the portfolio summary from AppApplication.portfolioSummaryResponse; nothing is drawn
     * unless its status is 0. The finally block always re-applies the amount masking, even when
     * parsing fails.
     */
    public final void showPortfolioSummary() {
        try {
            JSONObject jsonObject = new JSONObject(AppApplication.portfolioSummaryResponse);
            if (jsonObject.optInt("status") == 0) {
                noInvestments = false;
                JSONObject responseObject = jsonObject.optJSONObject("result");
                double currentValue = 0;
                double purchaseValue;
                double oneDayChange;
                // Currency text in the en-IN format with no decimal places, so 1234.6 prints as
                // 1,235 with the locale's currency sign.
                NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                currencyFormat.setMinimumFractionDigits(0);
                currencyFormat.setMaximumFractionDigits(0);
                // optDouble returns NaN for a missing key. NaN never equals 0, so a summary
                // without values counts as having investments below.
                currentValue = responseObject.optDouble("currentValue");
                ClientJsonHelper.setAmount(assetsText, currentValue, this.activity);
                purchaseValue = responseObject.optDouble("purchaseValue");
                // For profile status "0" with no current and no purchase value, the invest-now
                // card is shown: the text types out at 100 ms per character and the button fades
                // in over 5000 ms.
                if (session.getProfileStatus().equalsIgnoreCase("0")){
                if (currentValue == 0 && purchaseValue==0){
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.VISIBLE);
                    TypeWriter typeWriter = rootView.findViewById(R.id.textView15);
                    typeWriter.setCharacterDelay(100L);
                    typeWriter.animateText(getString(R.string.no_current_investments));

                    // fade in animation
                   Animation animation = new AlphaAnimation(0.0f,1.0f);
                    animation.setDuration(5000L);
                    rootView.findViewById(R.id.btn_home_invest).startAnimation(animation);
                    rootView.findViewById(R.id.btn_home_invest).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.btn_home_invest).setOnClickListener(new InvestNowClickListener(0));
                }else {
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.GONE);
                }

                }

                else {
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.GONE);
                }

                // Both values being 0 marks the user as having no investments and hides the
                // summary, chart toggle and graph. Otherwise the charts are set up and the summary
                // card is shown.
                if (currentValue == 0 && purchaseValue==0){
                    noInvestments = true;

                    summaryCard.setVisibility(View.GONE);
                    expandCollapseLayout.setVisibility(View.GONE);
                    graphCard.setVisibility(View.GONE);
                } else {
                    showPortfolioCharts();
                    summaryCard.setVisibility(View.VISIBLE);

                }
                // The one-day change row appears only when the application enables it. Its sign
                // picks the arrow and the colour: 0 hides the arrow and uses black, a rise uses
                // the growth triangle and green, and a fall uses the loss triangle and red.
                if (app.showOneDayChange) {
                oneDayChange = responseObject.optDouble("oneDayChange");
                String oneDayChangeAmount = currencyFormat.format(oneDayChange);
                // "%.2f" with the default locale, so a change of 1.234 shows as "1.23%"; the
                // decimal separator follows the device locale.
                String oneDayChangePercent = String.format("%.2f", responseObject.optDouble("changePercent")) + "%";
                    if (oneDayChange == 0) {
                        gainLossIcon.setVisibility(View.GONE);
                        oneDayChangeText.setVisibility(View.VISIBLE);
                        oneDayChangeText.setText(oneDayChangeAmount + " (" + oneDayChangePercent + ")");
                        oneDayChangeText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    } else if (oneDayChange > 0) {
                        gainLossIcon.setImageResource(R.mipmap.home3_triangle_growth);
                        oneDayChangeText.setVisibility(View.VISIBLE);
                        oneDayChangeText.setText(oneDayChangeAmount + " (" + oneDayChangePercent + ")");
                        oneDayChangeText.setTextColor(ContextCompat.getColor(activity, R.color.marketGreen));
                    } else {
                        gainLossIcon.setImageResource(R.mipmap.home3_triangle_loss);
                        oneDayChangeText.setVisibility(View.VISIBLE);
                        oneDayChangeText.setText(oneDayChangeAmount + " (" + oneDayChangePercent + ")");
                        oneDayChangeText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    }
            }
            else {

                oneDayChangeText.setVisibility(View.GONE);

            }
            // Folios still being processed show the updation banner.
            if (responseObject.optBoolean("foliosUnderProcess")) {
                updationLayout.setVisibility(View.VISIBLE);
            } else {
                updationLayout.setVisibility(View.GONE);
            }


                // The same invest-now check runs again. A view keeps one click listener, so the
                // ClickAction set here replaces the InvestNowClickListener set above, and the text
                // animation restarts.
                if (session.getProfileStatus().equalsIgnoreCase("0")){
                if (currentValue == 0 && purchaseValue==0){
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.VISIBLE);
                    TypeWriter typeWriter = rootView.findViewById(R.id.textView15);
                    typeWriter.setCharacterDelay(100L);
                    typeWriter.animateText(getString(R.string.no_current_investments));

                    // fade in animation
                   Animation animation = new AlphaAnimation(0.0f,1.0f);
                    animation.setDuration(5000L);
                    rootView.findViewById(R.id.btn_home_invest).startAnimation(animation);
                    rootView.findViewById(R.id.btn_home_invest).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.btn_home_invest).setOnClickListener(new ClickAction(21,this));
                }else {
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.GONE);
                }

                }

                else {
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.GONE);
                }

            }


        } catch (JSONException ignored) {
        } finally {
            // The masking runs last so that, while hiding is on, the freshly written amounts are
            // replaced by asterisks.
            updateAmountVisibility();
        }
    }

    /**
     * Reads the "isAmountHideHome3" preference, which defaults to false. Masking overwrites the
     * amount texts and hides the percent and arrow. Unmasking restores only the icon and
     * visibility, so the texts must be re-rendered by the caller.
     */
    public final void updateAmountVisibility() {
        if (session.preferences.getBoolean("isAmountHideHome3", false)) {
            eyeIcon.setImageResource(R.mipmap.home3_hide_amount);
            overallGainText.setText("*****");
            oneDayChangeText.setText("*****");
            gainLossIcon.setVisibility(View.GONE);
            overallGainPercentText.setVisibility(View.GONE);
            assetsText.setText("*****");
        } else {
            eyeIcon.setImageResource(R.mipmap.home3_show_amount);
            overallGainPercentText.setVisibility(View.VISIBLE);
            gainLossIcon.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Request code checked in onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_CODE = 11;

    /**
     * Returns dir/name only when its canonical path lies inside the directory; an empty name,
     * which is the directory itself, throws IOException too.
     * Names such as "../x.pdf", absolute names, or symlinks that lead elsewhere throw IOException.
     * The separator is appended before the prefix test, so a sibling folder like
     * "Example_Reports2" does not pass as being inside "Example_Reports".
     */
    private static File fileInDirectory(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // Canonical paths resolve "." and ".." segments and symbolic links. For example, a name of
        // "sub/../a.pdf" resolves back inside the folder and is accepted.
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(dirPath + File.separator)) {
            throw new IOException("File name outside of directory: " + name);
        }
        return file;
    }

    public final void requestStoragePermission(String action){
        // The action is stored before anything else so a later result can resume the right
        // download.
        pendingPermissionAction = action;
        String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean allPermissionsGranted = true;
        for (String permission:requiredPermissions
             ) {
            // Checks every required permission and stops at the first one not granted.
            if (ContextCompat.checkSelfPermission(requireActivity(),permission)!=PackageManager.PERMISSION_GRANTED){
                allPermissionsGranted = false;
                break;
            }

        }
        if (!allPermissionsGranted){

            // Only permissions still missing are requested; the grant result goes to the
            // HomeCallback registered on permissionLauncher.
            ArrayList<String> permissionsToBeRequested = new ArrayList<>();
            for (String perms:requiredPermissions
            ) {
                if(ContextCompat.checkSelfPermission(requireActivity(),perms)!=PackageManager.PERMISSION_GRANTED){
                    permissionsToBeRequested.add(perms);
                }
            }
            if (!permissionsToBeRequested.isEmpty()){

                String[] permission = permissionsToBeRequested.toArray(new String[0]);
                permissionLauncher.launch(permission);

            }

        }else {
            // When everything is already granted, only a debug line is logged and no download is
            // started here.
            Log.d("DB", "DB");
        }

        }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    public ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new HomeCallback(this)
    );

    /**
     * Showing restores the percent and arrow views and re-renders both summaries through
     * loadHomeSummary, which brings back the real amounts. Hiding overwrites the amount texts with
     * asterisks.
     */
    public final void toggleAmountVisibility(boolean isAmountShow) {
        if (isAmountShow) {

            overallGainPercentText.setVisibility(View.VISIBLE);
            gainLossIcon.setVisibility(View.VISIBLE);
            loadHomeSummary();
        } else {
            overallGainText.setText("*****");
            oneDayChangeText.setText("*****");
            overallGainPercentText.setVisibility(View.GONE);
            gainLossIcon.setVisibility(View.GONE);

            assetsText.setText("*****");

        }
    }

    /**
     * Renders net gain and XIRR from the cached investment summary, then re-renders the portfolio
     * summary. An empty or non-JSON cache throws and is swallowed; the portfolio summary still
     * renders, so showing amounts again never leaves them masked.
     */
    public final void loadHomeSummary() {
        try {
            JSONObject jsonObject = new JSONObject(AppApplication.investmentSummaryResponse);
            if (jsonObject.optInt("status") == 0) {
                JSONObject responseObject = jsonObject.optJSONObject("result");
                // netGain and the case-sensitive "XIRR" key are formatted by ClientJsonHelper into
                // the overall gain amount and percent texts.
                double netGain = responseObject.optDouble("netGain");
                ClientJsonHelper.setAmount(overallGainText, netGain, activity);
                double xirr = responseObject.optDouble("XIRR");
                ClientJsonHelper.setPercentage(overallGainPercentText, xirr, activity);

            }
        } catch (Exception ignored) {
        }
        // Runs outside the try, so the portfolio summary renders even when the investment summary
        // cache is empty or invalid.
        showPortfolioSummary();
    }

    /**
     * Shows the expand toggle and sets it from the expanded state saved in the session, with the
     * graph visible only when expanded. On the first call no listener is attached yet, so
     * setChecked does not trigger it; on later calls the listener from the earlier call is still
     * attached while setChecked runs.
     */
    public final void showPortfolioCharts() {
        expandCollapseLayout.setVisibility(View.VISIBLE);
        boolean chartExpanded = session.isChartExpanded();
        expandCollapseToggle.setChecked(chartExpanded);
        if (expandCollapseToggle.isChecked()) {
            graphCard.setVisibility(View.VISIBLE);
        } else {
            graphCard.setVisibility(View.GONE);
        }
        expandCollapseToggle.setOnCheckedChangeListener(new ExpandCollapseListener(this,2));
    }

    public final void setupTabs() {
        // With no investments, the chart and toggle stay hidden and no tab pages are built.
        if (noInvestments){
            graphCard.setVisibility(View.GONE);
            expandCollapseLayout.setVisibility(View.GONE);
        }
        else {
            showPortfolioCharts();

            // Five pages in a fixed order: a PortfolioTabFragment for "tab0", then HomeTabFragment
            // for "tab1" to "tab4". The titles set below follow this order, so reordering pages
            // needs matching title changes.
            ArrayList<Fragment> fragments = new ArrayList<>();
            Bundle bundle = new Bundle();
            bundle.putString("type","tab0");
            PortfolioTabFragment portfolioTabFragment = new PortfolioTabFragment();
            portfolioTabFragment.setArguments(bundle);
            fragments.add(portfolioTabFragment);

            Bundle bundle1 = new Bundle();
            bundle1.putString("type","tab1");
            Fragment tab1Fragment = new HomeTabFragment();
            tab1Fragment.setArguments(bundle1);
            fragments.add(tab1Fragment);

            Bundle bundle2 = new Bundle();
            bundle2.putString("type","tab2");
            Fragment tab2Fragment= new HomeTabFragment();
            tab2Fragment.setArguments(bundle2);
            fragments.add(tab2Fragment);

            Bundle bundle3 = new Bundle();
            bundle3.putString("type","tab3");
            Fragment tab3Fragment = new HomeTabFragment();
            tab3Fragment.setArguments(bundle3);
            fragments.add(tab3Fragment);

            Bundle bundle4 = new Bundle();
            bundle4.putString("type","tab4");
            Fragment tab4Fragment = new HomeTabFragment();
            tab4Fragment.setArguments(bundle4);
            fragments.add(tab4Fragment);

            // The child fragment manager is used because the pages live inside this fragment, not
            // directly in the activity.
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);

            // setupWithViewPager creates one tab per page, so the five pages make getTabAt(0) to
            // getTabAt(4) non-null.
            tabLayout.setupWithViewPager(viewPager);

            tabLayout.getTabAt(0).setText(R.string.product);
            tabLayout.getTabAt(1).setText(R.string.txt_asserts);
            tabLayout.getTabAt(2).setText(R.string.Category);
            tabLayout.getTabAt(3).setText(R.string.Investor);
            tabLayout.getTabAt(4).setText(R.string.txt_funds);

        }
    }

    // Handles clicks on the home screen views and opens the matching screen
    @Override
    public final void onClick(View view) {
        // Each case returns so only one action runs. The entries opening activities check for a
        // detached fragment first, while the others use activity directly.
        switch (view.getId()) {

            case R.id.cl_market_update:
                if (activity == null) return;
                Intent marketUpdateIntent = new Intent(activity, MarketUpdateActivity.class);
                startActivity(marketUpdateIntent);
                return;
            case R.id.cl_fund_picks:
                if (activity == null) return;
                Intent intent = new Intent(requireActivity(), TopSchemeActivity.class);
                intent.putExtra("toolBarTitle", getString(R.string.txt_fund_pick_name));
                startActivity(intent);
                return;
            case R.id.cl_top_sip_scheme:
                if (activity == null) return;
                Intent topSipIntent = new Intent(requireActivity(), TopSchemeActivity.class);
                topSipIntent.putExtra("toolBarTitle", getString(R.string.dashboard_top_sip_title));
                startActivity(topSipIntent);
                return;
            case R.id.cl_top_scheme:
                if (activity == null) return;
                Intent topSchemeIntent = new Intent(activity, TopSchemeActivity.class);
                topSchemeIntent.putExtra("fundPick", "no");
                startActivity(topSchemeIntent);
                return;
            case R.id.cl_nfo:
                if (activity == null) return;
                Intent nfoIntent = new Intent(activity, NfoActivity.class);
                startActivity(nfoIntent);

                return;
            case R.id.cl_latest_nav:
                if (activity == null) return;
                Intent navIntent = new Intent(activity, WebActivity.class);
                navIntent.putExtra("title", getString(R.string.nav));
                navIntent.putExtra("isShowToolBar", "yes");
                navIntent.putExtra("url", getString(R.string.nav_url));
                startActivity(navIntent);
                return;

            // Step-up opens calculator 3 and SIP opens 1; only SIP passes comefrom=sipCalculator.
            case R.id.tvStepUpCal:
                // Calculator ids are passed to the activity as they are; the bundle is null except
                // for SIP.
                activity.openCalculator(3, null);
                return;
            case R.id.sip_cal:
                Bundle bundle = new Bundle();
                bundle.putString("comefrom", "sipCalculator");

                activity.openCalculator(1, bundle);
                return;
            case R.id.lumpsum_cal:
                activity.openCalculator(10, null);
                return;
            case R.id.retirement_cal:
                activity.openCalculator(6, null);
                return;
            case R.id.education_cal:
                activity.openCalculator(7, null);
                return;
            case R.id.marriage_cal:
                activity.openCalculator(8, null);
                return;
            case R.id.cost_cal:
                activity.openCalculator(5, null);
                return;
            case R.id.tvEmiCal:
                activity.openCalculator(4, null);
                return;
            case R.id.textView62:
                throw new NullPointerException();


            case R.id.textView64:
                throw new NullPointerException();

            case R.id.ivRight:

                activity.openFragment(62, null);
                return;

            // Both the notifications frame and its icon open the same page.
            case R.id.fl_notifications:
            case R.id.iv_notification:

                    activity.openFragment(46, null);

                return;


            // Life insurance opens the insurance page with an empty bundle, and the
            // general-insurance card opens the same page with tabName set to generalInsurance.
            case R.id.cvLifeInsurance:
                activity.openFragment(21, new Bundle());
                return;


            case R.id.tvSipPlanner:
                // The planner pages open WebActivity with a title and a URL taken from string
                // resources.
                Intent sipPlannerIntent = new Intent(activity, WebActivity.class);
                sipPlannerIntent.putExtra("title", "SIP Planner");
                sipPlannerIntent.putExtra("url", getString(R.string.sip_planner_url));
                startActivity(sipPlannerIntent);
                return;

            case R.id.tvSwpPlanner:
                Intent swpPlannerIntent = new Intent(activity, WebActivity.class);
                swpPlannerIntent.putExtra("title", "SWP Planner");
                swpPlannerIntent.putExtra("url", getString(R.string.swp_planner_url));
                startActivity(swpPlannerIntent);
                return;

            case R.id.tvStpPlanner:
                Intent stpPlannerIntent = new Intent(activity, WebActivity.class);
                stpPlannerIntent.putExtra("title", "STP Planner");
                stpPlannerIntent.putExtra("url", getString(R.string.stp_planner_url));
                startActivity(stpPlannerIntent);
                return;

            case R.id.tvViewAllCalculators:
                Intent calculatorsIntent = new Intent(activity, CalculatorsActivity.class);
                startActivity(calculatorsIntent);
                return;

            case R.id.sip_tenure:
                Intent sipTenureIntent = new Intent(requireActivity(), WebActivity.class);
                sipTenureIntent.putExtra("title", getString(R.string.txt_sip_tenure));
                sipTenureIntent.putExtra("url", getString(R.string.sip_tenure_link));
                startActivity(sipTenureIntent);
                return;
            // The back icon, visible only to brokers, delegates to the activity's back handling.
            case R.id.ivLeft:
                activity.onBackPressed();
                return;
            case R.id.cvGoal:
                activity.openFragment(49, new Bundle());
                return;


            case R.id.iv_contact_us:

                activity.openFragment(39, null);
                return;

            case R.id.cvGeneral:
                Bundle tabBundle = new Bundle();
                tabBundle.putString("tabName", "generalInsurance");
                activity.openFragment(21, tabBundle);
                return;
            // Clearing the cached portfolio summary makes later resumes fetch again; the refresh
            // time is recorded and the activity starts a reload at once.
            case R.id.ivRefresh:
                Calendar cal = Calendar.getInstance();
                app.lastRefreshTime = cal.getTimeInMillis();
                AppApplication.portfolioSummaryResponse = "";
                activity.loadPortfolioSummary();
                return;

            case R.id.llCross:
            case R.id.ivCross:
                // Hides the special message for this view only; nothing is saved, so a newly
                // inflated view shows it again.
                specialMessageView.setVisibility(View.GONE);
                return;


            case R.id.tvReadMore:
                Intent readMoreIntent = new Intent(activity, WebActivity.class);
                readMoreIntent.putExtra("title", "Information");
                readMoreIntent.putExtra("isShowToolBar", "yes");
                readMoreIntent.putExtra("url", readMoreUrl);
                startActivity(readMoreIntent);
                return;

            case R.id.rl_additional_sec_container:
                activity.openFragment(81, null);
                return;

            case R.id.ivEye:

                // Flips the masking preference. apply writes asynchronously, but the in-memory
                // value changes at once, so updateAmountVisibility sees the new state. The icon
                // and the amounts are then updated to match.
                if (session.preferences.getBoolean("isAmountHideHome3", false)) {
                    SharedPreferences.Editor editor = session.preferences.edit();
                    editor.putBoolean("isAmountHideHome3", false);
                    editor.apply();
                    eyeIcon.setImageResource(R.mipmap.home3_show_amount);
                    toggleAmountVisibility(true);
                } else {
                    SharedPreferences.Editor editor = session.preferences.edit();
                    editor.putBoolean("isAmountHideHome3", true);
                    editor.apply();
                    eyeIcon.setImageResource(R.mipmap.home3_hide_amount);
                    toggleAmountVisibility(false);
                }
                return;
            case R.id.btn_continue_home_invest:
            case R.id.ll_profile_not_complete:
                // Last case, so it needs no return; both the banner and its button open profile
                // setup.
                activity.openProfileSetup(true);
        }
    }

    /**
     * Opens a date picker preset to today. Calendar months start at 0, as DatePickerDialog
     * expects. The chosen date goes to DatePickerListener together with the target view and the
     * start/end flag.
     */
    public final void showDatePicker(final TextView dateView, boolean isStart) {

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) ;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(activity, new DatePickerListener(this,dateView,isStart), year, month, day).show();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a ClientActivity host populates activity, session and app; any other host leaves
        // them null.
        if (context instanceof ClientActivity) {
            this.activity = (ClientActivity) context;
            session = SessionManager.getInstance(activity);
            app = (AppApplication) activity.getApplication();
        }
    }
}
