/*
 * Recycler adapter that lists one row per person JSON object, showing the name and pan fields and
 * a pair of status icons driven by isSubmitted. It inflates the same row layout as the cheque
 * adapter, so the tvName and tvAccPan views hold the name and PAN here. Tapping a row's upload
 * icon hands the row position and profile object to a NamePanClickListener, together with the
 * NamePanActionListener given at construction. The caller's list is kept by reference.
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

import listeners.NamePanClickListener;

import org.json.JSONObject;

public final class NamePanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Row count always equals this list's current size, since getItemCount reads it directly.
     */
    public ArrayList<JSONObject> items;
    public NamePanActionListener listener;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.broker_bse_checque_sig_adapter, parent, false);
        SessionManager.getInstance(context);
        return new NamePanViewHolder(itemView);

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public final class NamePanViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_POSITION = 0;
        public ImageView checkIcon;
        public ImageView uploadIcon;
        public TextView nameText;
        public TextView panText;

        public NamePanViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_check);
            uploadIcon = itemView.findViewById(R.id.iv_upload);
            nameText = itemView.findViewById(R.id.tvName);
            panText = itemView.findViewById(R.id.tvAccPan);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because onCreateViewHolder always returns a NamePanViewHolder.
        NamePanViewHolder viewHolder = (NamePanViewHolder) holder;

        try {
            JSONObject profile = items.get(position);
            // A profile without isSubmitted is treated as not submitted, with a gray check and the
            // upload icon; submitted profiles show a green check and the reload icon.
            if (profile.optBoolean("isSubmitted")) {
                viewHolder.checkIcon.setImageResource(R.drawable.check_green);
                viewHolder.uploadIcon.setImageResource(R.drawable.reload);
            } else {
                viewHolder.checkIcon.setImageResource(R.drawable.check_gray);
                viewHolder.uploadIcon.setImageResource(R.drawable.upload);
            }
            viewHolder.nameText.setText(profile.optString("name"));
            viewHolder.panText.setText(profile.optString("pan"));
            // The listener is rebuilt on each bind so that a recycled view reports its current
            // position and profile.
            viewHolder.uploadIcon.setOnClickListener(new NamePanClickListener(listener, position, profile, 1));
        } catch (Exception e) {

        }
    }


    public NamePanAdapter(Context context, ArrayList<JSONObject> items, NamePanActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Callback for a row's upload tap, taking the position, uccId and profile object; the adapter
     * only passes it on to NamePanClickListener.
     */
    public interface NamePanActionListener {
        void onItemAction(int position, String uccId, JSONObject profile);
    }
}
