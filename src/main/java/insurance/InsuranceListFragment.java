/*
 * Lists one insurance type's policies, named by the "type" argument, loading them from the API a
 * page at a time and appending the next page when the list is scrolled to its end. Date bounds
 * come from the parent InsuranceHomeFragment when its filter is applied. Each row can download its
 * document through the parent, or pick a PDF that is read into memory and uploaded for that row's
 * policy, after which page 1 reloads.
 */
package insurance;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;
import common.ToastUtils;
import core.ApiConstants;
import helper.ClientJsonHelper;
import lorvabex.utils.BaseFragment;
import network.FileDownloadRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the insurance screen: the selected user's life ("L") or general ("G") policies, page
 * by page, within the filter's dates once the filter is applied. A policy's document downloads,
 * and a document picked on the device uploads to it.
 */
public class InsuranceListFragment extends BaseFragment {

    /**
     * Set in onAttach; fetchData, download and upload read the domain, the API path and the
     * selected user from it.
     */
    public SessionManager helper;
    /** The policy that an upload is for ("appid" is its id). */
    public JSONObject userDetails = new JSONObject();
    public final List<JSONObject> policies = new ArrayList<>();
    /**
     * page is the last page loaded and totalPages the count the server reported; the scroll
     * listener asks for more only while page < totalPages.
     */
    public int page = 1, totalPages = 1;
    public RecyclerView list;
    public TextView emptyView;
    private RequestQueue queue;
    /**
     * Registered while the fragment is being constructed, before it starts; the picked Uri goes to
     * upload, or null when the user cancels.
     */
    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::upload);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        helper = SessionManager.getInstance(context);
        queue = Volley.newRequestQueue(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_insurance_list, container, false);
        emptyView = view.findViewById(R.id.tvNoData);
        list = view.findViewById(R.id.rvPolicies);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new PolicyAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // When canScrollVertically(1) is false the bottom is reached; with page 2 of
                // totalPages 3, this asks for page 3.
                if (!view.canScrollVertically(1) && page < totalPages) {
                    fetchData(page + 1);
                }
            }
        });
        return view;
    }

    /** Loads again whenever the tab comes on show, with the filter as it stands. */
    @Override
    public void onResume() {
        super.onResume();
        fetchData(1);
    }

    /**
     * Assumes this fragment is a child of InsuranceHomeFragment; otherwise the cast throws.
     */
    private InsuranceHomeFragment home() {
        return (InsuranceHomeFragment) getParentFragment();
    }

    private String apiUrl(String path) {
        // Builds an https URL from the session's domain and API path plus the given endpoint.
        return "https://" + helper.getDomainName() + helper.getApiPath() + path;
    }

    /** Loads the page of policies; page 1 starts the list again. */
    public void fetchData(final int page) {
        // With no view there is no list or empty text to fill, and an expired session stops the
        // request before it is sent.
        if (getView() == null || ResourceLookup.isSessionExpired(requireActivity(), helper)) {
            return;
        }
        // The selected user goes as URI-encoded JSON holding its uid and levelNo.
        String url = apiUrl(ApiConstants.INSURANCE_LIST) + "type=" + requireArguments().getString("type") + "&page=" + page
                + "&selectedUser=" + Uri.encode(ClientJsonHelper.getSelectedUser(helper).toString());
        InsuranceHomeFragment home = home();
        // Dates are sent only when the filter is applied and a start date is typed, and the end
        // date is taken as it stands.
        if (home.filtersApplied && home.startDateView.length() > 0) {
            url += "&fromDate=" + ToastUtils.convert(home.startDateView.getText().toString())
                    + "&toDate=" + ToastUtils.convert(home.endDateView.getText().toString());
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ResourceLookup.buildUrl(helper, url), null, response -> {
            // The answer can come after the fragment has left its host, when requireContext would
            // throw.
            if (!isAdded()) {
                return;
            }
            JSONObject result = response.optJSONObject("result");
            // A missing status counts as failure (default 1); only status 0 with a result object
            // fills the list, and otherwise the server's message is toasted.
            if (response.optInt("status", 1) != 0 || result == null) {
                Toast.makeText(requireContext(), response.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // Page 1 replaces the list and later pages append, so a reload after resume or upload
            // doesn't duplicate rows.
            if (page == 1) {
                policies.clear();
            }
            JSONArray data = result.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                policies.add(data.optJSONObject(i));
            }
            // page advances only on success, so a failed page is asked for again on the next
            // scroll; a missing totalPages gives 1, which stops paging.
            this.page = page;
            totalPages = result.optInt("totalPages", 1);
            list.getAdapter().notifyDataSetChanged();
            emptyView.setVisibility(policies.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> {
        });
        // Retries follow SessionErrorHandler, and caching is off, so every load asks the server
        // afresh.
        request.setRetryPolicy(new SessionErrorHandler(this));
        request.setShouldCache(false);
        queue.add(request);
    }

    /** Downloads the policy's document; the callback saves it and shows the download dialog. */
    public void download(JSONObject policy) {
        // The progress dialog goes to the callback and to the error lambda, which dismisses it on
        // failure.
        ProgressDialog progress = new ProgressDialog(requireActivity());
        progress.setMessage(getString(R.string.download));
        progress.show();
        FileDownloadRequest request = new FileDownloadRequest(
                ResourceLookup.buildUrl(helper, apiUrl(ApiConstants.INSURANCE_DOCUMENT) + "appid=" + Uri.encode(policy.optString("appid"))),
                new InsuranceDownloadCallback(home(), progress), error -> progress.dismiss());
        request.setRetryPolicy(new InsuranceSessionErrorHandler(home()));
        request.setShouldCache(false);
        queue.add(request);
    }

    /** Uploads the picked document to the policy of userDetails. */
    private void upload(Uri picked) {
        if (picked == null) {
            return;
        }
        // The Uri's last path segment is the name used when the provider gives no display name.
        String name = picked.getLastPathSegment();
        try (Cursor cursor = requireContext().getContentResolver().query(picked, null, null, null, null)) {
            // The column index is checked first, because getColumnIndex returns -1 for a missing
            // column.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } catch (RuntimeException noSuchProvider) {
            // a file uri names the file itself
        }
        // The whole file is read into memory, 8 KB at a time, before the request is built.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = requireContext().getContentResolver().openInputStream(picked)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A read failure is toasted, and then no upload is sent.
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The request gets this fragment, the file name and the bytes; on success the list reloads
        // from page 1 if the fragment is still added.
        FileUploadRequest request = new FileUploadRequest(this, apiUrl(ApiConstants.INSURANCE_UPLOAD), error -> { },
                response -> {
                    if (isAdded()) {
                        Toast.makeText(requireContext(), R.string.txt_document_uploaded, Toast.LENGTH_SHORT).show();
                        fetchData(1);
                    }
                }, name, bytes.toByteArray());
        request.setRetryPolicy(new SessionErrorHandler(this));
        queue.add(request);
    }

    private final class PolicyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_policy, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject policy = policies.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tvPlanName)).setText(policy.optString("planName"));
            ((TextView) item.findViewById(R.id.tvPolicyNo)).setText(policy.optString("policyNo"));
            ((TextView) item.findViewById(R.id.tvInsurer)).setText(policy.optString("insurer"));
            ((TextView) item.findViewById(R.id.tvPremium)).setText(policy.optString("premium"));
            ((TextView) item.findViewById(R.id.tvStartDate)).setText(policy.optString("startDate"));
            View download = item.findViewById(R.id.btnDownload);
            // The download button shows only for policies whose hasDocument is true.
            download.setVisibility(policy.optBoolean("hasDocument") ? View.VISIBLE : View.GONE);
            download.setOnClickListener(v -> download(policy));
            item.findViewById(R.id.btnUpload).setOnClickListener(v -> {
                // The row's policy is stored before the picker opens, because the picker's result
                // reaches upload carrying only the Uri.
                userDetails = policy;
                picker.launch("application/pdf");
            });
        }

        @Override
        public int getItemCount() {
            return policies.size();
        }
    }
}
