package onboarding;

import android.view.View;

import lorvabex.broker.bseOnboarding.ChequeSigAdapter;

import org.json.JSONObject;

/**
 * Dispatches on kind: 0 hands the tapped bank row to the ChequeSigAdapter's listener with the
 * row's position and the profile's uccid that the row carries.
 */
public final class ChequeSigClickListener implements View.OnClickListener {

    public final ChequeSigAdapter.SigActionListener listener;
    public final int position;
    public final JSONObject item;
    public final int kind;

    public ChequeSigClickListener(ChequeSigAdapter.SigActionListener listener, int position, JSONObject item, int kind) {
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
