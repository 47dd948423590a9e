/*
 * Binds the FATCA step's layout through the static inflate method, the only way in, since the
 * constructor is private. The constructor resolves each view by id once under the inflated root
 * and stores it in a final field; screens then read those fields and getRoot. The three tax
 * residency rows repeat one pattern of country, TIN and document type inputs, each with its own
 * error text and numbered 1 to 3, and each row's ScrollView is wrapped in a TaxResidency.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wealthappdistributors.wealthapp.R;

/**
 * The views of frag_step5_facta_broker_bse (the FATCA step), found by id; the three tax
 * residency rows each scroll in their own ScrollView.
 */
public final class FragStep5FactaBrokerBseBinding implements ViewBinding {

    /** One tax residency row's ScrollView. */
    public static final class TaxResidency {
        /**
         * Set once by the package-private constructor, so only code in app.databinding creates a
         * TaxResidency; it holds null when the id is missing.
         */
        public final ScrollView scrollView;

        TaxResidency(ScrollView scrollView) {
            this.scrollView = scrollView;
        }
    }

    /**
     * The view that inflate returned; getRoot hands back this same object, and every lookup below
     * searches its subtree.
     */
    private final View root;
    public final View detailsLayout;
    public final View formLayout;
    public final View buttonLayout;
    public final View politicalExposureLayout;
    public final View otherCountryLayout;
    public final View contentLayout;
    public final View jointHolder1Layout;
    public final View jointHolder2Layout;
    /**
     * This class sets no adapter or selection on the spinners; it only holds the references.
     */
    public final Spinner spinnerAddressType;
    public final Spinner spinnerWealthSource;
    public final Spinner spinnerOccupation;
    public final Spinner spinnerCountryOfBirth;
    public final Spinner spinnerExemptionCode;
    /**
     * nextButton and previousButton are TextViews, while the other buttons are plain Views, so
     * only these two give text calls without a cast.
     */
    public final TextView nextButton;
    public final TextView previousButton;
    public final View jointHolder1Button;
    public final View jointHolder2Button;
    public final View submitButton;
    public final View verifyDocumentButton;
    public final View declarationView;
    public final RadioGroup politicallyExposedRadioGroup;
    public final RadioGroup otherCountryRadioGroup;
    public final ShimmerFrameLayout shimmerLayout;
    public final EditText placeOfBirthInput;
    public final TextView placeOfBirthError;
    /**
     * Row 1 of the tax residency form: country and document type are AutoCompleteTextViews, the
     * TIN is an EditText, and each input has its own error TextView. Rows 2 and 3 repeat this with
     * the suffixes 2 and 3.
     */
    public final AutoCompleteTextView countryInput1;
    public final EditText tinInput1;
    public final AutoCompleteTextView docTypeInput1;
    public final TextView countryError1;
    public final TextView tinError1;
    public final TextView docTypeError1;
    public final AutoCompleteTextView countryInput2;
    public final EditText tinInput2;
    public final AutoCompleteTextView docTypeInput2;
    public final TextView countryError2;
    public final TextView tinError2;
    public final TextView docTypeError2;
    public final AutoCompleteTextView countryInput3;
    public final EditText tinInput3;
    public final AutoCompleteTextView docTypeInput3;
    public final TextView countryError3;
    public final TextView tinError3;
    public final TextView docTypeError3;
    public final TaxResidency taxResidency1;
    public final TaxResidency taxResidency2;
    public final TaxResidency taxResidency3;

    /**
     * Each findViewById takes its type from the field it is assigned to, so a view of another
     * class under that id throws ClassCastException here, while a missing id just stores null.
     */
    private FragStep5FactaBrokerBseBinding(View root) {
        this.root = root;
        detailsLayout = root.findViewById(R.id.detailsLayout);
        formLayout = root.findViewById(R.id.formLayout);
        buttonLayout = root.findViewById(R.id.buttonLayout);
        politicalExposureLayout = root.findViewById(R.id.politicalExposureLayout);
        otherCountryLayout = root.findViewById(R.id.otherCountryLayout);
        contentLayout = root.findViewById(R.id.contentLayout);
        jointHolder1Layout = root.findViewById(R.id.jointHolder1Layout);
        jointHolder2Layout = root.findViewById(R.id.jointHolder2Layout);
        spinnerAddressType = root.findViewById(R.id.spinnerAddressType);
        spinnerWealthSource = root.findViewById(R.id.spinnerWealthSource);
        spinnerOccupation = root.findViewById(R.id.spinnerOccupation);
        spinnerCountryOfBirth = root.findViewById(R.id.spinnerCountryOfBirth);
        spinnerExemptionCode = root.findViewById(R.id.spinnerExemptionCode);
        nextButton = root.findViewById(R.id.nextButton);
        previousButton = root.findViewById(R.id.previousButton);
        jointHolder1Button = root.findViewById(R.id.jointHolder1Button);
        jointHolder2Button = root.findViewById(R.id.jointHolder2Button);
        submitButton = root.findViewById(R.id.submitButton);
        verifyDocumentButton = root.findViewById(R.id.verifyDocumentButton);
        declarationView = root.findViewById(R.id.declarationView);
        politicallyExposedRadioGroup = root.findViewById(R.id.politicallyExposedRadioGroup);
        otherCountryRadioGroup = root.findViewById(R.id.otherCountryRadioGroup);
        shimmerLayout = root.findViewById(R.id.shimmerLayout);
        placeOfBirthInput = root.findViewById(R.id.placeOfBirthInput);
        placeOfBirthError = root.findViewById(R.id.placeOfBirthError);
        countryInput1 = root.findViewById(R.id.countryInput1);
        tinInput1 = root.findViewById(R.id.tinInput1);
        docTypeInput1 = root.findViewById(R.id.docTypeInput1);
        countryError1 = root.findViewById(R.id.countryError1);
        tinError1 = root.findViewById(R.id.tinError1);
        docTypeError1 = root.findViewById(R.id.docTypeError1);
        countryInput2 = root.findViewById(R.id.countryInput2);
        tinInput2 = root.findViewById(R.id.tinInput2);
        docTypeInput2 = root.findViewById(R.id.docTypeInput2);
        countryError2 = root.findViewById(R.id.countryError2);
        tinError2 = root.findViewById(R.id.tinError2);
        docTypeError2 = root.findViewById(R.id.docTypeError2);
        countryInput3 = root.findViewById(R.id.countryInput3);
        tinInput3 = root.findViewById(R.id.tinInput3);
        docTypeInput3 = root.findViewById(R.id.docTypeInput3);
        countryError3 = root.findViewById(R.id.countryError3);
        tinError3 = root.findViewById(R.id.tinError3);
        docTypeError3 = root.findViewById(R.id.docTypeError3);
        // The ScrollView type comes from the TaxResidency constructor's parameter, so the same
        // cast rule applies.
        taxResidency1 = new TaxResidency(root.findViewById(R.id.taxResidency1));
        taxResidency2 = new TaxResidency(root.findViewById(R.id.taxResidency2));
        taxResidency3 = new TaxResidency(root.findViewById(R.id.taxResidency3));
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater.inflate returns the
     * parent, not the layout's top view. In that case root and every lookup start from the parent.
     * With a null parent, attachToParent is ignored, and the new layout's top view becomes the
     * root.
     */
    public static FragStep5FactaBrokerBseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragStep5FactaBrokerBseBinding(inflater.inflate(R.layout.frag_step5_facta_broker_bse, parent, attachToParent));
    }

    /**
     * Part of the ViewBinding contract; returns the stored root, which is the parent when inflate
     * attached to a non-null parent.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
