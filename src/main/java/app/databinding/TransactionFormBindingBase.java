/*
 * Accepts the transaction form's root and its views from the subclass in a fixed order, and passes
 * just the binding component and the root to the parent, with a local field count of 0. It keeps
 * none of the views, so it exposes no field for them.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Base of TransactionFormBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class TransactionFormBindingBase extends PlainBinding {

    /**
     * Same-type parameters sit side by side, such as the Spinners from spArn to spTargetScheme and
     * the TextViews from tvAmount to userName, so a call with arguments out of order still
     * compiles.
     */
    protected TransactionFormBindingBase(Object bindingComponent,
            View root,
            AutoCompleteTextView acSpecificDate,
            EditText amount,
            TextView cardviewTopNameColor,
            TextView edit,
            LinearLayout linerHalfDesign,
            LinearLayout llArn,
            LinearLayout llEndDate,
            LinearLayout llSourceScheme,
            LinearLayout llSourceSchemeDivFreq,
            LinearLayout llStartDate,
            TextView marketValue,
            TextView purchaseCost,
            RadioGroup radioGroup2,
            RadioButton rbGrowth,
            RadioGroup rgSourceSchemeType,
            RelativeLayout rlSpecificDate,
            Spinner spArn,
            Spinner spDividendFrequency,
            Spinner spFrequency,
            Spinner spTargetScheme,
            Button transactBtn,
            TextView tvAmount,
            TextView tvAmount2,
            TextView tvEndDate,
            TextView tvErrorMessage,
            TextView tvLavelSchemeType,
            TextView tvLongTerm,
            TextView tvShortTerm,
            TextView tvSpecificDatesSelected,
            TextView tvStartDate,
            TextView tvUnit,
            TextView tvUnit2,
            TextView tvWordAmount,
            TextView userName) {
        // The count 0 reserves no observable slots in the parent.
        super(bindingComponent, root, 0);
    }
}
