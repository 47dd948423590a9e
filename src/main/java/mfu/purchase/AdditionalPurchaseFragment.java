/*
 * Places an extra purchase into an existing folio. onCreateView fills the header from the
 * "oldObject" and "tranJsonObject" arguments and shows the scheme-type choices unless
 * investmentType is "G". For broker sessions it also requests the ARN list in the background. The
 * edit icon either requests the fund's scheme list or, once schemeList has entries, opens a dialog
 * to pick a different scheme. The transact button checks the input, then submitPurchase posts an
 * order built from existingObject, selectedScheme, schemeType, paymentType and the ARN spinner,
 * and routes the reply to the payment screen, fragment 38 or a duplicate-order dialog.
 */
package mfu.purchase;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import dialog.LockDialogBuilder;
import apilog.ApiExecutor;
import apilog.ApiLogEntry;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.wealthappdistributors.wealthapp.R;
import core.ApiConstants;
import common.ResourceLookup;
import common.SessionManager;
import helper.ClientJsonHelper;
import lorvabex.activity.AppApplication;
import lorvabex.activity.PaymentActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.utils.BaseFragment;
import timeutil.TimeFormatter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the edit icon and transact button, wired in onCreateView,
 * both go through onClick. clientActivity and sessionUser are set in onAttach and are used from
 * the first line of onCreateView on, so they must be in place before the view is built. Most
 * fields are public, and the request and listener classes are constructed with this fragment.
 */
public class AdditionalPurchaseFragment extends BaseFragment implements View.OnClickListener {

    public ClientActivity clientActivity;
    public SessionManager sessionUser;
    public TextView schemeNameView, schemeTypeLabel, amountInWordsView;
    /**
     * existingObject is the folio parsed from the "oldObject" argument, and transactionJson comes
     * from "tranJsonObject". selectedScheme stays null until a scheme is picked in the
     * change-scheme dialog. Once set, it replaces existingObject's scheme name and id in the order
     * item.
     */
    public JSONObject existingObject, transactionJson, selectedScheme;
    /**
     * paymentType starts as "payNow" and switches between "payNow" and "email" with the payment
     * radio group. schemeType stays empty until it is fixed to "G" or chosen from the scheme-type
     * radios.
     */
    public String transactionType = "", paymentType = "payNow", schemeType = "";
    private DecimalFormat amountFormat = new DecimalFormat("##,##,###.00");
    public EditText amountField;
    public RadioGroup paymentTypeGroup, schemeTypeGroup;
    public LinearLayout payNowOptionsLayout, upiNeftLayout;
    public Spinner payNowOptionSpinner;
    public TextView upiNeftLabel;
    public EditText upiField;
    public ApiDataBase database;
    /**
     * Created empty in onCreateView. onClick opens the change-scheme dialog only when this list
     * has entries; otherwise it requests the list. Dialog positions are one higher than indexes
     * here because of the "Select Scheme" hint.
     */
    public ArrayList<JSONObject> schemeList;

