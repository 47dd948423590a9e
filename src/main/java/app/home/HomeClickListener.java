package app.home;

import android.view.View;

/**
 * Dispatches on kind for a ClientHomeFragment2: 0 (the logo) reloads the home's summary, 1 (start
 * investing) opens scheme search.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final ClientHomeFragment2 target;
    public final int kind;

    public HomeClickListener(ClientHomeFragment2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                target.getClientActivity().loadPortfolioSummary();
                break;
            default:
                target.getClientActivity().openFragment(75, null);
        }
    }
}
