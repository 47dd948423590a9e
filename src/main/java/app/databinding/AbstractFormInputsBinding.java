/*
 * Gathers the views of a large input form into one object: three text inputs, seven section
 * layouts, two loading indicators, a progress bar, three radio groups with five radio buttons,
 * nine dropdowns, four text input layouts and three labels. A concrete subclass finds these views
 * in the inflated layout and hands them to the constructor, which stores each in a public final
 * field. The class holds no logic, observes nothing and keeps no flags; callers read or change the
 * views directly through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

public abstract class AbstractFormInputsBinding extends ViewDataBinding {
    /**
     * The three TextInputEditText fields; their values are read straight from the views, since
     * nothing here holds form state.
     */
    @NonNull
    public final TextInputEditText firstTextInput;
    @NonNull
    public final TextInputEditText secondTextInput;
    @NonNull
    public final TextInputEditText thirdTextInput;
    /**
     * Six of the seven LinearLayout sections; the seventh is declared later, after the radio
     * buttons, and keeps that place in the constructor's parameter list too.
     */
    @NonNull
    public final LinearLayout firstSectionLayout;
    @NonNull
    public final LinearLayout secondSectionLayout;
    @NonNull
    public final LinearLayout thirdSectionLayout;
    @NonNull
    public final LinearLayout fourthSectionLayout;
    @NonNull
    public final LinearLayout fifthSectionLayout;
    @NonNull
    public final LinearLayout sixthSectionLayout;
    /**
     * Two AVLoadingIndicatorView instances plus a standard ProgressBar below; all three are plain
     * views whose visibility is left to the caller.
     */
    @NonNull
    public final AVLoadingIndicatorView firstLoadingIndicator;
    @NonNull
    public final AVLoadingIndicatorView secondLoadingIndicator;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The first two of three radio groups; the third follows the seventh section layout.
     */
    @NonNull
    public final RadioGroup firstRadioGroup;
    @NonNull
    public final RadioGroup secondRadioGroup;
    /**
     * Five radio buttons held as separate fields, so a caller can check or read one without
     * looking it up inside its group.
     */
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final RadioButton secondRadioButton;
    @NonNull
    public final RadioButton thirdRadioButton;
    @NonNull
    public final RadioButton fourthRadioButton;
    @NonNull
    public final RadioButton fifthRadioButton;
    @NonNull
    public final LinearLayout seventhSectionLayout;
    @NonNull
    public final RadioGroup thirdRadioGroup;
    /**
     * Nine AutoCompleteTextView dropdowns of identical type, told apart only by position; their
     * order must match the order the subclass passes them in.
     */
    @NonNull
    public final AutoCompleteTextView firstDropdown;
    @NonNull
    public final AutoCompleteTextView secondDropdown;
    @NonNull
    public final AutoCompleteTextView thirdDropdown;
    @NonNull
    public final AutoCompleteTextView fourthDropdown;
    @NonNull
    public final AutoCompleteTextView fifthDropdown;
    @NonNull
    public final AutoCompleteTextView sixthDropdown;
    @NonNull
    public final AutoCompleteTextView seventhDropdown;
    @NonNull
    public final AutoCompleteTextView eighthDropdown;
    @NonNull
    public final AutoCompleteTextView ninthDropdown;
    /**
     * Four TextInputLayout wrappers, the only fields of this type, which can show hints or errors
     * around their inputs.
     */
    @NonNull
    public final TextInputLayout firstTextInputLayout;
    @NonNull
    public final TextInputLayout secondTextInputLayout;
    @NonNull
    public final TextInputLayout thirdTextInputLayout;
    @NonNull
    public final TextInputLayout fourthTextInputLayout;
    /**
     * Three plain TextView labels closing the field list.
     */
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;

    /**
     * Takes 39 arguments: the binding component, the root view, then the 37 views in exactly the
     * field order. Many neighbours share a type, so swapping two of them, say firstDropdown and
     * secondDropdown, still compiles yet leaves each field pointing at the other's view; a
     * subclass must pass them by matching position.
     */
    public AbstractFormInputsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                        @NonNull TextInputEditText firstTextInput,
                                        @NonNull TextInputEditText secondTextInput,
                                        @NonNull TextInputEditText thirdTextInput,
                                        @NonNull LinearLayout firstSectionLayout,
                                        @NonNull LinearLayout secondSectionLayout,
                                        @NonNull LinearLayout thirdSectionLayout,
                                        @NonNull LinearLayout fourthSectionLayout,
                                        @NonNull LinearLayout fifthSectionLayout,
                                        @NonNull LinearLayout sixthSectionLayout,
                                        @NonNull AVLoadingIndicatorView firstLoadingIndicator,
                                        @NonNull AVLoadingIndicatorView secondLoadingIndicator,
                                        @NonNull ProgressBar progressBar,
                                        @NonNull RadioGroup firstRadioGroup,
                                        @NonNull RadioGroup secondRadioGroup,
                                        @NonNull RadioButton firstRadioButton,
                                        @NonNull RadioButton secondRadioButton,
                                        @NonNull RadioButton thirdRadioButton,
                                        @NonNull RadioButton fourthRadioButton,
                                        @NonNull RadioButton fifthRadioButton,
                                        @NonNull LinearLayout seventhSectionLayout,
                                        @NonNull RadioGroup thirdRadioGroup,
                                        @NonNull AutoCompleteTextView firstDropdown,
                                        @NonNull AutoCompleteTextView secondDropdown,
                                        @NonNull AutoCompleteTextView thirdDropdown,
                                        @NonNull AutoCompleteTextView fourthDropdown,
                                        @NonNull AutoCompleteTextView fifthDropdown,
                                        @NonNull AutoCompleteTextView sixthDropdown,
                                        @NonNull AutoCompleteTextView seventhDropdown,
                                        @NonNull AutoCompleteTextView eighthDropdown,
                                        @NonNull AutoCompleteTextView ninthDropdown,
                                        @NonNull TextInputLayout firstTextInputLayout,
                                        @NonNull TextInputLayout secondTextInputLayout,
                                        @NonNull TextInputLayout thirdTextInputLayout,
                                        @NonNull TextInputLayout fourthTextInputLayout,
                                        @NonNull TextView firstLabel,
                                        @NonNull TextView secondLabel,
                                        @NonNull TextView thirdLabel) {
        // 0 local fields: the base class registers no observers for this binding, so no observable
        // object can trigger a rebind through it.
        super(_bindingComponent, _root, 0);
        // Plain assignments in parameter order; since every field is final, each must be set
        // exactly once here and nowhere else.
        this.firstTextInput = firstTextInput;
        this.secondTextInput = secondTextInput;
        this.thirdTextInput = thirdTextInput;
        this.firstSectionLayout = firstSectionLayout;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSectionLayout = thirdSectionLayout;
        this.fourthSectionLayout = fourthSectionLayout;
        this.fifthSectionLayout = fifthSectionLayout;
        this.sixthSectionLayout = sixthSectionLayout;
        this.firstLoadingIndicator = firstLoadingIndicator;
        this.secondLoadingIndicator = secondLoadingIndicator;
        this.progressBar = progressBar;
        this.firstRadioGroup = firstRadioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.fifthRadioButton = fifthRadioButton;
        // seventhSectionLayout is assigned between the radio buttons and thirdRadioGroup,
        // mirroring its spot in the parameter list rather than grouping with the other layouts.
        this.seventhSectionLayout = seventhSectionLayout;
        this.thirdRadioGroup = thirdRadioGroup;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.thirdDropdown = thirdDropdown;
        this.fourthDropdown = fourthDropdown;
        this.fifthDropdown = fifthDropdown;
        this.sixthDropdown = sixthDropdown;
        this.seventhDropdown = seventhDropdown;
        this.eighthDropdown = eighthDropdown;
        this.ninthDropdown = ninthDropdown;
        this.firstTextInputLayout = firstTextInputLayout;
        this.secondTextInputLayout = secondTextInputLayout;
        this.thirdTextInputLayout = thirdTextInputLayout;
        this.fourthTextInputLayout = fourthTextInputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
