package actions;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.dashboard.DashboardFragment;
import app.broker.nominee.NomineeFragment;
import app.home.ClientHomeFragment;
import lorvabex.activity.ShareDeepLinkActivity;

/**
 * Dispatches on kind: 8 expects a DashboardFragment and opens its drawer (its logo); 10 expects a NomineeFragment whose nominee form's "minor" was tapped:
 * the guardian fields show while it is ticked; 21 expects a
 * ClientHomeFragment and opens the scheme search to start investing; 2 expects a
 * ShareDeepLinkActivity and shares its link.
 */
public final class ClickAction implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                ((DashboardFragment) target).binding.drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 21: {
                ((ClientHomeFragment) target).activity.openFragment(75, null);
                return;
            }
            case 10: {
                NomineeFragment fragment = (NomineeFragment) target;
                boolean minor = fragment.getNomineeDialogBinding().cbMinor.isChecked();
                fragment.getNomineeDialogBinding().llMinor.setVisibility(minor ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                ShareDeepLinkActivity activity = (ShareDeepLinkActivity) target;
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, activity.url);
                activity.startActivity(Intent.createChooser(send, null));
            }
        }
    }
}
