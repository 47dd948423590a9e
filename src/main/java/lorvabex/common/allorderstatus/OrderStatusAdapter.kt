/*
 * Shows the orders of one BSE order, using OrderListAdapter.OrderViewHolder and its
 * OrderItemBinding for each row. Each row shows the scheme, formatted status, amount and order
 * number and hides its loader. The details button appears only when the order has an authUrl, and
 * tapping it hands the row's current position to the AuthClickListener.
 */
package lorvabex.common.allorderstatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderItemBinding
import app.orders.OrderListAdapter
import com.wealthappdistributors.wealthapp.R
import helper.ClientJsonHelper
import org.json.JSONObject

/**
 * The orders of one BSE order: scheme, status, amount and order number, and an authenticate link
 * on the rows that carry an authUrl.
 */
class OrderStatusAdapter(
    val context: Context,
    val items: MutableList<JSONObject>,
    private val listener: AuthClickListener
) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {

    interface AuthClickListener {
        fun onOrderAuthClick(position: Int)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListAdapter.OrderViewHolder {
        // The binding is typed as OrderItemBinding, so the binding class generated for
        // frag_bse_order_adapter must be that class, or this assignment fails at run time.
        val binding: OrderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.frag_bse_order_adapter, parent, false)
        return OrderListAdapter.OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderListAdapter.OrderViewHolder, position: Int) {
        val item = items[position]
        holder.binding.schemeName.text = item.optString("schemeName")
        holder.binding.statusText.text = ClientJsonHelper.formatLabel(item.optString("status"))
        holder.binding.amountText.text = item.optString("amount")
        holder.binding.transactionNo.text = item.optString("orderNo")
        holder.binding.loader.visibility = View.GONE
        // The !! makes binding throw if the row's layout has no tvAuthenticate view.
        holder.binding.root.findViewById<TextView>(R.id.tvAuthenticate)!!.text = context.getString(R.string.txt_auth_order)
        // optString gives "" for a missing authUrl, so such rows hide the button. Visibility is
        // set on every bind because a recycled holder keeps the last row's state.
        holder.binding.detailsButton.visibility = if (item.optString("authUrl").isEmpty()) View.GONE else View.VISIBLE
        // The position is read when the button is tapped, so an order that moved since binding
        // reports its current index.
        holder.binding.detailsButton.setOnClickListener { listener.onOrderAuthClick(holder.bindingAdapterPosition) }
    }
}
