/*
 * Finds each view of a nominee entry form by id from the given root, once, in the constructor, and
 * exposes it as a public final field. Text inputs, dropdown pickers, the minor checkbox, the two
 * progress views and the save and cancel buttons all come from the same root, so ids must be
 * unique in that tree. Fields typed as plain View offer only View methods, such as visibility and
 * click listeners, unless cast.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomEditText;

/**
 * Binding of popup_nominee_form_nse (the nominee form that NomineeFragment binds with
 * DataBindingUtil.bind): its views, found by id.
 */
public final class PopupNomineeFormNseBinding extends ViewsByIdBinding {
    /**
     * Declared as View, so the layout may use any view class here without a ClassCastException.
     */
    public final View progress;
    public final View progressFetch;
    public final AutoCompleteTextView acNomineeCountry;
    public final AutoCompleteTextView acNomineeState;
    public final AutoCompleteTextView acNomineeRelation;
    public final AutoCompleteTextView acIdProof;
    public final AutoCompleteTextView acGuardianRelation;
    public final CustomEditText etNomineeDob;
    public final EditText etNomineeName;
    public final EditText etNomineePercent;
    public final EditText etNomineeEmail;
    public final EditText etNomineeMobile;
    public final EditText etNomineeAddressLine1;
    public final EditText etNomineeAddressLine2;
    public final EditText etNomineeAddressLine3;
    public final EditText etNomineeCity;
    public final EditText etNomineePincode;
    public final EditText etNomineeAadhaarProof;
    public final EditText etNomineePanProof;
    public final EditText etNomineeDLProof;
    public final EditText etNomineePassportProof;
    public final EditText etNomineeMinorGuardain;
    public final EditText etGuardianPan;
    public final TextInputLayout tilNomineePanProof;
    public final TextInputLayout tilGuardianPan;
    public final View llMinor;
    public final View llAadhaar;
    public final View llDL;
    public final View llPassport;
    public final CheckBox cbMinor;
    public final TextView tvNomineeTitle;
    public final View btnSave;
    public final View btnCancel;

    /**
     * findViewById infers each field's type, so a layout view of another class fails here with
     * ClassCastException, while an absent id leaves the field null.
     */
    public PopupNomineeFormNseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progress = root.findViewById(R.id.progress);
        progressFetch = root.findViewById(R.id.progressFetch);
        acNomineeCountry = root.findViewById(R.id.acNomineeCountry);
        acNomineeState = root.findViewById(R.id.acNomineeState);
        acNomineeRelation = root.findViewById(R.id.acNomineeRelation);
        acIdProof = root.findViewById(R.id.acIdProof);
        acGuardianRelation = root.findViewById(R.id.acGuardianRelation);
        // Typed CustomEditText, so the layout's view with this id must be that class or a
        // subclass.
        etNomineeDob = root.findViewById(R.id.etNomineeDob);
        etNomineeName = root.findViewById(R.id.etNomineeName);
        etNomineePercent = root.findViewById(R.id.etNomineePercent);
        etNomineeEmail = root.findViewById(R.id.etNomineeEmail);
        etNomineeMobile = root.findViewById(R.id.etNomineeMobile);
        etNomineeAddressLine1 = root.findViewById(R.id.etNomineeAddressLine1);
        etNomineeAddressLine2 = root.findViewById(R.id.etNomineeAddressLine2);
        etNomineeAddressLine3 = root.findViewById(R.id.etNomineeAddressLine3);
        etNomineeCity = root.findViewById(R.id.etNomineeCity);
        etNomineePincode = root.findViewById(R.id.etNomineePincode);
        etNomineeAadhaarProof = root.findViewById(R.id.etNomineeAadhaarProof);
        etNomineePanProof = root.findViewById(R.id.etNomineePanProof);
        etNomineeDLProof = root.findViewById(R.id.etNomineeDLProof);
        etNomineePassportProof = root.findViewById(R.id.etNomineePassportProof);
        etNomineeMinorGuardain = root.findViewById(R.id.etNomineeMinorGuardain);
        etGuardianPan = root.findViewById(R.id.etGuardianPan);
        // The two TextInputLayout wrappers are kept apart from their EditText children, which are
        // looked up separately above.
        tilNomineePanProof = root.findViewById(R.id.tilNomineePanProof);
        tilGuardianPan = root.findViewById(R.id.tilGuardianPan);
        // These sections are kept as View, so any container class in the layout fits.
        llMinor = root.findViewById(R.id.llMinor);
        llAadhaar = root.findViewById(R.id.llAadhaar);
        llDL = root.findViewById(R.id.llDL);
        llPassport = root.findViewById(R.id.llPassport);
        cbMinor = root.findViewById(R.id.cbMinor);
        tvNomineeTitle = root.findViewById(R.id.tvNomineeTitle);
        // Both buttons are plain View too, which is enough for click handling.
        btnSave = root.findViewById(R.id.btnSave);
        btnCancel = root.findViewById(R.id.btnCancel);
    }
}
