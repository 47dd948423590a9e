package actions;

import android.view.View;

import app.contact.ContactFragment;
import app.orders.OrderListAdapter;

import lorvabex.activity.ShareDeepLinkActivity;

/**
 * Dispatches on kind: 2 expects a ShareDeepLinkActivity and closes it; 16 expects a
 * ContactFragment and goes back from it; 25 expects an order row and shows or hides its details.
 */
public final class BackOrToggleClickAction implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public BackOrToggleClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 16: {
                ((ContactFragment) target).requireActivity().onBackPressed();
                break;
            }
            case 25: {
                ((OrderListAdapter.OrderViewHolder) target).toggleDetails();
                return;
            }
            default: {
                ((ShareDeepLinkActivity) target).finish();
            }
        }
    }
}
