/*
 * Builds a contact screen from broker and client details stored in the session. onViewCreated
 * parses the broker JSON, then sets the logo, slogan, link rows and social grid, and calls
 * bindBusinessDetails. bindBusinessDetails fills the phone, email, website, address and policy
 * rows from either the broker's userBusinessDetails object or the stored client and broker fields.
 * onClick turns taps into dialer, mail, map, web view or FAQ navigation, reading the phone, email,
 * website and coordinate fields that binding stored, so it depends on bindBusinessDetails having
 * run. onAttach registers the fragment with its host activity before any of this runs.
 */
package app.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import actions.BackOrToggleClickAction;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wealthappdistributors.wealthapp.R;

import helper.ClientJsonHelper;

import core.BindingFragment;
import common.SessionManager;

import databinding.FragmentContactV2Binding;

import lorvabex.activity.WebViewActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import link.LinkClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import social.SocialAdapter;
import social.SocialItem;

/**
 * Extends BindingFragment, so views are reached through getBinding() on the binding made by
 * createViewBinding. The fragment is itself the View.OnClickListener given to the contact rows in
 * onViewCreated.
 */
public final class ContactFragment extends BindingFragment<FragmentContactV2Binding> implements View.OnClickListener {
    /**
     * Set in onAttach only when the host is a ClientActivity. Otherwise it stays null.
     */
    public ClientActivity clientActivity;
    /**
     * Set in onAttach only when the host is a BrokerActivity. At most one of the two activity
     * fields is ever assigned.
     */
    public BrokerActivity brokerActivity;
    /**
     * Assigned in onAttach for the two known hosts and again in onViewCreated from
     * requireContext(). The reads in bindBusinessDetails and onClick therefore come after
     * onViewCreated has set it.
     */
    public SessionManager session;
    /**
     * Created in onViewCreated. After setup its items field points at the same list object as
     * socialLinks.
     */
    public SocialAdapter adapter;
    /**
     * Values kept from binding for onClick: email, website, coordinates and the four phone fields
     * are read there when a row is tapped. Each starts as "" and keeps its last assigned value, so
     * a branch that assigns nothing leaves earlier text in place.
     */
    public String address = "", coordinates = "", email = "", phone1 = "", phone2 = "", mobile1 = "", mobile2 = "", website = "",
            clientName = "", clientPhone = "", clientEmail = "", clientLevel ="";
    /**
     * brokerDetails is replaced from the session in onViewCreated, and a parse failure keeps the
     * object it already held. clientDetails is loaded only in the bindBusinessDetails branch
     * without userBusinessDetails.
     */
    public JSONObject brokerDetails = new JSONObject(),clientDetails = new JSONObject();
    /**
     * Rebuilt in onViewCreated through addSocialLink, then handed to the adapter as its item list.
     */
    public ArrayList<SocialItem> socialLinks = new ArrayList<>();

