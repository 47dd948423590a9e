package actions;

import android.content.Intent;
import android.view.View;

import app.broker.nominee.NomineeFragment;

import lorvabex.activity.ShareDeepLinkActivity;

/**
 * Dispatches on kind: 2 expects a ShareDeepLinkActivity and shares its link. 10 expects a
 * NomineeFragment whose nominee form's "minor" was tapped: the guardian fields show while it is
 * ticked.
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
