package app.home;

import android.view.View;

import lorvabex.client.activity.ClientActivity;

/**
 * Dispatches on kind: 0, the invest-now button, opens the scheme search to start investing.
 */
public final class InvestNowClickListener implements View.OnClickListener {

    public final int kind;

    public InvestNowClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                ((ClientActivity) view.getContext()).openFragment(75, null);
            }
        }
    }
}
