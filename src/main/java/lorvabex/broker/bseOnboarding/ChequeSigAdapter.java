/*
 * Recycler adapter that shows one row per bank-account JSON object, using the bankName and
 * accountNo fields and a pair of icons that reflect isSubmitted. Tapping a row's upload icon
 * passes the row position and bank object to a ChequeSigClickListener, together with the
 * SigActionListener given at construction. The caller's list is held directly, so the caller's
 * changes to it appear after a notify call.
 */
package lorvabex.broker.bseOnboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import java.util.ArrayList;

import onboarding.ChequeSigClickListener;

import org.json.JSONObject;

public final class ChequeSigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference, and getItemCount reports its current size.
     */
    public ArrayList<JSONObject> items;
    public SigActionListener listener;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.broker_bse_checque_sig_adapter, parent, false);
        SessionManager.getInstance(context);
        return new ChequeSigViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public final class ChequeSigViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ImageView uploadIcon;
        public TextView nameText;
        public TextView accountText;

        public ChequeSigViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_check);
            uploadIcon = itemView.findViewById(R.id.iv_upload);
            nameText = itemView.findViewById(R.id.tvName);
            accountText = itemView.findViewById(R.id.tvAccPan);

        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ChequeSigViewHolder
        // instances.
        ChequeSigViewHolder viewHolder = (ChequeSigViewHolder) holder;

        try {
            JSONObject bank = items.get(position);
            // A missing isSubmitted counts as false, so the row shows a gray check and the upload
            // icon; a submitted row shows a green check and the reload icon.
            if (bank.optBoolean("isSubmitted")) {
                viewHolder.checkIcon.setImageResource(R.drawable.check_green);
                viewHolder.uploadIcon.setImageResource(R.drawable.reload);
            } else {
                viewHolder.checkIcon.setImageResource(R.drawable.check_gray);
                viewHolder.uploadIcon.setImageResource(R.drawable.upload);
            }
            viewHolder.nameText.setText(bank.optString("bankName"));
            viewHolder.accountText.setText(bank.optString("accountNo"));
            // A new click listener is set on every bind, so a recycled row's tap carries its
            // current position and bank object, not those of an earlier row.
            viewHolder.uploadIcon.setOnClickListener(new ChequeSigClickListener(listener, position, bank, 0));
        } catch (Exception e) {
        }
    }


    public ChequeSigAdapter(Context context, ArrayList<JSONObject> items, SigActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Receives the position, uccId and bank object for a row action; the adapter never calls it
     * itself and only passes it on to ChequeSigClickListener.
     */
    public interface SigActionListener {
        void onItemAction(int position, String uccId, JSONObject bank);
    }

}
