package link;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.contact.ContactFragment;

/**
 * Dispatches on kind: 6 and 8 expect a ContactFragment and a String link, and open the link of the
 * tapped policy row (a row holding its title) in the web view under that title.
 */
public final class LinkClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;
    public final Object extra;

    public LinkClickListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                ContactFragment fragment = (ContactFragment) target;
                String title = ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
                fragment.openWebPage(title, (String) extra, false, false);
            }
        }
    }
}
