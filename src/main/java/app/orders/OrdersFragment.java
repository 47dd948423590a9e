/*
 * Lists the signed-in client's orders. The form's date fields open pickers, and the search button
 * sends one GET with the type, both dates and the client's parameters. The answer is parsed into a
 * JSON object off the UI thread and handed to ResponseHandler. Its result array then fills the
 * adapter and toggles the no-data text. The retry policy passes each failure's status to
 * SessionExpiryHandler and rethrows it.
 */
package app.orders;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiResponse;

import app.databinding.FragmentLayoutBinding;
import app.session.ResponseHandler;
import app.session.SessionExpiryHandler;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;

import core.ApiConstants;

import helper.ClientJsonHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * My orders: the orders of a date range (picked as dd-MM-yyyy, sent as yyyy-MM-dd) and of the
 * type its arguments name ("all_orders" unless told), listed by OrderListAdapter.
 */
public final class OrdersFragment extends Fragment {
    public FragmentLayoutBinding binding;
    public SessionManager sessionManager;
    /**
     * Both dates stay empty until picked and are sent as they stand, so a search before picking
     * sends empty fromDate and toDate values.
     */
    public String fromDate = "";
    public String toDate = "";
    private OrderListAdapter adapter;
    private String type = "all_orders";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
        sessionManager = SessionManager.getInstance(requireContext());
        if (getArguments() != null) {
            // The argument replaces the default only when the key is present; a missing key keeps
            // "all_orders".
            type = getArguments().getString("type", type);
        }
        adapter = new OrderListAdapter(requireActivity());
        binding.rvOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvOrders.setAdapter(adapter);
        binding.form.fromDateField.setOnClickListener(v -> pickDate(true));
        binding.form.toDateField.setOnClickListener(v -> pickDate(false));
        binding.form.btnSearch.setOnClickListener(v -> loadOrders());
        return binding.getRoot();
    }

    private void pickDate(boolean isFromDate) {
        Calendar today = Calendar.getInstance();
        // Each picker opens on today, and the flag is passed so that one listener class serves
        // both date fields.
        new DatePickerDialog(requireContext(), new DatePickerListener(this, isFromDate),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void loadOrders() {
        // An expired session stops the search before any progress is shown or any request is
        // built.
        if (ResourceLookup.isSessionExpired(requireActivity(), sessionManager)) {
            return;
        }
        binding.progress.show();
        String url = ResourceLookup.buildUrl(sessionManager, "https://" + sessionManager.getDomainName() + sessionManager.getApiPath()
                + ApiConstants.ORDER_LIST + "type=" + type + "&fromDate=" + fromDate + "&toDate=" + toDate
                + ClientJsonHelper.getClientParams(sessionManager));
        // An error delivered here only stops the progress animation.
        Request<ApiResponse> request = new Request<ApiResponse>(Request.Method.GET, url, error -> binding.progress.stopAnimation()) {
            @Override
            protected Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
                try {
                    JSONObject body = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
                    // Decodes the bytes as UTF-8 whatever the response's charset header says; the
                    // cache headers are still parsed, though caching is turned off below.
                    return Response.success(new ApiResponse(response, body), HttpHeaderParser.parseCacheHeaders(response));
                } catch (JSONException e) {
                    // A body that is not a JSON object becomes a ParseError, which Volley delivers
                    // straight to the error listener without retrying.
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(ApiResponse response) {
                new ResponseHandler(OrdersFragment.this).invoke(response);
                // A missing or non-array result gives an empty list, and that shows the no-data
                // text.
                showOrders(response.body.optJSONArray("result"));
            }
        };
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // The failure's status code goes to SessionExpiryHandler, then rethrowing ends the
                // request instead of sending it again.
                new SessionExpiryHandler(OrdersFragment.this).invoke(error.networkResponse.statusCode);
                throw error;
            }
        });
        // With caching off, each search reaches the server, on a queue created for this one
        // request.
        request.setShouldCache(false);
        Volley.newRequestQueue(requireContext()).add(request);
    }

    private void showOrders(JSONArray result) {
        List<JSONObject> orders = new ArrayList<>();
        for (int i = 0; result != null && i < result.length(); i++) {
            orders.add(result.optJSONObject(i));
        }
        adapter.setOrders(type, orders);
        binding.tvNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
