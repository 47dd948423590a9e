/*
 * Builds a "More" screen of cards, each of which opens a web page under a title that fits the
 * card. When the fragment is attached to a client or broker host, it takes that host's session. On
 * view creation it parses the links JSON stored in the session and shows each link card only when
 * its key holds a non-empty value, or hides all six link cards when nothing is stored. Every card
 * sends clicks to onClick, which maps the card's id to a title and URL and starts WebViewActivity
 * with both as extras.
 */
package app.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.WebViewActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.utils.BaseFragment;

import base.BaseActivity;
import common.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.FragmentMoreBinding;

public final class MoreFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only in onAttach, and only for a ClientActivity or BrokerActivity host; onCreateView
     * reads it directly, so the fragment relies on one of those two hosts.
     */
    public SessionManager session;
    public FragmentMoreBinding binding;

    public final String schemeOfferUrl = "https://portal.example/updation/parameter/par_schemeOfferDocument.jsp";
    /**
     * Never null after onCreateView, because the no-links path stores an empty object; onClick's
     * optString lookups then return "" for missing keys.
     */
    public JSONObject links;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        BaseActivity activity;
        if (context instanceof ClientActivity) {
            activity = (ClientActivity) context;
        } else {
            // Any other kind of host returns here and leaves session unset.
            if (!(context instanceof BrokerActivity)) {
                return;
            }
            activity = (BrokerActivity) context;
        }
        session = SessionManager.getInstance(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentMoreBinding.inflate(inflater, container, false);
        if (this.session.getLinksJson() != null && !TextUtils.isEmpty(this.session.getLinksJson())) {
            String linksJson = this.session.getLinksJson();
            // Malformed JSON is rethrown through sneakyThrow as the original JSONException, so
            // view creation fails with that exception.
            try {
                this.links = new JSONObject(linksJson);
            } catch (JSONException e) {
                // the parse error is passed on unchecked
                throw sneakyThrow(e);
            }
            // optString returns "" for a missing key, so each card is shown only when its key has
            // a non-empty value; for example, {"aboutUsURL":"x"} shows only the About Us card of
            // these six.
            if (!TextUtils.isEmpty(links.optString("termsAndConditionsLink"))) {
                binding.cvTerm.setVisibility(View.VISIBLE);
            } else {
                binding.cvTerm.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(links.optString("aboutUsURL"))) {
                binding.cvAboutUs.setVisibility(View.GONE);
            } else {
                binding.cvAboutUs.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(links.optString("privacyPolicyURL"))) {
                binding.cvPrivacy.setVisibility(View.GONE);
            } else {
                binding.cvPrivacy.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(links.optString("commission"))) {
                binding.cvCommission.setVisibility(View.GONE);
            } else {
                binding.cvCommission.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(links.optString("commission_disclosure"))) {
                binding.cvCommissionDisclosure.setVisibility(View.GONE);
            } else {
                binding.cvCommissionDisclosure.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(links.optString("amfi_cc"))) {
                binding.cvCodeConduct.setVisibility(View.GONE);
            } else {
                binding.cvCodeConduct.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty object keeps onClick's lookups working, and each of them yields "".
            this.links = new JSONObject();
            binding.cvTerm.setVisibility(View.GONE);
            binding.cvAboutUs.setVisibility(View.GONE);
            binding.cvPrivacy.setVisibility(View.GONE);
            binding.cvCommission.setVisibility(View.GONE);
            binding.cvCodeConduct.setVisibility(View.GONE);
            binding.cvCommissionDisclosure.setVisibility(View.GONE);
        }
        // Listeners are attached to hidden cards too, and the scheme offer card's visibility is
        // never changed here, so it stays as inflated.
        binding.cvTerm.setOnClickListener(this);
        binding.cvAboutUs.setOnClickListener(this);
        binding.cvPrivacy.setOnClickListener(this);
        binding.cvSchemeOffre.setOnClickListener(this);
        binding.cvCommission.setOnClickListener(this);
        binding.cvCommissionDisclosure.setOnClickListener(this);
        binding.cvCodeConduct.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent;
        // Every matching case overwrites this value, and the default case returns before it is
        // used.
        String str = "";
        // Each case builds the same WebViewActivity intent and differs only in its title and URL
        // source; any id not listed here returns without starting an activity.
        switch (v.getId()) {
            case R.id.cvCodeConduct:
                intent = new Intent(requireContext(), WebViewActivity.class);
                intent.putExtra("title", "Code of Conduct");
                str = this.links.optString("amfi_cc");
                break;
            case R.id.cvCommission:
                intent = new Intent(requireContext(), WebViewActivity.class);
                intent.putExtra("title", "Commission Earnings");
                str = this.links.optString("commission");
                break;
            case R.id.cvCommissionDisclosure:
                intent = new Intent(requireContext(), WebViewActivity.class);
                intent.putExtra("title", "Commission Disclosure");
                str = this.links.optString("commission_disclosure");
                break;
            case R.id.cvPrivacy:
                intent = new Intent(requireContext(), WebViewActivity.class);
                intent.putExtra("title", "Privacy Policy");
                str = this.links.optString("privacyPolicyURL");
                break;
            case R.id.cvSchemeOffre:
                intent = new Intent(requireContext(), WebViewActivity.class);
                intent.putExtra("title", "Scheme Offer Document");
                // The only card whose URL comes from a fixed field rather than from the links
                // JSON.
                str = this.schemeOfferUrl;
                break;
            case R.id.cvTerm:
                intent = new Intent(requireContext(), WebViewActivity.class);
                intent.putExtra("title", "Terms of Use");
                str = this.links.optString("termsAndConditionsLink");
                break;
            case R.id.cv_about_us:
                intent = new Intent(requireContext(), WebViewActivity.class);
                intent.putExtra("title", "About Us");
                str = this.links.optString("aboutUsURL");
                break;
            default:
                return;
        }
        // The URL goes under the "url" extra, beside the "title" extra that each case set.
        intent.putExtra("url", str);
        startActivity(intent);
    }

    /**
     * The cast to the type parameter T is erased at runtime, which lets a checked exception escape
     * without a throws clause; the RuntimeException return type only allows callers to write throw
     * sneakyThrow(e), because the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
