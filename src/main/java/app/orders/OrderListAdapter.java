/*
 * Binds a list of order records, held as JSONObjects, to RecyclerView rows. The filter text chosen
 * in setOrders decides which JSON field names each row reads. With "all_orders" the row reads
 * trxnStatus, entryDate, userTrxnno, remarks and allUnits/units. Any other filter reads status,
 * createdAt, uniqueNo, remark and unit. Each row shows investor, scheme, date, a colour-coded
 * status, transaction number and remarks. It also shows either a currency amount or a unit count,
 * using a shared Indian-English currency formatter.
 */
package app.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderItemBinding;

import actions.BackOrToggleClickAction;
import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import listeners.ViewClickListener;

import helper.ClientJsonHelper;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Rows are only created and bound here; setOrders is the one place that replaces the data and
 * triggers a redraw.
 */
public final class OrderListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A raw list whose items are cast to JSONObject when a row is bound, so anything else placed
     * in it fails at bind time.
     */
    public ArrayList orders = new ArrayList();
    /**
     * Starts empty, so rows use the non-"all_orders" field names until setOrders supplies a
     * filter.
     */
    public String filter = "";
    /**
     * This one formatter is shared by every row; onCreateViewHolder sets it to whole units, so
     * 1234.56 prints rounded with no decimals.
     */
    public NumberFormat priceFormatter;

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final OrderItemBinding binding;

        public OrderViewHolder(OrderItemBinding orderItemBinding) {
            super(orderItemBinding.getRoot());
            this.binding = orderItemBinding;
        }

        /** The details button shows or hides the row's remarks. */
        public void toggleDetails() {
            binding.remarksText.setVisibility(binding.remarksText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public OrderListAdapter(FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
        SessionManager.getInstance(fragmentActivity);
        this.priceFormatter = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.orders;
        // A null list counts as zero rows instead of throwing.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
        JSONObject order = (JSONObject) this.orders.get(position);
        // The exact text "all_orders" selects the first field layout; every other value, including
        // the empty default, takes the else branch.
        if (Objects.equals(this.filter, "all_orders")) {
            orderViewHolder.binding.statusText.setText(order.optString("trxnStatus"));
            // Status colour: green when done, grey while in progress, red when failed, black otherwise
            String trxnStatus = order.optString("trxnStatus");
            TextView textView;
            Context colorContext;
            int colorId;
            // Matching ignores case, so "pending" is grey, "Rejected" is red, and an unlisted
            // value such as "CANCELLED" is black.
            if (!trxnStatus.equalsIgnoreCase("AUTHORIZED") && !order.optString("trxnStatus").equalsIgnoreCase("SUCCESS") && !order.optString("trxnStatus").equalsIgnoreCase("PROCESSED")) {
                if (!order.optString("trxnStatus").equalsIgnoreCase("PENDING") && !order.optString("trxnStatus").equalsIgnoreCase("Submitted to RTA") && !order.optString("trxnStatus").equalsIgnoreCase("STARTED")) {
                    if (!order.optString("trxnStatus").equalsIgnoreCase("failed") && !order.optString("trxnStatus").equalsIgnoreCase("rejected") && !order.optString("trxnStatus").equalsIgnoreCase("REVERSED")) {
                        textView = orderViewHolder.binding.statusText;
                        colorContext = this.context;
                        colorId = R.color.black;
                    } else {
                        textView = orderViewHolder.binding.statusText;
                        colorContext = this.context;
                        colorId = R.color.red;
                    }
                } else {
                    textView = orderViewHolder.binding.statusText;
                    colorContext = this.context;
                    colorId = R.color.gray_dashboard;
                }
            } else {
                textView = orderViewHolder.binding.statusText;
                colorContext = this.context;
                colorId = R.color.marketGreen;
            }
            textView.setTextColor(ContextCompat.getColor(colorContext, colorId));
            String optString = order.optString("iinNo");
            // A non-empty IIN is appended in brackets after the name, giving "Name (IIN)"; an
            // empty one leaves the name alone.
            if (optString.length() > 0) {
                orderViewHolder.binding.investorName.setText(ClientJsonHelper.formatLabel(order.optString("investorName")) + " (" + optString + ")");
            } else {
                orderViewHolder.binding.investorName.setText(ClientJsonHelper.formatLabel(order.optString("investorName")));
            }
            orderViewHolder.binding.investorName.setSelected(true);
            orderViewHolder.binding.transactionType.setText(ClientJsonHelper.formatLabel(order.optString("trxnType")));
            orderViewHolder.binding.schemeName.setText(order.optString("schemeName"));
            String transactionNo = order.optString("userTrxnno");
            // optString gives the text "null" for a JSON null, and that case is shown as a dash.
            orderViewHolder.binding.transactionNo.setText(Objects.equals(transactionNo, "null") ? "-" : transactionNo);
            String entryDate = order.optString("entryDate");
            TextView dateText = orderViewHolder.binding.dateText;
            String formattedDate;
            // The entry date arrives with seconds and is re-printed without them, so "dd-MMM-yyyy
            // hh:mm:ss a" becomes "dd-MMM-yyyy hh:mm a". Both patterns use the default locale for
            // month names and AM/PM.
            try {
                DateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
                formattedDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm a").format(simpleDateFormat.parse(entryDate));
            } catch (Exception e) {
                // A missing or unparseable date leaves the date text empty.
                formattedDate = "";
            }
            dateText.setText(formattedDate);
            String remarks = order.optString("remarks");
            // Both an empty string and the text "null" count as no remarks.
            if (!remarks.equals("null") && remarks.length() != 0) {
                orderViewHolder.binding.remarksText.setText(remarks);
            } else {
                orderViewHolder.binding.remarksText.setText(this.context.getString(R.string.not_available));
            }
            // The click listener is set again on every bind so that it acts on the holder now
            // showing this row.
            orderViewHolder.binding.detailsButton.setOnClickListener(new BackOrToggleClickAction(25, orderViewHolder));
            // Without a usable amount the order is shown in units
            String amount = order.optString("amount");
            // Zero written with up to four decimals, empty and "null" all count as no amount. Only
            // these exact strings are caught, so "0.00000" still goes to parsing.
            if (!amount.equals("") && !amount.equals("0") && !amount.equals("0.0000") && !amount.equals("0.000") && !amount.equals("0.00") && !amount.equals("0.0") && !amount.equals("null")) {
                double parseDouble = Double.parseDouble(amount);
                // A parsed amount that is zero, negative or NaN prints as a formatted zero without
                // changing the label.
                if (Double.isNaN(parseDouble) || !(parseDouble > 0.0)) {
                    orderViewHolder.binding.amountText.setText(this.priceFormatter.format(0L));
                } else {
                    orderViewHolder.binding.amountLabel.setText(this.context.getString(R.string.txt_Amount));
                    orderViewHolder.binding.amountText.setText(this.priceFormatter.format(parseDouble));
                }
            } else {
                orderViewHolder.binding.amountLabel.setText(this.context.getString(R.string.unit));
                String allUnits = order.optString("allUnits");
                // Any non-empty allUnits other than "No" means the whole holding, shown as the
                // "all" text instead of a number.
                if (allUnits.length() > 0 && !allUnits.equals("No")) {
                    orderViewHolder.binding.amountText.setText(this.context.getString(R.string.text_all));
                } else {
                    String units = order.optString("units");
                    if (units.equals("") || units.equals("null")) {
                        orderViewHolder.binding.amountText.setText(this.priceFormatter.format(0L));
                    } else {
                        // Units print with two decimals in the default locale, so "12.3456" shows
                        // as "12.35".
                        orderViewHolder.binding.amountText.setText(String.format("%.2f", Double.parseDouble(units)));
                    }
                }
            }
        } else {
            // Unlike the first branch, the investor name and IIN are shown as received, without
            // formatLabel.
            String optString = order.optString("iinNo");
            if (optString.length() > 0) {
                orderViewHolder.binding.investorName.setText(order.optString("investorName") + " (" + optString + ")");
            } else {
                orderViewHolder.binding.investorName.setText(order.optString("investorName"));
            }
            orderViewHolder.binding.investorName.setSelected(true);
            orderViewHolder.binding.schemeName.setText(order.optString("schemeName"));
            orderViewHolder.binding.dateText.setText(ClientJsonHelper.formatDate(order.optString("createdAt")));
            orderViewHolder.binding.statusText.setText(ClientJsonHelper.formatLabel(order.optString("status")));
            orderViewHolder.binding.transactionType.setText(ClientJsonHelper.formatLabel(order.optString("subType")));
            String transactionNo = order.optString("uniqueNo");
            // Here a "null" transaction number is shown as "Not Available" instead of a dash.
            orderViewHolder.binding.transactionNo.setText(Objects.equals(transactionNo, "null") ? "Not Available" : transactionNo);
            // Status colour: green when done, grey while in progress, red when failed, black otherwise
            String status = order.optString("status");
            TextView textView;
            Context colorContext;
            int colorId;
            // The same colour groups apply to the status field, again ignoring case, so "submitted
            // to rta" is grey.
            if (!status.equalsIgnoreCase("SUCCESS") && !order.optString("status").equalsIgnoreCase("AUTHORIZED") && !order.optString("status").equalsIgnoreCase("PROCESSED")) {
                if (!order.optString("status").equalsIgnoreCase("PENDING") && !order.optString("status").equalsIgnoreCase("STARTED") && !order.optString("status").equalsIgnoreCase("SUBMITTED TO RTA")) {
                    if (!order.optString("status").equalsIgnoreCase("failed") && !order.optString("status").equalsIgnoreCase("rejected") && !order.optString("status").equalsIgnoreCase("REVERSED")) {
                        textView = orderViewHolder.binding.statusText;
                        colorContext = this.context;
                        colorId = R.color.black;
                    } else {
                        textView = orderViewHolder.binding.statusText;
                        colorContext = this.context;
                        colorId = R.color.red;
                    }
                } else {
                    textView = orderViewHolder.binding.statusText;
                    colorContext = this.context;
                    colorId = R.color.gray_dashboard;
                }
            } else {
                textView = orderViewHolder.binding.statusText;
                colorContext = this.context;
                colorId = R.color.marketGreen;
            }
            textView.setTextColor(ContextCompat.getColor(colorContext, colorId));
            String remark = order.optString("remark");
            if (remark.length() != 0 && !Objects.equals(remark, "null")) {
                orderViewHolder.binding.remarksText.setText(remark);
            } else {
                orderViewHolder.binding.remarksText.setText(this.context.getString(R.string.not_available));
            }
            // Without a usable amount the order is shown in units
            String amount = order.optString("amount");
            // This check does not list "0", but "0" parses to zero and falls into the zero branch
            // below.
            if (!amount.equals("") && !amount.equals("0.0000") && !amount.equals("0.000") && !amount.equals("0.00") && !amount.equals("0.0") && !amount.equals("null")) {
                double parseDouble = Double.parseDouble(amount);
                if (!Double.isNaN(parseDouble) && parseDouble > 0.0) {
                    orderViewHolder.binding.amountLabel.setText(this.context.getString(R.string.txt_Amount));
                    orderViewHolder.binding.amountText.setText(this.priceFormatter.format(parseDouble));
                } else {
                    orderViewHolder.binding.amountText.setText(this.priceFormatter.format(0L));
                }
            } else {
                orderViewHolder.binding.amountLabel.setText(this.context.getString(R.string.unit));
                String unit = order.optString("unit");
                if (!unit.equals("") && !unit.equals("null")) {
                    orderViewHolder.binding.amountText.setText(String.format("%.2f", Double.parseDouble(unit)));
                } else {
                    // An empty or "null" unit shows a plain "0" here, not a currency-formatted
                    // zero as in the first branch.
                    orderViewHolder.binding.amountText.setText("0");
                }
            }
            orderViewHolder.binding.detailsButton.setOnClickListener(new ViewClickListener(27, orderViewHolder));
        }
        // The per-row loader is hidden on every bind, in both branches.
        orderViewHolder.binding.loader.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches row views
        // itself.
        OrderItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.frag_bse_order_adapter, parent, false, null);
        // Fraction digits are reset on each creation, before any bind uses the formatter, so
        // amounts always print as whole currency units.
        this.priceFormatter.setMinimumFractionDigits(0);
        this.priceFormatter.setMaximumFractionDigits(0);
        return new OrderViewHolder(itemBinding);
    }

    public final void setOrders(String bseOrders, List orders) {
        // The contents are copied into the adapter's own list after clearing it, so the argument
        // must not be that same list or it would be emptied first.
        this.orders.clear();
        this.orders.addAll(orders);
        this.filter = bseOrders;
        // A full data-set change redraws every row, which also applies a changed filter to rows
        // already on screen.
        notifyDataSetChanged();
    }
}