    /**
     * Spinner index where populateArnSpinner inserts the "Select ARN" hint. submitPurchase treats
     * this position as no selection and subtracts one from any other position to index arnList.
     */
    public static final int ARN_HINT_POSITION = 0;
    /**
     * Read by submitPurchase for broker sessions. With exactly one entry its arnid is used
     * directly and the spinner is ignored.
     */
    public List<JSONObject> arnList;
    public Spinner arnSpinner;
    public LinearLayout arnLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_additional_purchase_mfu, container, false);
        // Depends on onAttach having already stored clientActivity.
        database = ApiDataBase.getInstance(clientActivity.getApplicationContext());

        ToolbarFragment toolbar = (ToolbarFragment) getParentFragmentManager().findFragmentById(R.id.frag_toolBar);
        if (toolbar != null) {
            toolbar.updateToolbar(getResources().getString(R.string.AdditionalPurchase), true, false, false, false);
        }

        arnSpinner = rootView.findViewById(R.id.spArn);
        arnLayout = rootView.findViewById(R.id.llArn);
        // Starts hidden; nothing in this method makes it visible.
        arnLayout.setVisibility(View.GONE);

        // Brokers load their ARN data before a purchase can be placed
        if (sessionUser.getUserType().equals("broker") && !ResourceLookup.isSessionExpired(requireActivity(), sessionUser)) {
            // Stays empty if building the URL throws, and the request is then created with that
            // empty URL.
            String url = "";
            try {
                JSONObject componentJson = new JSONObject();
                componentJson.put("componentName", "investOnline");
                // getSelectedUser returns a JSONObject (submitPurchase calls optString on it), so
                // its JSON text is concatenated into the query string as-is.
                url = "https://" + sessionUser.getDomainName() + sessionUser.getApiPath() + ApiConstants.BROKER_ARN_URL
                        + "exchange=3"
                        + "&investorUid=" + ClientJsonHelper.getInvestorUid(sessionUser)
                        + "&selectedUser=" + ClientJsonHelper.getSelectedUser(sessionUser);
                url = ResourceLookup.buildUrl(sessionUser, url);
                // Decodes any percent-escapes in the URL produced by buildUrl before it is handed
                // to the request.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException  | JSONException unused) {
            }
            // Indeterminate and not cancelable, so it blocks the screen until a listener dismisses
            // it. Both the ARN response listener and the error listener receive it for that
            // reason.
            ProgressDialog progressDialog = ProgressDialog.show(requireActivity(), null, null, true, false);
            progressDialog.setContentView(R.layout.progress_layout);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Request<JSONObject> schemeJsonRequest = new PurchaseRequest(this, url,
                    new ArnListResponseListener(this, progressDialog),
                    new DismissDialogErrorListener(this, 18, progressDialog));
            // Each request gets a fresh queue and caching is off, so every visit fetches the ARN
            // list again.
            schemeJsonRequest.setRetryPolicy(new PurchaseRetryPolicy(this));
            RequestQueue requestQueue = Volley.newRequestQueue(requireActivity());
            schemeJsonRequest.setShouldCache(false);
            requestQueue.add(schemeJsonRequest);
        }

        
        TextView userNameView = rootView.findViewById(R.id.user_name);
        TextView uccNumberView = rootView.findViewById(R.id.tvUcc);
        TextView folioNumberView = rootView.findViewById(R.id.tvFolio);
        TextView uccLabelView = rootView.findViewById(R.id.tvUccLavel);
        TextView holderLabelView = rootView.findViewById(R.id.tvFirstHolderNameLavel);

        // Overrides the layout's label texts for this screen.
        uccLabelView.setText(getString(R.string.can));
        holderLabelView.setText(getString(R.string.First_Holder_of_MFU));

        schemeNameView = rootView.findViewById(R.id.cardview_top_name_color);

        schemeTypeLabel = rootView.findViewById(R.id.tvLavelSchemeType);
        schemeTypeGroup = rootView.findViewById(R.id.radioGroup2);
        schemeTypeGroup.setVisibility(View.GONE);
        schemeTypeLabel.setVisibility(View.GONE);

        amountField = rootView.findViewById(R.id.amount);
        amountInWordsView = rootView.findViewById(R.id.tvWordAmount);
        paymentTypeGroup = rootView.findViewById(R.id.radioGroup1);
        LinearLayout paymentBankListLayout = rootView.findViewById(R.id.linerBankList);

        schemeList = new ArrayList<>();
        payNowOptionsLayout = rootView.findViewById(R.id.llPaynowOptions);
        upiNeftLayout = rootView.findViewById(R.id.llUpiNeftField);
        payNowOptionSpinner = rootView.findViewById(R.id.spPayNowOptions);
        upiNeftLabel = rootView.findViewById(R.id.tvUpiNeftLavel);
        upiField = rootView.findViewById(R.id.etUPI);

        payNowOptionsLayout.setVisibility(View.GONE);
        upiNeftLayout.setVisibility(View.GONE);

        // Index 0 is only a prompt. When paying now, submitPurchase passes the spinner's selected
        // text (for example "UPI") as "payNowOptionType". The options and UPI/NEFT layouts start
        // hidden.
        try {
            ArrayList<String> payNowOptions = new ArrayList<>();
            payNowOptions.add("Select Payment Options");
            payNowOptions.add("Net Banking");
            payNowOptions.add("NEFT/RTGS");
            payNowOptions.add("UPI");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(),
                    android.R.layout.simple_spinner_item, payNowOptions);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            payNowOptionSpinner.setAdapter(adapter);
            payNowOptionSpinner
                    .setOnItemSelectedListener(new PayNowOptionSelectedListener(this));
        } catch (Exception ignored) {
        }

        // Missing or malformed arguments are swallowed, which leaves existingObject and
        // transactionJson null and the header texts unset.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            try {
                existingObject = new JSONObject(bundle.getString("oldObject"));
                transactionJson = new JSONObject(bundle.getString("tranJsonObject"));
                transactionType = bundle.getString("transactionType");

                userNameView.setText(existingObject.optString("applicant_name"));
                String schemeName = existingObject.optString("schemeName");
                schemeNameView.setText(schemeName);
                uccNumberView.setText(existingObject.optString("canNumber"));
                folioNumberView.setText(existingObject.optString("folioNo"));
            } catch (JSONException ignored) {
            }
        }

        // radio1 maps to "payNow" and radio2 to "email"; any other id leaves paymentType
        // unchanged. onClick separately requires that some radio in this group is checked.
        paymentTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        paymentType = "payNow";
                        break;
                    case R.id.radio2:
                        paymentType = "email";
                        break;
                    default:
                        break;
                }
            }
        });

        // Looks up the same views as above again and hides them before the listener is attached.
        schemeTypeLabel = rootView.findViewById(R.id.tvLavelSchemeType);
        schemeTypeGroup = rootView.findViewById(R.id.radioGroup2);
        schemeTypeGroup.setVisibility(View.GONE);
        schemeTypeLabel.setVisibility(View.GONE);

        // The chosen code is sent twice by submitPurchase: as top-level "schemeType" and as the
        // item's "investmentType".
        schemeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioSchemeType1:
                        schemeType = "G";
                        break;
                    case R.id.radioSchemeType2:
                        schemeType = "DP";
                        break;
                    case R.id.radioSchemeType3:
                        schemeType = "DR";
                        break;
                    default:
                        break;
                }

            }
        });

        rootView.findViewById(R.id.ivEdit).setOnClickListener(this);
        rootView.findViewById(R.id.transact_btn).setOnClickListener(this);

        RadioButton radioSchemeType1 = schemeTypeGroup.findViewById(R.id.radioSchemeType1);
        RadioButton radioSchemeType2 = schemeTypeGroup.findViewById(R.id.radioSchemeType2);
        RadioButton radioSchemeType3 = schemeTypeGroup.findViewById(R.id.radioSchemeType3);

        // All three options start hidden. For a non-"G" transaction only the second and third are
        // shown, so "G" cannot be picked there and schemeType stays empty until the user chooses
        // "DP" or "DR".
        radioSchemeType1.setVisibility(View.GONE);
        radioSchemeType2.setVisibility(View.GONE);
        radioSchemeType3.setVisibility(View.GONE);

        // A "G" investment needs no choice: the group stays hidden and schemeType is fixed to "G".
        if (transactionJson.optString("investmentType").equalsIgnoreCase("G")) {
            schemeTypeGroup.setVisibility(View.GONE);
            schemeTypeLabel.setVisibility(View.GONE);
            schemeType = "G";
        } else {
            schemeTypeGroup.setVisibility(View.VISIBLE);
            schemeTypeLabel.setVisibility(View.VISIBLE);
            radioSchemeType2.setVisibility(View.VISIBLE);
            radioSchemeType3.setVisibility(View.VISIBLE);
        }

        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the words text on every edit. Empty input goes through
                // amountInWords(""), and any exception leaves the view blank.
                String amountWords = "";
                if (TextUtils.isEmpty(s)) {
                    amountWords = ClientJsonHelper.amountInWords("");
                } else {
                    try {
                        amountWords = s.length() == 0 ? ClientJsonHelper.amountInWords("")
                                : ClientJsonHelper.amountInWords(s.toString().trim());
                    } catch (Exception ignored) {
                    }
                }
                amountInWordsView.setText(amountWords);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return rootView;
    }

    /**
     * Builds and posts the order. onClick always calls it with false; when the flag is true the
     * body also carries "ignoreDuplicate" set to "N". The amount is sent as the raw field text,
     * without formatting.
     */
    public final void submitPurchase(boolean ignoreDuplicate) {
        ProgressDialog progressDialog = ProgressDialog.show(clientActivity, null, null, true, false);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String url = "https://" + sessionUser.getDomainName() + sessionUser.getApiPath() + ApiConstants.ADDITIONAL_PURCHASE_URL;
        JSONObject requestBody = new JSONObject();
        try {
            JSONObject selectedUser = new JSONObject();
            String uid, levelNo;
            // A broker acting for a selected client orders as that client's uid and levelNo;
            // otherwise the logged-in user's own values are used. The same uid fills selectedUser,
            // investorUid and uid.
            if (sessionUser.isClientSelected() && sessionUser.getUserType().equals("broker")) {
                uid = ClientJsonHelper.getSelectedUser(sessionUser).optString("uid");
                levelNo = ClientJsonHelper.getSelectedUser(sessionUser).optString("levelNo");
            } else {
                uid = sessionUser.getUid();
                levelNo = sessionUser.getLevelNo();
            }
            selectedUser.put("uid", uid);
            selectedUser.put("levelNo", levelNo);
            requestBody.put("selectedUser", selectedUser);
            requestBody.put("investorUid", uid);
            requestBody.put("uid", uid);
            requestBody.put("schemeType", schemeType);
            requestBody.put("mfuid", existingObject.optString("mfuid"));
            requestBody.put("can", existingObject.optString("canNumber"));
            // The source, subType, type and paymentAdded values are fixed for every order sent
            // from this screen.
            requestBody.put("source", "folio");
            requestBody.put("subType", "NRP");
            requestBody.put("type", "purchase");
            requestBody.put("paymentAdded", "true");
            requestBody.put("amount", amountField.getText().toString());
            if (sessionUser.getUserType().equals("broker")) {
                String arnId;
                // Example: arnList holds three entries, so the spinner shows the hint plus three
                // ARNs. Position 2 picks arnList.get(1), and position 0 sends an empty arnid. With
                // a single entry that entry is always used.
                if (arnList.size() == 1) {
                    arnId = arnList.get(0).optString("arnid");
                } else {
                    // Position 0 of the ARN spinner is the "Select ARN" hint
                    int selectedPosition = arnSpinner.getSelectedItemPosition();
                    arnId = selectedPosition == ARN_HINT_POSITION ? "" :
                            arnList.get(selectedPosition - 1).optString("arnid");
                }
                requestBody.put("arnid", arnId);
            }
            JSONObject item = new JSONObject();
            // A scheme picked in the change-scheme dialog takes precedence. Folio number and folio
            // id always come from existingObject.
            if (selectedScheme != null) {
                item.put("schemeName", selectedScheme.optString("schemeName"));
                item.put("schid", ClientJsonHelper.getSchemeId(selectedScheme));
            } else {
                item.put("schemeName", existingObject.optString("schemeName"));
                item.put("schid", ClientJsonHelper.getSchemeId(existingObject));
            }
            item.put("folioNo", existingObject.optString("folioNo"));
            item.put("folioid", existingObject.optString("folioid"));
            item.put("amount", amountField.getText().toString());
            item.put("investmentType", schemeType);
            requestBody.put("item", item);

            JSONObject paymentDetails = new JSONObject();
            paymentDetails.put("amount", amountField.getText().toString());
            // Sent as a boolean that is true only for the "payNow" choice; "email" sends false.
            paymentDetails.put("immediatePayment", paymentType.equalsIgnoreCase("payNow"));
            requestBody.put("paymentDetails", paymentDetails);
            if (ignoreDuplicate) {
                requestBody.put("ignoreDuplicate", "N");
            }
        } catch (Exception ignored) {
        }
        Request<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, url, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String message;
                        // Every successful response is logged with its URL, body and formatted
                        // time before it is handled.
                        AdditionalPurchaseFragment.logAdditionalPurchase(AdditionalPurchaseFragment.this, url, requestBody.toString(), response.toString(),
                                TimeFormatter.formatTime(System.currentTimeMillis()), ApiConstants.ADDITIONAL_PURCHASE_URL);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        try {
                            AppApplication appApplication = (AppApplication) clientActivity.getApplication();
                            // Status 0 is a placed order and status 3 is an existing identical
                            // order. Any other status shows a "Failed" dialog with the server's
                            // message.
                            if (response.optInt("status") == 0) {
                                JSONObject result = response.optJSONObject("result");
                                // A result marked "failed" goes to fragment 38 with the result,
                                // the payment type and the chosen pay-now option text, whatever
                                // the payment type.
                                if (result.optString("status").equalsIgnoreCase("failed")) {
                                    Bundle bundle = new Bundle();
                                    // The option text is sent only when paying now; "email" orders
                                    // send an empty string.
                                    bundle.putString("payNowOptionType", paymentType.equalsIgnoreCase("payNow") ? payNowOptionSpinner.getSelectedItem().toString() : "");
                                    bundle.putString("PaymentType", paymentType);
                                    bundle.putString("resultObject", result.toString());
                                    clientActivity.openFragment(38, bundle);

                                } else if (paymentType.equalsIgnoreCase("payNow")) {
                                    // A non-empty result under "payNow" opens PaymentActivity. An
                                    // empty result falls back to fragment 38, as the email path
                                    // also does.
                                    if (result.length() > 0) {
                                        // The payment link arrives as an HTML anchor; keep only its href
                                        String url = result.optString("paymentLink").replace("<a href='", "")
                                                .replace("</a>", "");
                                        // Example: "<a href='P'>Pay</a>" becomes "P'>Pay" after
                                        // the replacements, and splitting on the quote leaves "P"
                                        // as the URL passed to PaymentActivity.
                                        String[] urlParts = url.split("'");
                                        Intent intent = new Intent(clientActivity, PaymentActivity.class);
                                        intent.putExtra("raw_data", urlParts[0]);
                                        intent.putExtra("type", "payNow");
                                        // Request code 500 identifies this payment launch when
                                        // PaymentActivity returns.
                                        startActivityForResult(intent, 500);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("payNowOptionType", paymentType.equalsIgnoreCase("payNow") ? payNowOptionSpinner.getSelectedItem().toString() : "");
                                        bundle.putString("PaymentType", paymentType);
                                        bundle.putString("resultObject", result.toString());
                                        clientActivity.openFragment(38, bundle);
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("payNowOptionType", paymentType.equalsIgnoreCase("payNow") ? payNowOptionSpinner.getSelectedItem().toString() : "");
                                    bundle.putString("PaymentType", paymentType);
                                    bundle.putString("resultObject", result.toString());
                                    clientActivity.openFragment(38, bundle);
                                }
                            } else if (response.optInt("status") == 3) {
                                // An identical order already exists; ask the user how to proceed
                                new LockDialogBuilder(new DuplicateOrderDialogListener(8, AdditionalPurchaseFragment.this)).show(requireActivity(),
                                        getString(R.string.alert_dialog_order_exist_header_txt),
                                        getString(R.string.alert_dialog_order_exist_message_txt),
                                        getString(R.string.alert_dialog__order_exist_button1),
                                        getString(R.string.alert_dialog__order_exist_button2),
                                        true, true);
                            } else {
                                message = response.optString("message");
                                appApplication.showSessionExpiredDialog(requireActivity(), "Failed", message, "message");
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }, new DismissDialogErrorListener(this, 18, progressDialog)) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Stores the response cookies in the session before the default JSON parsing.
                ResourceLookup.saveCookies(sessionUser, response, requireActivity());
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() {
                // Each call supplies the current session headers.
                return ResourceLookup.buildHeaders(sessionUser);
            }
        };
        // Uses the same retry policy as the other requests built by this fragment.
        jsonRequest.setRetryPolicy(new PurchaseRetryPolicy(this));

        RequestQueue requestQueue = Volley.newRequestQueue(clientActivity);
        jsonRequest.setShouldCache(false);
        requestQueue.add(jsonRequest);
    }

    /**
     * Shows a dialog listing schemeList names after a "Select Scheme" hint. Picking one sets
     * selectedScheme, and submitting requests that scheme's details.
     */
    public final void showChangeSchemeDialog() {
        Dialog dialog = new Dialog(clientActivity);
        dialog.setContentView(R.layout.change_scheme);
        Spinner schemeSpinner = dialog.findViewById(R.id.scheme);
        Button submitButton = dialog.findViewById(R.id.submit_btn);
        ArrayList<String> schemeNames = new ArrayList<>();
        schemeNames.add(0, "Select Scheme");
        // Appends each scheme's "name"
        int i = 0;
        // Dialog position n+1 therefore holds schemeList entry n.
        while (i < schemeList.size()) {
            schemeNames.add(schemeList.get(i).optString("name"));
            i = i + 1;
        }
        ArrayAdapter<String> schemeAdapter = new ArrayAdapter<>(clientActivity, R.layout.spinner_dropdown, schemeNames);
        schemeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_items);

        schemeSpinner.setAdapter(schemeAdapter);
        schemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Choosing the hint again does not clear an earlier pick; selectedScheme keeps the
                // last real choice.
                if (i > 0) {
                    selectedScheme = schemeList.get(i - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the detail request only when a scheme has been picked and the session is
                // still valid.
                if (selectedScheme != null && !ResourceLookup.isSessionExpired(requireActivity(), sessionUser)) {
                    String url = "";
                    try {
                        String fundId = ClientJsonHelper.getSchemeId(selectedScheme);
                        url = "https://" + sessionUser.getDomainName() + sessionUser.getApiPath()
                                + ApiConstants.SCHEME_DETAIL_URL + "schid=" + fundId
                                + "&hasMfuCode=true" + "&investorUid=" + ClientJsonHelper.getInvestorUid(sessionUser)
                                + "&selectedUser=" + ClientJsonHelper.getSelectedUser(sessionUser) + "&bid="
                                + sessionUser.getBid() + "&levelid=" + sessionUser.getLevelId();
                        url = ResourceLookup.buildUrl(sessionUser, url);
                        // Decodes any percent-escapes in the built URL before sending, as the ARN
                        // request does.
                        url = URLDecoder.decode(url, "UTF-8");
                    } catch (Exception ignored) {
                    }
                    Request<JSONObject> schemeJsonRequest = new PurchaseRequest(AdditionalPurchaseFragment.this, url,
                            new SchemeDetailResponseListener(AdditionalPurchaseFragment.this, url),
                            new DismissDialogErrorListener(AdditionalPurchaseFragment.this, 18, null));
                    schemeJsonRequest.setRetryPolicy(new PurchaseRetryPolicy(AdditionalPurchaseFragment.this));
                    RequestQueue requestQueue = Volley.newRequestQueue(requireActivity());
                    schemeJsonRequest.setShouldCache(false);
                    requestQueue.add(schemeJsonRequest);
                }
                // The dialog closes whether or not the request was sent.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.close_btn).setOnClickListener(new CloseDialogClickListener(dialog));
        // With cancelable off, the back key and outside touches do not close it; only submit or
        // the close button do.
        dialog.setCancelable(false);
        dialog.show();
        // Stretches the dialog to full width, with height following its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        // One handler for the clickable views. back_arrow pops this screen off the activity's back
        // stack.
        switch (view.getId()) {
            case R.id.back_arrow:
                requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case R.id.ivEdit:
                // Once a scheme list has loaded, the edit icon opens the picker. Otherwise it
                // requests the list for the folio's fund id, sending nothing if the session has
                // expired.
                if (schemeList.size() > 0) {
                    showChangeSchemeDialog();
                    return;
                }
                String fundId = existingObject.optString("fundid");
                if (!ResourceLookup.isSessionExpired(requireActivity(), sessionUser)) {
                    ProgressDialog progressDialog = ProgressDialog.show(clientActivity, null, null, true, false);
                    progressDialog.setContentView(R.layout.progress_layout);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    String url = "";
                    try {
                        url = "https://" + sessionUser.getDomainName() + sessionUser.getApiPath()
                                + ApiConstants.SCHEME_LIST_URL + "fundid=" + fundId
                                + "&exchange=3"
                                + "&investorUid=" + ClientJsonHelper.getInvestorUid(sessionUser)
                                + "&selectedUser=" + ClientJsonHelper.getSelectedUser(sessionUser);
                        // hasMfuCode=true is appended before buildUrl runs, so it is part of the
                        // URL that buildUrl receives.
                        url = url + "&hasMfuCode=true";
                        url = ResourceLookup.buildUrl(sessionUser, url);
                    } catch (Exception ignored) {
                    }
                    Request<JSONObject> schemeRequest = new PurchaseRequest(this, url,
                            new SchemeListResponseListener(this, url, progressDialog),
                            new DismissDialogErrorListener(this, 18, progressDialog));
                    schemeRequest.setRetryPolicy(new PurchaseRetryPolicy(this));
                    RequestQueue schemeRequestQueue = Volley.newRequestQueue(requireActivity());
                    schemeRequest.setShouldCache(false);
                    schemeRequestQueue.add(schemeRequest);
                    return;
                }
                return;
            case R.id.transact_btn:
                ClientJsonHelper.hideKeyboard(requireActivity());
                // An empty amount and an unchecked payment group each stop with a toast. Only when
                // both pass is the order sent, always with the duplicate flag false.
                if (amountField.getText().toString().equals("")) {
                    Toast.makeText(clientActivity, getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show();
                    return;
                } else if (paymentTypeGroup.getCheckedRadioButtonId() != View.NO_ID) {
                    submitPurchase(false);
                    return;
                } else {
                    Toast.makeText(clientActivity, getString(R.string.new_purchase_text_select_payment), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fields are set only when the host is a ClientActivity.
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            sessionUser = SessionManager.getInstance(clientActivity);
        }
    }

    /**
     * Inserts the "Select ARN" hint into the caller's list itself, so spinner positions end up one
     * higher than arnList indexes, as submitPurchase expects. Any failure leaves the spinner
     * without an adapter.
     */
    public static void populateArnSpinner(AdditionalPurchaseFragment fragment, ArrayList<String> arnList) {
        try {
            arnList.add(ARN_HINT_POSITION, "Select ARN");
            ArrayAdapter<String> arnAdapter = new ArrayAdapter<>(fragment.requireActivity(), android.R.layout.simple_spinner_item, arnList);
            arnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fragment.arnSpinner.setAdapter(arnAdapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Wraps the call details into an ApiLogEntry labelled "Additional Purchase ". It then hands
     * the entry to the shared ApiExecutor's executor as a PurchaseApiLogTask instead of writing it
     * inline in the response callback.
     */
    public static void logAdditionalPurchase(AdditionalPurchaseFragment fragment, String url, String requestBody, String response, String date, String componentId) {
        ApiLogEntry responseLog = new ApiLogEntry(url, requestBody, response, "Additional Purchase ", date, componentId);
        ApiExecutor.getInstance().executor.execute(new PurchaseApiLogTask(fragment, 10, responseLog));
    }

    
}
