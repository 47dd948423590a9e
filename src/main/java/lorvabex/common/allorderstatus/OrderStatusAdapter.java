package lorvabex.common.allorderstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The orders of a BSE order: scheme, status and amount; an order with an auth link offers it.
 */
public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.Holder> {

    public interface AuthClickListener {
        void onOrderAuthClick(int position);
    }

    public final List<JSONObject> items;
    private final Context context;
    private final AuthClickListener listener;

    public OrderStatusAdapter(Context context, ArrayList<JSONObject> items, AuthClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView schemeName;
        final TextView status;
        final TextView amount;
        final TextView authenticate;

        Holder(View view) {
            super(view);
            schemeName = view.findViewById(R.id.tvSchemeName);
            status = view.findViewById(R.id.tvStatus);
            amount = view.findViewById(R.id.tvAmount);
            authenticate = view.findViewById(R.id.tvAuthenticate);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_status, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject item = items.get(position);
        holder.schemeName.setText(item.optString("schemeName"));
        holder.status.setText(item.optString("status"));
        holder.amount.setText(item.optString("amount"));
        holder.authenticate.setVisibility(item.optString("authUrl").isEmpty() ? View.GONE : View.VISIBLE);
        holder.authenticate.setOnClickListener(view -> listener.onOrderAuthClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
