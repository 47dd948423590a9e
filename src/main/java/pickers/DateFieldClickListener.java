package pickers;

import android.view.View;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import app.home.ClientHomeFragment;

/**
 * Dispatches on kind: 7 expects a ClientHomeFragment and opens its date picker for the field: the
 * start date for tvSTartp, the end date for the other.
 */
public final class DateFieldClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;
    public final TextView view;

    public DateFieldClickListener(Object target, int kind, TextView view) {
        this.target = target;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (kind) {
            default: {
                ((ClientHomeFragment) target).showDatePicker(view, view.getId() == R.id.tvSTartp);
            }
        }
    }
}
