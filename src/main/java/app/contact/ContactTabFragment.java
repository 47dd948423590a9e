package app.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.BaseFragment;

/** The "Contact us" tab: its own code is not in this source; the screen shows its title. */
public class ContactTabFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = (TextView) inflater.inflate(R.layout.activity_plain, container, false);
        title.setText(R.string.contact_us_name);
        return title;
    }
}
