package listeners;

import android.view.View;

import lorvabex.broker.bseOnboarding.NamePanAdapter;

import org.json.JSONObject;

/**
 * Dispatches on kind: 1 hands the tapped person row to the NamePanAdapter's listener with the
 * row's position and the profile's uccid that the row carries.
 */
public final class NamePanClickListener implements View.OnClickListener {

    public final NamePanAdapter.NamePanActionListener listener;
    public final int position;
    public final JSONObject item;
    public final int kind;

    public NamePanClickListener(NamePanAdapter.NamePanActionListener listener, int position, JSONObject item, int kind) {
        this.listener = listener;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                listener.onItemAction(position, item.optString("uccid"), item);
            }
        }
    }
}
