/*
 * Help screen that shows the phone number and email address held in SessionManager and lets the
 * user act on them. onCreateView inflates the layout, makes this fragment the click listener for
 * the phone row, email row and back arrow, then fetches the session and fills the two text views.
 * onClick then opens the dialer, opens an email chooser, or pops the back stack.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import lorvabex.utils.BaseFragment;

public class HelpFragment extends BaseFragment implements View.OnClickListener {
    public TextView phoneText;
    public TextView emailText;
    public SessionManager session;
    @Override
    public final void onClick(View view) {
        // Clicks arrive only after onCreateView has run, so session is already set for the phone and email
        // cases.
        switch (view.getId()) {
            case R.id.phone_layout:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + session.getPhone()));
                startActivity(intent);
                return;
            case R.id.bac_arrow:
                requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case R.id.email_layout:
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("plain/text");
                // Appending an empty string turns a null email into the text "null" instead of
                // putting a null entry in the array.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{session.getEmail() + ""});
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txt_enquiry_from_mobile_app));
                // This second setType replaces the "plain/text" type set above, so the intent is
                // sent as message/rfc822.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(email, ""));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_, container, false);
        view.findViewById(R.id.phone_layout).setOnClickListener(this);
        view.findViewById(R.id.email_layout).setOnClickListener(this);
        view.findViewById(R.id.bac_arrow).setOnClickListener(this);
        // The session is fetched before the text views are filled, because both setText calls read
        // from it.
        session = SessionManager.getInstance(requireContext());
        phoneText = view.findViewById(R.id.phone);
        emailText = view.findViewById(R.id.email);
        phoneText.setText(session.getPhone());
        emailText.setText(session.getEmail());
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
