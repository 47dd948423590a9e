/*
 * Builds the FAQ tab's whole view from one inflated layout, cast to a TextView and given the FAQ
 * string as its text.
 */
package app.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.BaseFragment;

/** The FAQ tab: it shows its title. */
public class FaqTabFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs activity_plain's root to be a TextView, and false leaves attaching it to
        // the fragment system.
        TextView title = (TextView) inflater.inflate(R.layout.activity_plain, container, false);
        title.setText(R.string.txt_faq);
        return title;
    }
}
