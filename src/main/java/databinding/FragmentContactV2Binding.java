/*
 * Binds the contact screen's views: the constructor looks up each view by id once inside the given
 * root and keeps it in a public final field, and the nested Toolbar does the same for the included
 * toolbar's two views. inflate creates the root from the layout and wraps it; getRoot returns that
 * same root for a fragment to display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wealthappdistributors.wealthapp.R;

/**
 * The view binding of fragment_contact_v2: the contact screen, with its toolbar include.
 */
public final class FragmentContactV2Binding implements ViewBinding {

    /**
     * The inflated layout's top view; every lookup below searches beneath it.
     */
    private final View root;
    /**
     * findViewById returns null when the id is absent, so a field is null if the layout lacks that
     * view.
     */
    public final ImageView ivLogo;
    public final TextView tvSlogan;
    /**
     * Fields typed as plain View allow only generic calls such as visibility or click handling
     * without a cast.
     */
    public final View layoutMfdLinks;
    public final View relTerm;
    public final View relAbout;
    public final View relPrivacy;
    public final View relFaq;
    /**
     * Constructed without an adapter or layout manager here, so it shows nothing until the screen
     * supplies both.
     */
    public final RecyclerView rvSocialLinks;
    public final View layoutPhone;
    public final TextView tvCall1;
    public final TextView tvCall2;
    public final TextView tvCall3;
    public final TextView tvCall4;
    public final TextView tvCallSeparator;
    public final TextView tvEmailManagerDesc;
    public final TextView tvWebManagerDesc;
    public final View layoutLevelContact;
    public final TextView tvLevelName;
    public final TextView tvLevelCname;
    public final TextView tvLevelCemail;
    public final TextView tvLevelCphone;
    public final TextView tvDueDiligence;
    public final View layoutAddress;
    public final TextView tvAddress;
    public final TextView tvAddressLink;
    /**
     * Five numbered link texts; nothing in the binding ties a slot to a particular link.
     */
    public final TextView tvLink1;
    public final TextView tvLink2;
    public final TextView tvLink3;
    public final TextView tvLink4;
    public final TextView tvLink5;
    /**
     * Each policy row pairs a container View with the TextView of its label.
     */
    public final View relPolicyAgreement;
    public final TextView tvPolicyAgreement;
    public final View relGrievance;
    public final TextView tvGrievance;
    public final View relLegalRegulatory;
    public final TextView tvLegalRegulatory;
    /**
     * Built from the same root, so the toolbar's ids are looked up in the whole layout, not in a
     * separate included view.
     */
    public final Toolbar toolbar;

    public FragmentContactV2Binding(View root) {
        this.root = root;
        ivLogo = root.findViewById(R.id.ivLogo);
        tvSlogan = root.findViewById(R.id.tvSlogan);
        layoutMfdLinks = root.findViewById(R.id.layoutMfdLinks);
        relTerm = root.findViewById(R.id.relTerm);
        relAbout = root.findViewById(R.id.relAbout);
        relPrivacy = root.findViewById(R.id.relPrivacy);
        relFaq = root.findViewById(R.id.relFaq);
        rvSocialLinks = root.findViewById(R.id.rvSocialLinks);
        layoutPhone = root.findViewById(R.id.layoutPhone);
        tvCall1 = root.findViewById(R.id.tvCall1);
        tvCall2 = root.findViewById(R.id.tvCall2);
        tvCall3 = root.findViewById(R.id.tvCall3);
        tvCall4 = root.findViewById(R.id.tvCall4);
        tvCallSeparator = root.findViewById(R.id.tvCallSeparator);
        tvEmailManagerDesc = root.findViewById(R.id.tvEmailManagerDesc);
        tvWebManagerDesc = root.findViewById(R.id.tvWebManagerDesc);
        layoutLevelContact = root.findViewById(R.id.layoutLevelContact);
        tvLevelName = root.findViewById(R.id.tvLevelName);
        tvLevelCname = root.findViewById(R.id.tvLevelCname);
        tvLevelCemail = root.findViewById(R.id.tvLevelCemail);
        tvLevelCphone = root.findViewById(R.id.tvLevelCphone);
        tvDueDiligence = root.findViewById(R.id.tvDueDiligence);
        layoutAddress = root.findViewById(R.id.layoutAddress);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvAddressLink = root.findViewById(R.id.tvAddressLink);
        tvLink1 = root.findViewById(R.id.tvLink1);
        tvLink2 = root.findViewById(R.id.tvLink2);
        tvLink3 = root.findViewById(R.id.tvLink3);
        tvLink4 = root.findViewById(R.id.tvLink4);
        tvLink5 = root.findViewById(R.id.tvLink5);
        relPolicyAgreement = root.findViewById(R.id.relPolicyAgreement);
        tvPolicyAgreement = root.findViewById(R.id.tvPolicyAgreement);
        relGrievance = root.findViewById(R.id.relGrievance);
        tvGrievance = root.findViewById(R.id.tvGrievance);
        relLegalRegulatory = root.findViewById(R.id.relLegalRegulatory);
        tvLegalRegulatory = root.findViewById(R.id.tvLegalRegulatory);
        toolbar = new Toolbar(root);
    }

    public static FragmentContactV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's layout parameters from XML
        // are not applied until a parent adds it.
        return new FragmentContactV2Binding(inflater.inflate(R.layout.fragment_contact_v2, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same root that inflate built, never a new view.
        return root;
    }

    /** The included toolbar: its icon (back) and title. */
    public static final class Toolbar {
        /**
         * Found with the same null-on-absence rule as the outer fields.
         */
        public final ImageView ivToolbarIcon;
        public final TextView tvToolbarTitle;

        Toolbar(View root) {
            ivToolbarIcon = root.findViewById(R.id.ivToolbarIcon);
            tvToolbarTitle = root.findViewById(R.id.tvToolbarTitle);
        }
    }
}
