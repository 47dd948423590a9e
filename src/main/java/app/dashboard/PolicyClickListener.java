package app.dashboard;

import android.app.AlertDialog;
import android.view.View;

import app.home.ClientHomeFragment;

/**
 * Dispatches on kind: 9 expects a ClientHomeFragment and the performance filter dialog; apply
 * closes the dialog and downloads the performance report.
 */
public final class PolicyClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;
    public final Object arg;

    public PolicyClickListener(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                ((AlertDialog) arg).dismiss();
                ((ClientHomeFragment) target).downloadPortfolioSummary();
            }
        }
    }
}