    /**
     * Runs setup in a fixed order. brokerDetails must be parsed before the link rows, social grid
     * and bindBusinessDetails read it. Click listeners are attached last, after
     * bindBusinessDetails has stored the values onClick reads.
     */
    @Override
    public final void onViewCreated(@NonNull View view) {
        // Taking the session again from requireContext() covers hosts for which onAttach assigned
        // nothing.
        session = SessionManager.getInstance(requireContext());

        getBinding().toolbar.ivToolbarIcon.setOnClickListener(new BackOrToggleClickAction(16, this));

        getBinding().toolbar.tvToolbarTitle.setText(getString(R.string.contact_us_name));
        // A remote logo is tried only when the subdomain resource reads "mint" in any case. Every
        // other value shows the bundled logo, as does an empty logo path.
        if (getString(R.string.subdomain).equalsIgnoreCase("mint")) {
            String logoUrl = session.getLogoPath();
            if (logoUrl.length() > 0) {
                // Invalidating the URL first makes Picasso fetch the logo again rather than reuse
                // a cached image under the same URL. The bundled logo shows as placeholder until
                // the load finishes.
                Picasso.get().invalidate(logoUrl);
                RequestCreator imageRequest = Picasso.get().load(logoUrl);
                imageRequest.placeholder(R.mipmap.app_logo_secondry);
                imageRequest.into(getBinding().ivLogo, null);
            }else {

                getBinding().ivLogo.setImageResource(R.mipmap.app_logo_secondry);
            }
        }else {
            getBinding().ivLogo.setImageResource(R.mipmap.app_logo_secondry);
        }

        // The slogan row is removed with GONE when the session slogan is empty, instead of being
        // left as blank space.
        if (session.getSlogan().length() > 0) {
            getBinding().tvSlogan.setText(session.getSlogan());
            getBinding().tvSlogan.setVisibility(View.VISIBLE);
        }else {
            getBinding().tvSlogan.setVisibility(View.GONE);
        }

        // An empty stored string resets brokerDetails to an empty object. Every optString on it
        // then returns "", which hides the terms, about and privacy rows and adds no social links.
        if (!TextUtils.isEmpty(session.getBrokerDetails())) {
            try {
                brokerDetails = new JSONObject(session.getBrokerDetails());
            } catch (JSONException e) {
                // invalid stored details keep the previous value
            }
        } else {
            brokerDetails = new JSONObject();
        }

        // The HideMFDLinks check needs a non-empty app config, broker layout "5" and a non-empty
        // FeatureList. Nothing in this method makes the MFD links visible, so otherwise their
        // state comes from the layout.
        if (!session.getAppConfig().isEmpty()) {
            if (!TextUtils.isEmpty(brokerDetails.optString("layout"))) {
                if (brokerDetails.optString("layout").equalsIgnoreCase("5")) {
                    if (ClientJsonHelper.getAppConfig(session).has("FeatureList")) {

                        if (ClientJsonHelper.getAppConfig(session).optJSONArray("FeatureList")
                                .length() > 0) {
                            JSONArray jaFeatures = ClientJsonHelper.getAppConfig(session).optJSONArray("FeatureList");
                            // featureSize is read once before looping. Names and status are
                            // compared ignoring case, so "hidemfdlinks" with status "1" also hides
                            // the links, and any one matching entry is enough.
                            for (int j = 0, featureSize = jaFeatures.length(); j < featureSize; j++) {
                                JSONObject d = jaFeatures.optJSONObject(j);

                                if (d.optString("FeatureName").equalsIgnoreCase("HideMFDLinks") &&
                                        d.optString("FeatureStatus").equalsIgnoreCase("1")) {
                                    getBinding().layoutMfdLinks.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }

        // optString gives the text "null" for a JSON null, so each row checks for that text as
        // well as for "". The terms, about and privacy rows show only with a real URL, and onClick
        // opens the same three keys.
        if (!TextUtils.isEmpty(brokerDetails.optString("termsAndConditionsLink"))
                && !brokerDetails.optString("termsAndConditionsLink").equals("null")) {
            getBinding().relTerm.setVisibility(View.VISIBLE);
        } else
            getBinding().relTerm.setVisibility(View.GONE);

        if (TextUtils.isEmpty(brokerDetails.optString("aboutUsURL")) || brokerDetails.optString("aboutUsURL").equals("null")) {
            getBinding().relAbout.setVisibility(View.GONE);
        } else
            getBinding().relAbout.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(brokerDetails.optString("privacyPolicyURL")) || brokerDetails.optString("privacyPolicyURL").equals("null")) {
            getBinding().relPrivacy.setVisibility(View.GONE);
        } else
            getBinding().relPrivacy.setVisibility(View.VISIBLE);

        // A fresh list on each view creation, so recreating the view does not add the links a
        // second time.
        socialLinks = new ArrayList<>();


        String facebookLabel = getString(R.string.facebook_name);
        // Ids 1 to 6 go with each icon and label. addSocialLink drops any platform whose link is
        // missing, blank or "null", so the grid can hold anywhere from zero to six items.
        addSocialLink(R.drawable.facebook2, 1, facebookLabel, brokerDetails.optString("facebookLink"));

        String youtubeLabel = getString(R.string.youtube);
        addSocialLink(R.drawable.youtube2, 2, youtubeLabel, brokerDetails.optString("youtubeLink"));

        String twitterLabel = getString(R.string.txt_twitter);
        addSocialLink(R.drawable.twitter2, 3, twitterLabel, brokerDetails.optString("twitterLink"));

        String instagramLabel = getString(R.string.instagram_name);
        addSocialLink(R.drawable.instagram2, 4, instagramLabel, brokerDetails.optString("instagramLink"));

        String linkedinLabel = getString(R.string.txt_linkedin);
        addSocialLink(R.drawable.linkedin2, 5, linkedinLabel, brokerDetails.optString("linkedinLink"));

        String whatsappLabel = getString(R.string.txt_whatsapp);
        addSocialLink(R.drawable.whatsapp2, 6, whatsappLabel, brokerDetails.optString("whatsappLink"));

        // One column per link, capped at six: 3 links give 3 columns and 6 give 6. With no links
        // the count falls back to 6 and the grid stays empty.
        int columns = Math.max(1, Math.min(socialLinks.size() > 0 ? socialLinks.size() : 6, 6));
        getBinding().rvSocialLinks.setLayoutManager(new GridLayoutManager(requireActivity(), columns));
        // The adapter gets the "v2" style and a SocialLinkClickListener built around this
        // fragment.
        adapter = new SocialAdapter(requireActivity(), "v2", new SocialLinkClickListener(this));
        getBinding().rvSocialLinks.setAdapter(adapter);
        // Any list the adapter already holds is cleared before it is replaced. The adapter then
        // shares the socialLinks list itself, and notifyDataSetChanged redraws the grid from it.
        List<SocialItem> items = adapter.items;
        if (items != null) {
            items.clear();
        }
        adapter.items = socialLinks;
        adapter.notifyDataSetChanged();

        // Must run before the rows below can be tapped, since onClick reads the phone, email,
        // website and coordinate fields it fills.
        bindBusinessDetails();

        // Every row gets this fragment as listener, and onClick tells them apart by view id.
        getBinding().tvAddressLink.setOnClickListener(this);
        getBinding().tvCall2.setOnClickListener(this);
        getBinding().tvCall3.setOnClickListener(this);
        getBinding().tvCall1.setOnClickListener(this);
        getBinding().tvCall4.setOnClickListener(this);
        getBinding().tvWebManagerDesc.setOnClickListener(this);
        getBinding().tvEmailManagerDesc.setOnClickListener(this);
        getBinding().tvLevelCphone.setOnClickListener(this);
        getBinding().tvLevelCemail.setOnClickListener(this);
        getBinding().tvLink1.setOnClickListener(this);
        getBinding().tvLink2.setOnClickListener(this);
        getBinding().tvLink3.setOnClickListener(this);
        getBinding().tvLink4.setOnClickListener(this);
        getBinding().tvLink5.setOnClickListener(this);
        getBinding().relFaq.setOnClickListener(this);
        getBinding().relPrivacy.setOnClickListener(this);
        getBinding().relTerm.setOnClickListener(this);
        getBinding().relAbout.setOnClickListener(this);


    }

    /**
     * Inflates FragmentContactV2Binding with this fragment's layout inflater, without attaching it
     * to a parent.
     */
    @Override
    public final FragmentContactV2Binding createViewBinding() {
        return FragmentContactV2Binding.inflate(getLayoutInflater());
    }

    /**
     * Fills the contact rows from one of two sources: a non-empty userBusinessDetails object
     * inside brokerDetails, or else the stored client details plus the broker's top-level fields.
     * Policy rows from the session follow in both cases. Email and phone start hidden, so each
     * branch only has to show what it finds.
     */
    public final void bindBusinessDetails() {

        getBinding().tvEmailManagerDesc.setVisibility(View.GONE);
        getBinding().layoutPhone.setVisibility(View.GONE);

        // The due-diligence text shows only when the key is present with text other than "" or
        // "null".
        if (brokerDetails.has("dueDiligenceInfo") &&
                !brokerDetails.optString("dueDiligenceInfo").isEmpty() &&
                !brokerDetails.optString("dueDiligenceInfo").equals("null")) {
            getBinding().tvDueDiligence.setVisibility(View.VISIBLE);
            if (brokerDetails.optString("dueDiligenceInfo").length() > 0) {
                getBinding().tvDueDiligence.setText(brokerDetails.optString("dueDiligenceInfo"));
            } else {
                getBinding().tvDueDiligence.setVisibility(View.GONE);
            }

        } else
            getBinding().tvDueDiligence.setVisibility(View.GONE);

        // userBusinessDetails wins whenever it exists with at least one key. A missing or empty
        // object falls through to the client and top-level broker fields in the else branch.
        if (brokerDetails.optJSONObject("userBusinessDetails") != null && brokerDetails.optJSONObject("userBusinessDetails").length() != 0) {
            if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("phone")) &&
                    !brokerDetails.optJSONObject("userBusinessDetails").optString("phone").equalsIgnoreCase("null")) {
                // The business phone is kept in mobile1, the third field ivIconCall tries in
                // onClick, and is shown only in tvCall1.
                mobile1 = brokerDetails.optJSONObject("userBusinessDetails").optString("phone");
                getBinding().tvCall1.setText(mobile1);
                getBinding().tvCall1.setVisibility(View.VISIBLE);
            } else
                getBinding().tvCall1.setVisibility(View.GONE);
            // The phone layout copies tvCall1's visibility, because this branch shows at most that
            // one number.
            getBinding().layoutPhone.setVisibility(getBinding().tvCall1.getVisibility());

            // An empty email hides the row. The text "null" is still stored in the email field,
            // but the row stays hidden.
            if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("email"))) {
                email = brokerDetails.optJSONObject("userBusinessDetails").optString("email");
                if (!email.equalsIgnoreCase("null")) {
                    getBinding().tvEmailManagerDesc.setText(email);
                    getBinding().tvEmailManagerDesc.setVisibility(View.VISIBLE);
                }else {
                    getBinding().tvEmailManagerDesc.setVisibility(View.GONE);
                }
            } else
                getBinding().tvEmailManagerDesc.setVisibility(View.GONE);

            // Same rule as email: "null" is stored in website, but the row is hidden.
            if (brokerDetails.optJSONObject("userBusinessDetails").has("website") &&
                    !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("website"))) {
                website = brokerDetails.optJSONObject("userBusinessDetails").optString("website");
                if (!website.equalsIgnoreCase("null")) {
                    getBinding().tvWebManagerDesc.setText(website);
                    getBinding().tvWebManagerDesc.setVisibility(View.VISIBLE);
                }else {
                    getBinding().tvWebManagerDesc.setVisibility(View.GONE);
                }
            } else
                getBinding().tvWebManagerDesc.setVisibility(View.GONE);

            // When all five parts are empty, the whole address section is hidden and none of
            // the composition below runs.
            if (TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address1")) &&
                    TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address2")) &&
                    TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("city")) &&
                    TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("state")) &&
                    TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("country"))) {
                getBinding().layoutAddress.setVisibility(View.GONE);
            } else {
                // Handles the case where none of the five parts is the text "null". address is
                // built only when address1, city, state and country all have text; otherwise it
                // keeps its earlier value.
                if (!brokerDetails.optJSONObject("userBusinessDetails").optString("address1").equalsIgnoreCase("null") &&
                        !brokerDetails.optJSONObject("userBusinessDetails").optString("address2").equalsIgnoreCase("null") &&
                        !brokerDetails.optJSONObject("userBusinessDetails").optString("city").equalsIgnoreCase("null") &&
                        !brokerDetails.optJSONObject("userBusinessDetails").optString("state").equalsIgnoreCase("null") &&
                        !brokerDetails.optJSONObject("userBusinessDetails").optString("country").equalsIgnoreCase("null")) {

                    // a blank second line leaves ", ," that the clean-up below cuts
                    if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address1")) &&
                            !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("city")) &&
                            !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("state")) &&
                            !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("country"))) {

                        String a1 = brokerDetails.optJSONObject("userBusinessDetails").optString("address1");
                        String a2 = brokerDetails.optJSONObject("userBusinessDetails").optString("address2");
                        String c = brokerDetails.optJSONObject("userBusinessDetails").optString("city");
                        String s = brokerDetails.optJSONObject("userBusinessDetails").optString("state");
                        String cc = brokerDetails.optJSONObject("userBusinessDetails").optString("country");
                        // Example: "12 Main", "", "Pune", "MH", "IN" join to "12 Main, , Pune, MH,
                        // IN", which tvAddress shows as "12 Main, Pune, MH, IN".
                        address = new StringBuilder(a1)
                                .append(", ")
                                .append(a2).append(", ")
                                .append(c).append(", ")
                                .append(s).append(", ")
                                .append(cc)
                                .toString();
                    }
                } else if (brokerDetails.optJSONObject("userBusinessDetails").optString("address1").equalsIgnoreCase("null") ||
                        brokerDetails.optJSONObject("userBusinessDetails").optString("address2").equalsIgnoreCase("null") ||
                        brokerDetails.optJSONObject("userBusinessDetails").optString("city").equalsIgnoreCase("null") ||
                        brokerDetails.optJSONObject("userBusinessDetails").optString("state").equalsIgnoreCase("null") ||
                        brokerDetails.optJSONObject("userBusinessDetails").optString("country").equalsIgnoreCase("null")) {
                    // Reached when at least one part is the text "null". This and the next two
                    // branches each handle one lone "null" part — address2 here, then address1,
                    // then city. Each drops that part and needs the other four to have text.
                    if (!brokerDetails.optJSONObject("userBusinessDetails").optString("address1").equalsIgnoreCase("null") &&
                            brokerDetails.optJSONObject("userBusinessDetails").optString("address2").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("city").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("state").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("country").equalsIgnoreCase("null")) {

                        if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address1")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("city")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("state")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("country"))) {

                            String a1 = brokerDetails.optJSONObject("userBusinessDetails").optString("address1");
                            String c = brokerDetails.optJSONObject("userBusinessDetails").optString("city");
                            String s = brokerDetails.optJSONObject("userBusinessDetails").optString("state");
                            String cc = brokerDetails.optJSONObject("userBusinessDetails").optString("country");
                            // Example with address2 "null": "12 Main", "Pune", "MH", "IN" become
                            // "12 Main, Pune, MH, IN".
                            address = new StringBuilder()
                                    .append(a1)
                                    .append(", ")
                                    .append(c).append(", ")
                                    .append(s).append(", ")
                                    .append(cc)
                                    .toString();
                        }
                    } else if (brokerDetails.optJSONObject("userBusinessDetails").optString("address1").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("address2").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("city").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("state").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("country").equalsIgnoreCase("null")) {

                        // address1 is the lone "null" part, so the result starts at address2.
                        if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address2")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("city")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("state")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("country"))) {

                            String a2 = brokerDetails.optJSONObject("userBusinessDetails").optString("address2");
                            String c = brokerDetails.optJSONObject("userBusinessDetails").optString("city");
                            String s = brokerDetails.optJSONObject("userBusinessDetails").optString("state");
                            String cc = brokerDetails.optJSONObject("userBusinessDetails").optString("country");
                            address = new StringBuilder()
                                    .append(a2)
                                    .append(", ")
                                    .append(c).append(", ")
                                    .append(s).append(", ")
                                    .append(cc)
                                    .toString();
                        }
                    } else if (!brokerDetails.optJSONObject("userBusinessDetails").optString("address1").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("address2").equalsIgnoreCase("null") &&
                            brokerDetails.optJSONObject("userBusinessDetails").optString("city").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("state").equalsIgnoreCase("null") &&
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("country").equalsIgnoreCase("null")) {

                        // city is the lone "null" part, so the result runs address1, address2,
                        // state, country.
                        if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address1")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address2")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("state")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("country"))) {

                            String a1 = brokerDetails.optJSONObject("userBusinessDetails").optString("address1");
                            String a2 = brokerDetails.optJSONObject("userBusinessDetails").optString("address2");
                            String s = brokerDetails.optJSONObject("userBusinessDetails").optString("state");
                            String cc = brokerDetails.optJSONObject("userBusinessDetails").optString("country");
                            address = new StringBuilder()
                                    .append(a1)
                                    .append(", ")
                                    .append(a2).append(", ")
                                    .append(s).append(", ")
                                    .append(cc)
                                    .toString();
                        }
                    } else if (brokerDetails.optJSONObject("userBusinessDetails").optString("address1").equalsIgnoreCase("null") ||
                            brokerDetails.optJSONObject("userBusinessDetails").optString("address2").equalsIgnoreCase("null") ||
                            brokerDetails.optJSONObject("userBusinessDetails").optString("city").equalsIgnoreCase("null") ||
                            !brokerDetails.optJSONObject("userBusinessDetails").optString("state").equalsIgnoreCase("null") ||
                            brokerDetails.optJSONObject("userBusinessDetails").optString("country").equalsIgnoreCase("null")) {

                        // Every mix except a lone "null" country enters this test. Only all five
                        // parts equal to "null" reset address to "". Two to four "null" parts
                        // leave address as it was.
                        if (brokerDetails.optJSONObject("userBusinessDetails").optString("address1").equalsIgnoreCase("null") ||
                                brokerDetails.optJSONObject("userBusinessDetails").optString("address2").equalsIgnoreCase("null") ||
                                brokerDetails.optJSONObject("userBusinessDetails").optString("city").equalsIgnoreCase("null") ||
                                brokerDetails.optJSONObject("userBusinessDetails").optString("state").equalsIgnoreCase("null") ||
                                !brokerDetails.optJSONObject("userBusinessDetails").optString("country").equalsIgnoreCase("null")) {

                            // All five parts must be "null" here; that passed the all-empty test
                            // above because "null" is not empty text.
                            if (brokerDetails.optJSONObject("userBusinessDetails").optString("address1").equalsIgnoreCase("null") &&
                                    brokerDetails.optJSONObject("userBusinessDetails").optString("address2").equalsIgnoreCase("null") &&
                                    brokerDetails.optJSONObject("userBusinessDetails").optString("city").equalsIgnoreCase("null") &&
                                    brokerDetails.optJSONObject("userBusinessDetails").optString("state").equalsIgnoreCase("null") &&
                                    brokerDetails.optJSONObject("userBusinessDetails").optString("country").equalsIgnoreCase("null")) {

                                address = "";
                            }
                        } else if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address1")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address2")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("city")) &&
                                !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("state"))) {

                            // A lone "null" country: the result ends at the state, e.g. "12 Main,
                            // Flat 4, Pune, MH".
                            address = new StringBuilder()
                                    .append(brokerDetails.optJSONObject("userBusinessDetails").optString("address1")).append(", ").append(
                                            brokerDetails.optJSONObject("userBusinessDetails").optString("address2")).append(", ").append(
                                            brokerDetails.optJSONObject("userBusinessDetails").optString("city"))
                                    .append(", ")
                                    .append(brokerDetails.optJSONObject("userBusinessDetails").optString("state"))
                                    .toString();
                        }
                    } else if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address1")) &&
                            !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address2")) &&
                            !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("city")) &&
                            !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("country"))) {

                        // A lone "null" state fails both tests above and lands here. The state is
                        // left out, giving address1, address2, city, country.
                        String a1 = brokerDetails.optJSONObject("userBusinessDetails").optString("address1");
                        String a2 = brokerDetails.optJSONObject("userBusinessDetails").optString("address2");
                        String c = brokerDetails.optJSONObject("userBusinessDetails").optString("city");
                        String cc = brokerDetails.optJSONObject("userBusinessDetails").optString("country");
                        address = new StringBuilder()
                                .append(a1)
                                .append(", ")
                                .append(a2).append(", ")
                                .append(c).append(", ")
                                .append(cc)
                                .toString();
                    }
                } else if (!TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address1")) &&
                        !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("address2")) &&
                        !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("city")) &&
                        !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("state")) &&
                        !TextUtils.isEmpty(brokerDetails.optJSONObject("userBusinessDetails").optString("country"))) {

                    String a1 = brokerDetails.optJSONObject("userBusinessDetails").optString("address1");
                    String a2 = brokerDetails.optJSONObject("userBusinessDetails").optString("address2");
                    String c = brokerDetails.optJSONObject("userBusinessDetails").optString("city");
                    String s = brokerDetails.optJSONObject("userBusinessDetails").optString("state");
                    String cc = brokerDetails.optJSONObject("userBusinessDetails").optString("country");
                    address = new StringBuilder().append(a1)
                            .append(a2).append(", ")
                            .append(c).append(", ")
                            .append(s).append(", ")
                            .append(cc)
                            .toString();
                }
                // coordinates are stored for onClick even though this branch keeps the map link
                // hidden.
                coordinates = brokerDetails.optString("googleCoordinates");
                if (address.equalsIgnoreCase("null") || TextUtils.isEmpty(address)) {
                    getBinding().tvAddress.setVisibility(View.GONE);
                } else {
                    // replaceAll merges runs of commas such as ",," into one. replace then folds
                    // ", ," — what an empty part leaves between two separators — into ",".
                    getBinding().tvAddress.setText(address.replaceAll(",+", ",").replace(", ,", ","));
                    getBinding().tvAddress.setVisibility(View.VISIBLE);
                }
                // The address section is shown even when tvAddress itself is hidden. The map link
                // is always hidden in this branch.
                getBinding().layoutAddress.setVisibility(View.VISIBLE);
                getBinding().tvAddressLink.setVisibility(View.GONE);
            }
        } else {
            // Stored contact details are read only when "broker".equals(session.getUserType()) is false.
            // Otherwise clientDetails is reset to empty, so the broker fallback below runs.
            if (!"broker".equals(session.getUserType())) {
                try {
                    // The default is "", and new JSONObject("") throws JSONException. So with
                    // nothing stored, clientDetails keeps its previous value, at first the empty
                    // object from the field.
                    clientDetails = new JSONObject(session.preferences.getString("contactDetails", ""));
                } catch (JSONException e) {
                    // invalid stored details keep the previous value
                }
            } else {
                clientDetails = new JSONObject();
            }

            // Non-empty client details show the level contact card in place of the broker phone
            // and email rows. Those rows then keep the GONE set at the top of this method.
            if (clientDetails != null && clientDetails.length() > 0) {
                if (!"broker".equals(session.getUserType())) {
                    bindClientDetails();
                    getBinding().layoutLevelContact.setVisibility(View.VISIBLE);
                } else
                    getBinding().layoutLevelContact.setVisibility(View.GONE);
            } else {
                getBinding().layoutLevelContact.setVisibility(View.GONE);
                // The emptiness test uses isEmpty, so a field holding the text "null" still counts
                // as present. Such values become "" just below, before the numbers are laid out.
                if (TextUtils.isEmpty(brokerDetails.optString("telNo1")) &&
                        TextUtils.isEmpty(brokerDetails.optString("telNo2")) &&
                        TextUtils.isEmpty(brokerDetails.optString("mobileNo1")) &&
                        TextUtils.isEmpty(brokerDetails.optString("mobileNo2"))) {
                    getBinding().layoutPhone.setVisibility(View.GONE);
                } else {
                    getBinding().layoutPhone.setVisibility(View.VISIBLE);
                    phone1 = brokerDetails.optString("telNo1");
                    phone2 = brokerDetails.optString("telNo2");
                    mobile1 = brokerDetails.optString("mobileNo1");
                    mobile2 = brokerDetails.optString("mobileNo2");
                    if (Objects.equals(phone1, "null")) {
                        phone1 = "";
                    }
                    if (Objects.equals(phone2, "null")) {
                        phone2 = "";
                    }
                    if (Objects.equals(mobile1, "null")) {
                        mobile1 = "";
                    }
                    if (Objects.equals(mobile2, "null")) {
                        mobile2 = "";
                    }

                    // The fourth number and its separator start hidden. Only the case with all
                    // four numbers shows them.
                    getBinding().tvCall4.setVisibility(View.GONE);
                    getBinding().tvCallSeparator.setVisibility(View.GONE);

                    // Every number after the first gets a " , " prefix, so separate TextViews read
                    // as one comma list. Numbers keep the order phone1, phone2, mobile1, mobile2.
                    // This first branch covers at least one empty number; its opening case is
                    // phone1 missing.
                    if ( phone1.length() == 0 || phone2.length() == 0 || mobile1.length() == 0 || mobile2.length() == 0) {
                        if ( phone1.length() == 0 && phone2.length() > 0 && mobile1.length() > 0 && mobile2.length() > 0) {

                            getBinding().tvCall1.setText(phone2);
                            getBinding().tvCall2.setText(String.format(" , %s", mobile1));
                            getBinding().tvCall3.setText(String.format(" , %s", mobile2));


                        } else if ( phone1.length() > 0 && phone2.length() == 0 && mobile1.length() > 0 && mobile2.length() > 0) {

                            getBinding().tvCall1.setText(phone1);
                            getBinding().tvCall2.setText(String.format(" , %s", mobile1));
                            getBinding().tvCall3.setText(String.format(" , %s", mobile2));


                        } else if ( phone1.length() > 0 && phone2.length() > 0 && mobile1.length() == 0 && mobile2.length() > 0) {

                            getBinding().tvCall1.setText(phone1);
                            getBinding().tvCall2.setText(String.format(" , %s", phone2));
                            getBinding().tvCall3.setText(String.format(" , %s", mobile2));


                        } else if (phone1.length() > 0 && phone2.length() > 0 && mobile1.length() > 0 ) {

                            // Only mobile2 can be missing here, since the earlier branches took
                            // the other three-number cases.
                            getBinding().tvCall1.setText(phone1);
                            getBinding().tvCall2.setText(String.format(" , %s", phone2));
                            getBinding().tvCall3.setText(String.format(" , %s", mobile1));

                        } else if (Objects.equals(phone1, "") && Objects.equals(phone2, "") && !Objects.equals(mobile1, "") && !Objects.equals(mobile2, "")) {

                            // From here the six two-number pairs are handled. The first number
                            // goes in tvCall1 and the second in tvCall2, and tvCall3 is not set.
                            getBinding().tvCall1.setText(mobile1);
                            getBinding().tvCall2.setText(new StringBuilder()
                                    .append(" , ")
                                    .append(mobile2)
                                    .toString());


                        } else if (Objects.equals(phone1, "") && !Objects.equals(phone2, "") && Objects.equals(mobile1, "") && !Objects.equals(mobile2, "")) {

                            getBinding().tvCall1.setText(phone2);
                            getBinding().tvCall2.setText(new StringBuilder()
                                    .append(" , ")
                                    .append(mobile2)
                                    .toString());


                        } else if (Objects.equals(phone1, "") && !Objects.equals(phone2, "") && !Objects.equals(mobile1, "") && Objects.equals(mobile2, "")) {

                            getBinding().tvCall1.setText(phone2);
                            getBinding().tvCall2.setText(new StringBuilder()
                                    .append(" , ")
                                    .append(mobile1)
                                    .toString());


                        } else if (!Objects.equals(phone1, "") && Objects.equals(phone2, "") && Objects.equals(mobile1, "") && !Objects.equals(mobile2, "")) {

                            getBinding().tvCall1.setText(phone1);
                            getBinding().tvCall2.setText(new StringBuilder()
                                    .append(" , ")
                                    .append(mobile2)
                                    .toString());


                        } else if (!Objects.equals(phone1, "") && Objects.equals(phone2, "") && !Objects.equals(mobile1, "") && Objects.equals(mobile2, "")) {

                            getBinding().tvCall1.setText(phone1);
                            getBinding().tvCall2.setText(new StringBuilder()
                                    .append(" , ")
                                    .append(mobile1)
                                    .toString());


                        } else if (!Objects.equals(phone1, "") && !Objects.equals(phone2, "") && Objects.equals(mobile1, "") && Objects.equals(mobile2, "")) {

                            getBinding().tvCall1.setText(phone1);
                            getBinding().tvCall2.setText(new StringBuilder()
                                    .append(" , ")
                                    .append(phone2)
                                    .toString());

                        } else if (Objects.equals(phone1, "") || !Objects.equals(phone2, "") || !Objects.equals(mobile1, "") || Objects.equals(mobile2, "")) {
                            // Only one number, or none, is left. A single number goes to tvCall1
                            // alone; with none at all, tvCall2 is hidden.
                            if (Objects.equals(phone1, "") && Objects.equals(phone2, "") && Objects.equals(mobile1, "") && !Objects.equals(mobile2, "")) {

                                getBinding().tvCall1.setText(mobile2);

                            } else if (Objects.equals(phone1, "") && Objects.equals(phone2, "") && !Objects.equals(mobile1, "") && Objects.equals(mobile2, "")) {

                                getBinding().tvCall1.setText(mobile1);
                            } else if (Objects.equals(phone1, "") && !Objects.equals(phone2, "") && Objects.equals(mobile1, "") && Objects.equals(mobile2, "")) {

                                getBinding().tvCall1.setText(phone2);
                            } else if (!Objects.equals(phone1, "") && Objects.equals(phone2, "") && Objects.equals(mobile1, "") && Objects.equals(mobile2, "")) {

                                getBinding().tvCall1.setText(phone1);
                            } else
                                getBinding().tvCall2.setVisibility(View.GONE);
                        } else {

                            getBinding().tvCall1.setText(phone1);
                            getBinding().tvCall2.setText(new StringBuilder()
                                    .append(" , ")
                                    .append(mobile2)
                                    .toString());

                        }

                    } else {

                        // All four present: 0201, 0202, 98 and 97 read as "0201 , 0202 , 98 , 97",
                        // the last one through the separator and tvCall4.
                        getBinding().tvCall1.setText(phone1);
                        getBinding().tvCall2.setText(new StringBuilder()
                                .append(" , ")
                                .append(phone2)
                                .toString());
                        getBinding().tvCall3.setText(new StringBuilder()
                                .append(" , ")
                                .append(mobile1)
                                .toString());
                        getBinding().tvCallSeparator.setText(" , ");
                        getBinding().tvCall4.setText(mobile2);
                        getBinding().tvCall4.setVisibility(View.VISIBLE);
                        getBinding().tvCallSeparator.setVisibility(View.VISIBLE);
                    }


                    getBinding().layoutPhone.setVisibility(View.VISIBLE);
                }
                // Broker email follows the same rule as the business email: "null" is stored but
                // the row stays hidden.
                if (!TextUtils.isEmpty(brokerDetails.optString("email"))) {
                    email = brokerDetails.optString("email");
                    if (!email.equalsIgnoreCase("null")) {
                        getBinding().tvEmailManagerDesc.setText(email);
                        getBinding().tvEmailManagerDesc.setVisibility(View.VISIBLE);
                    }else {
                        getBinding().tvEmailManagerDesc.setVisibility(View.GONE);
                    }
                } else
                    getBinding().tvEmailManagerDesc.setVisibility(View.GONE);
            }
            // The website row uses the broker's top-level website whether or not client details
            // were shown.
            if (!TextUtils.isEmpty(brokerDetails.optString("website"))) {
                website = brokerDetails.optString("website");
                if (!website.equalsIgnoreCase("null")) {
                    getBinding().tvWebManagerDesc.setText(website);
                    getBinding().tvWebManagerDesc.setVisibility(View.VISIBLE);
                }else {
                    getBinding().tvWebManagerDesc.setVisibility(View.GONE);
                }
            } else
                getBinding().tvWebManagerDesc.setVisibility(View.GONE);
            // Any non-empty part among the six builds the address. This includes address3 and pin,
            // which the business branch does not read.
            if (!TextUtils.isEmpty(brokerDetails.optString("address1")) ||
                    !TextUtils.isEmpty(brokerDetails.optString("address2")) ||
                    !TextUtils.isEmpty(brokerDetails.optString("address3")) ||
                    !TextUtils.isEmpty(brokerDetails.optString("city")) ||
                    !TextUtils.isEmpty(brokerDetails.optString("state")) ||
                    !TextUtils.isEmpty(brokerDetails.optString("pin"))) {

                // A part equal to "null" (any case) or empty becomes "". Otherwise it goes through
                // gets ", " appended before the parts are joined.
                String a1 = !brokerDetails.optString("address1").equalsIgnoreCase("null") &&
                        !brokerDetails.optString("address1").isEmpty() ? brokerDetails.optString("address1") + ", " : "";
                String a2 = !brokerDetails.optString("address2").equalsIgnoreCase("null") &&
                        !brokerDetails.optString("address2").isEmpty() ? brokerDetails.optString("address2") + ", " : "";
                String a3 = !brokerDetails.optString("address3").equalsIgnoreCase("null") &&
                        !brokerDetails.optString("address3").isEmpty() ?  brokerDetails.optString("address3") + ", " : "";
                String c = !brokerDetails.optString("city").equalsIgnoreCase("null") &&
                        !brokerDetails.optString("city").isEmpty() ? brokerDetails.optString("city") + ", " : "";
                String s = !brokerDetails.optString("state").equalsIgnoreCase("null") &&
                        !brokerDetails.optString("state").isEmpty() ? brokerDetails.optString("state") + ", " : "";
                String p = !brokerDetails.optString("pin").equalsIgnoreCase("null") &&
                        !brokerDetails.optString("pin").isEmpty() ? brokerDetails.optString("pin") : "";

                // Example: address1 "12 Main", city "Pune", state "MH", pin "411001" give "12
                // Main, Pune, MH, 411001".
                String adrs = new StringBuilder().append(a1).append(a2).append(a3).append(c).append(s)
                        .append(p)
                        .toString();
                // without the pin the last part ends in ", ", whose space goes first
                adrs = adrs.trim();
                // Without a pin, "12 Main, Pune, " trims to "12 Main, Pune," and loses the final
                // comma here.
                if (adrs.endsWith(",")) {
                    adrs = adrs.substring(0, adrs.length() - 1);
                }

                coordinates = brokerDetails.optString("googleCoordinates");

                if (adrs.equalsIgnoreCase("null") || TextUtils.isEmpty(adrs)) {
                    getBinding().tvAddress.setVisibility(View.GONE);
                } else {
                    getBinding().tvAddress.setText(adrs.replaceAll(",+", ",").replace(", ,",","));
                    getBinding().tvAddress.setVisibility(View.VISIBLE);
                }
                // The layout and map link follow tvAddress. The link is then hidden again when
                // coordinates are empty or "null", so it shows only when there is both an address
                // and coordinates.
                getBinding().layoutAddress.setVisibility(getBinding().tvAddress.getVisibility());
                getBinding().tvAddressLink.setVisibility(getBinding().tvAddress.getVisibility());
                if ((coordinates.equalsIgnoreCase("null") || TextUtils.isEmpty(coordinates)))
                    getBinding().tvAddressLink.setVisibility(View.GONE);
            }
        }

        // Policy rows come from a JSON array in the session. Each entry's title is compared with
        // three string resources, and entries with any other title are ignored.
        if (!"".equalsIgnoreCase(session != null ? session.getPolicyLinks() : null)) {
            try {
                JSONArray jsonArray = new JSONArray(session != null ? session.getPolicyLinks() : null);
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    // getJSONObject throws for an entry that is not an object, which ends the loop
                    // through the catch below. Rows made visible by earlier entries stay shown.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String title = jsonObject.optString("title");
                    String link = jsonObject.optString("link");
                    String image = jsonObject.optString("image");

                    if (Objects.equals(title, getString(R.string.txt_policies_agreements))) {
                        View relPolicyAgreement = getBinding().relPolicyAgreement;
                        relPolicyAgreement.setVisibility(View.VISIBLE);
                        // Tapping the row hands the entry's link to LinkClickListener. The matched
                        // title becomes the row text.
                        relPolicyAgreement.setOnClickListener(new LinkClickListener(this,8,link));
                        getBinding().tvPolicyAgreement.setText(title);
                    }else if (Objects.equals(title, getString(R.string.txt_grievance_redressal))) {
                        View relGrievance = getBinding().relGrievance;
                        relGrievance.setVisibility(View.VISIBLE);
                        relGrievance.setOnClickListener(new LinkClickListener(this,6,link));
                        getBinding().tvGrievance.setText(title);
                    }else if (Objects.equals(title, getString(R.string.txt_legal_regulatory))) {
                        View relLegalRegulatory = getBinding().relLegalRegulatory;
                        relLegalRegulatory.setVisibility(View.VISIBLE);
                        relLegalRegulatory.setOnClickListener(new LinkClickListener(this,6,link));
                        getBinding().tvLegalRegulatory.setText(title);
                    }
                }

            } catch (JSONException e) {
                // links that cannot be parsed are not shown
            }
        }


    }

    /**
     * Dispatches on view id. The phone, email, website and map cases read values
     * bindBusinessDetails stored, so they give empty or stale results if it has not run.
     */
    @Override
    public final void onClick(@NonNull View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.tvLink1:
                // The five fixed links open in WebViewActivity with the loader and multi-window
                // flags both true.
                openWebPage(getString(R.string.sid_sai_kim2), "https://www.sebi.gov.in/filings/mutual-funds.html", true, true);
                break;
            case R.id.tvLink2:
                openWebPage(getString(R.string.code_of_conduct2), "https://resources.distributor-platform.example/due-diligence/AMFI_Code-of-Conduct.pdf", true, true);
                break;
            case R.id.tvLink3:
                openWebPage(getString(R.string.amfi_risk_factors2), "https://www.amfiindia.com/investor-corner/knowledge-center/risks-in-mutual-funds.html", true, true);
                break;
            case R.id.tvLink4:
                openWebPage(getString(R.string.sebi_circulars2), "https://www.sebi.gov.in/sebiweb/home/HomeAction.do?doListing=yes&sid=1&ssid=7&smid=0", true, true);
                break;
            case R.id.tvLink5:
                openWebPage(getString(R.string.scheme_offer_documents2), "https://distributor-platform.example/updation/parameter/par_schemeOfferDocument.jsp", true, true);
                break;
            case R.id.tvAddressLink:
                // Coordinates containing "https" are used as the whole map URL. Anything else,
                // such as "18.52,73.85", is appended as a Maps search query.
                Uri gmmIntentUri = Uri.parse(coordinates.contains("https") ? coordinates : "https://www.google.com/maps/search/?api=1&query=" + coordinates);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // setClassName sends the view intent straight to the Google Maps activity rather
                // than letting the system choose an app.
                mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(mapIntent);
                break;
            case R.id.ivIconCall:
                String number = "";
                // Takes the first non-empty of phone1, phone2, mobile1 and mobile2, in that order.
                // Only digits are kept when that value contains a comma.
                if (!TextUtils.isEmpty(phone1)) {
                    number = phone1;
                } else if (!TextUtils.isEmpty(phone2)) {
                    number = phone2;
                } else if (!TextUtils.isEmpty(mobile1)) {
                    number = mobile1;
                } else if (!TextUtils.isEmpty(mobile2)) {
                    number = mobile2;
                }
                if (number.contains(",")) {
                    number = number.replaceAll("[^0-9]", "");
                }
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse(new StringBuilder().append("tel:").append(number).toString()));
                startActivity(i);
                break;
            case R.id.relPrivacy:
                // These rows open the same broker URLs that decided their visibility in
                // onViewCreated, with both WebViewActivity flags false.
                openWebPage("Privacy Policy", brokerDetails.optString("privacyPolicyURL"), false, false);
                break;
            case R.id.relAbout:
                openWebPage("About Us", brokerDetails.optString("aboutUsURL"), false, false);
                break;
            case R.id.relTerm:
                openWebPage("Terms of Use", brokerDetails.optString("termsAndConditionsLink"), false, false);
                break;
            case R.id.relFaq:
                // The FAQ screen replaces this one in content_frame and goes on the back stack, so
                // Back returns here. It receives type "v2" in its arguments.
                Bundle bundle = new Bundle();
                bundle.putString("type", "v2");
                Fragment fragment = new FaqTabFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.setReorderingAllowed(true);
                transaction.replace(R.id.content_frame, fragment, null);
                transaction.commit();
                break;
            case R.id.tvWebManagerDesc:
                Intent websiteIntent = new Intent(requireContext(), WebViewActivity.class);
                websiteIntent.putExtra("title", "Our Website");
                // website holds whatever bindBusinessDetails last stored, from userBusinessDetails
                // or from the broker's top-level field.
                websiteIntent.putExtra("url", website);
                startActivity(websiteIntent);
                break;

            case R.id.tvCall1:
                // The text on screen is dialed. If it contains a comma, as the " , "-prefixed
                // tvCall2 and tvCall3 do, every non-digit is removed, so " , +91 98" dials "9198".
                String text1 = getBinding().tvCall1.getText().toString();
                String number1 = text1.contains(",") ? text1.replaceAll("[^0-9]", "") : text1;
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse(new StringBuilder().append("tel:").append(number1).toString()));
                startActivity(intent1);
                break;
            case R.id.tvCall2:
                String text2 = getBinding().tvCall2.getText().toString();
                String number2 = text2.contains(",") ? text2.replaceAll("[^0-9]", "") : text2;
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse(new StringBuilder().append("tel:").append(number2).toString()));
                startActivity(intent2);
                break;
            case R.id.tvCall3:
                String text3 = getBinding().tvCall3.getText().toString();
                String number3 = text3.contains(",") ? text3.replaceAll("[^0-9]", "") : text3;
                Intent intent3 = new Intent(Intent.ACTION_DIAL);
                intent3.setData(Uri.parse(new StringBuilder().append("tel:").append(number3).toString()));
                startActivity(intent3);
                break;
            case R.id.tvCall4:
                String text4 = getBinding().tvCall4.getText().toString();
                // tvCall4 holds mobile2 without a prefix, so it is normally dialed exactly as
                // shown.
                String number4 = text4.contains(",") ? text4.replaceAll("[^0-9]", "") : text4;
                Intent intent4 = new Intent(Intent.ACTION_DIAL);
                intent4.setData(Uri.parse(new StringBuilder().append("tel:").append(number4).toString()));
                startActivity(intent4);
                break;
            case R.id.tvEmailManagerDesc:

                String companyName = "";

                if (!TextUtils.isEmpty(brokerDetails.optString("compName"))) {
                    companyName = brokerDetails.optString("compName");
                }


                // Addressed to the email field from binding. The subject is "Query From " followed
                // by compName, or nothing after it when compName is empty. setPackage limits the
                // send intent to Gmail.
                String[] to = {email};
                String subject = new StringBuilder().append("Query From ").append(companyName).toString();
                String body = "";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);
                intent.setType("message/rfc822");
                intent.setPackage("com.google.android.gm");
                startActivity(intent);
                break;

            case R.id.tvLevelCemail:

                String endUserName = "";
                if (!TextUtils.isEmpty(clientDetails.optString("name"))) {
                    endUserName = clientDetails.optString("name");
                }
                // This local email hides the field of the same name; it is the client-level
                // address shown on screen.
                String email = getBinding().tvLevelCemail.getText().toString();

                // trim leading and trailing whitespace
                int length = email.length() - 1;
                int fromEnd = 0;
                int index = 0;

                while(index <= length) {
                    boolean blank;
                    if (email.charAt(fromEnd == 0 ? index : length) <= 32)
                        blank = true;
                    else
                        blank = false;

                    if (fromEnd != 0) {
                        if (!blank)
                            break;

                        --length;
                    } else if (blank)
                        ++index;
                    else
                        fromEnd = 1;
                }

                String levelAddress = email.subSequence(index, length + 1).toString();



                String[] levelTo = {levelAddress};
                // The subject uses the client's name from clientDetails, or just "Query From "
                // when it is empty.
                String levelSubject = new StringBuilder().append("Query From ").append(endUserName).toString();
                String levelBody = "";
                Intent levelMail = new Intent(Intent.ACTION_SEND);
                levelMail.putExtra(Intent.EXTRA_EMAIL, levelTo);
                levelMail.putExtra(Intent.EXTRA_SUBJECT, levelSubject);
                levelMail.putExtra(Intent.EXTRA_TEXT, levelBody);
                levelMail.setType("message/rfc822");
                levelMail.setPackage("com.google.android.gm");
                startActivity(levelMail);
                break;

            case R.id.tvLevelCphone:
                String phoneNum = getBinding().tvLevelCphone.getText().toString();
                // contains("") is true for every string, so the number is always reduced to
                // digits: "+91 98-7" dials "91987".
                String levelNumber = phoneNum.contains("") ? phoneNum.replaceAll("[^0-9]", "") : phoneNum;
                Intent levelDial = new Intent(Intent.ACTION_DIAL);
                levelDial.setData(Uri.parse(new StringBuilder().append("tel:").append(levelNumber).toString()));
                startActivity(levelDial);
                break;
        }
    }

    /**
     * Adds a SocialItem only when url is non-null, has a character above code 32, and is not
     * exactly "null". The stored url is the original untrimmed text, and the "null" test is
     * case-sensitive on that untrimmed text.
     */
    public final void addSocialLink(int icon, int id, String name, String url) {
        if (url != null) {
            // a link counts only when it is not blank after trimming
            int index = 0;
            int length = url.length() - 1;
            boolean fromEnd = false;

            // Same front-then-back scan for characters <= 32 as the trim in onClick. fromEnd switches
            // from scanning the front to scanning the back.
            while(index <= length) {
                boolean blank;
                if (url.charAt(fromEnd ? length : index) <= 32) {
                    blank = true;
                }else {

                    blank = false;
                }

                if (fromEnd) {
                    if (!blank)
                        break;

                    --length;
                } else if (blank)
                    ++index;
                else
                    fromEnd = true;
            }

            if (url.subSequence(index, length + 1).toString().length() > 0 && !Objects.equals("null", url))
                socialLinks.add(new SocialItem(icon, id, name, url));
        }

    }

    /**
     * Passes the title, URL and two flags to WebViewActivity as extras. It is used by the fixed
     * links with both flags true and by the broker rows with both false.
     */
    public final void openWebPage(String title, String url, Boolean isLoaderAdded, Boolean isMultiwindowDisabled) {
        Intent i = new Intent(requireActivity(), WebViewActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", url);
        i.putExtra("isLoderAdded", isLoaderAdded);
        i.putExtra("isMultiwindowDisabled", isMultiwindowDisabled);
        startActivity(i);
    }

    /**
     * Only email and phone turn "null" into ""; name and level are shown as read. The email and
     * phone TextViews later supply the address and number that onClick uses.
     */
    public final void bindClientDetails() {
        clientName = clientDetails.optString("name");
        clientEmail = clientDetails.optString("email");
        clientPhone = clientDetails.optString("phone");
        clientLevel = clientDetails.optString("levelName");
        if (Objects.equals(clientEmail, "null")) {
            clientEmail = "";
        }
        if (Objects.equals(clientPhone, "null")) {
            clientPhone = "";
        }

        getBinding().tvLevelName.setText(clientLevel);
        getBinding().tvLevelCname.setText(clientName);
        getBinding().tvLevelCemail.setText(clientEmail);
        getBinding().tvLevelCphone.setText(clientPhone);
    }


    /**
     * Runs before onViewCreated. For a ClientActivity or BrokerActivity host it stores the
     * activity, registers this as the current fragment and takes the session from it. Any other
     * host sets none of these fields.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            clientActivity.setCurrentFragment(this);
            session = SessionManager.getInstance(clientActivity);
        }else if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
            brokerActivity.setCurrentFragment(this);
            session = SessionManager.getInstance(brokerActivity);
        }

    }
}
