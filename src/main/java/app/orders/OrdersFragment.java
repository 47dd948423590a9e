package app.orders;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiRequest;

import app.databinding.FragmentLayoutBinding;
import app.session.ResponseHandler;
import app.session.SessionExpiryHandler;

import com.android.volley.toolbox.Volley;
import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;

import core.ApiConstants;

import helper.ClientJsonHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import lorvabex.utils.BaseFragment;

import org.json.JSONArray;

/**
 * My orders: the orders of a date range (from and to picked, shown dd-MM-yyyy, sent yyyy-MM-dd),
 * all of them or the BSE ones, listed by OrderListAdapter.
 */
public class OrdersFragment extends BaseFragment {

    public static int DATE_PICKER_ID = 1;

    public FragmentLayoutBinding binding;
    public SessionManager sessionManager;
    public String fromDate = "";
    public String toDate = "";
    public OrderListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
        sessionManager = SessionManager.getInstance(requireContext());
        adapter = new OrderListAdapter(requireActivity());
        binding.rvOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvOrders.setAdapter(adapter);
        binding.form.fromDateField.setOnClickListener(view -> pickDate(true));
        binding.form.toDateField.setOnClickListener(view -> pickDate(false));
        binding.btnSearch.setOnClickListener(view -> loadOrders());
        return binding.getRoot();
    }

    private void pickDate(boolean isFromDate) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(requireContext(), new DatePickerListener(this, isFromDate), today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void loadOrders() {
        if (ResourceLookup.isSessionExpired(requireActivity(), sessionManager)) {
            return;
        }
        String type = binding.rbAllOrders.isChecked() ? "all_orders" : "bse_orders";
        String url = ResourceLookup.buildUrl(sessionManager, "https://" + sessionManager.getDomainName() + sessionManager.getApiPath()
                + ApiConstants.ORDERS_URL + "fromDate=" + fromDate + "&toDate=" + toDate + "&type=" + type
                + "&selectedUser=" + ClientJsonHelper.getSelectedUser(sessionManager));
        binding.progress.setVisibility(View.VISIBLE);
        Volley.newRequestQueue(requireContext()).add(new ApiRequest(url, ResourceLookup.buildHeaders(sessionManager), response -> {
            new ResponseHandler(this).invoke(response);
            JSONArray result = response.body.optJSONArray("result");
            List<Object> orders = new ArrayList<>();
            for (int i = 0; result != null && i < result.length(); i++) {
                orders.add(result.opt(i));
            }
            adapter.setOrders(type, orders);
            return Unit.INSTANCE;
        }, new SessionExpiryHandler(this)));
    }
}
