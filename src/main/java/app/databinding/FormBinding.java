/*
 * Gives typed, final access to the twenty-four views of one form layout: plain and custom text
 * inputs, a dropdown, a spinner, a checkbox, a radio group, a recycler list, two buttons, layouts
 * and seven info labels. A subclass constructor passes every view in parameter order, and this
 * constructor stores each one in the field of the same name. Nothing here reads or changes the
 * views afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvabex.utils.customView.CustomButton;
import lorvabex.utils.customView.CustomEditText;
import lorvabex.utils.customView.CustomTextViewRegular;

public abstract class FormBinding extends ViewDataBinding {

    public FormBinding(Object _bindingComponent, View _root
    , AutoCompleteTextView dropdownField
    , TextView titleText
    , CustomButton submitButton
    , CustomButton cancelButton
    , CheckBox checkbox
    , CardView cardView
    , ConstraintLayout formLayout
    , EditText nameInput
    , CustomEditText panNumberInput
    , EditText emailInput
    , CustomEditText mobileInput
    , CustomEditText codeInput
    , ImageView icon
    , LinearLayout optionsLayout
    , RadioGroup radioGroup
    , RecyclerView itemList
    , Spinner spinner
    , CustomTextViewRegular infoTextOne
    , CustomTextViewRegular infoTextTwo
    , CustomTextViewRegular infoTextThree
    , CustomTextViewRegular infoTextFour
    , CustomTextViewRegular infoTextFive
    , CustomTextViewRegular infoTextSix
    , CustomTextViewRegular infoTextSeven
    ) {
        // Local field count 0 means ViewDataBinding observes nothing for this binding.
        super(_bindingComponent, _root, 0);
        // Arguments are matched by position only. Neighbouring parameters of the same type (the
        // two CustomButtons, mobileInput and codeInput, and the seven info labels) would silently
        // swap views if a caller's order slipped, so caller order and parameter order must stay
        // aligned.
        this.dropdownField = dropdownField;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.checkbox = checkbox;
        this.cardView = cardView;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.panNumberInput = panNumberInput;
        this.emailInput = emailInput;
        this.mobileInput = mobileInput;
        this.codeInput = codeInput;
        this.icon = icon;
        this.optionsLayout = optionsLayout;
        this.radioGroup = radioGroup;
        this.itemList = itemList;
        this.spinner = spinner;
        this.infoTextOne = infoTextOne;
        this.infoTextTwo = infoTextTwo;
        this.infoTextThree = infoTextThree;
        this.infoTextFour = infoTextFour;
        this.infoTextFive = infoTextFive;
        this.infoTextSix = infoTextSix;
        this.infoTextSeven = infoTextSeven;
    }
    public final AutoCompleteTextView dropdownField;
    public final TextView titleText;
    public final CustomButton submitButton;
    public final CustomButton cancelButton;
    public final CheckBox checkbox;
    public final CardView cardView;
    public final ConstraintLayout formLayout;
    /**
     * nameInput and emailInput are plain EditText, while the other three inputs are
     * CustomEditText. Code that handles all five alike can rely only on members they share.
     */
    public final EditText nameInput;
    public final CustomEditText panNumberInput;
    public final EditText emailInput;
    public final CustomEditText mobileInput;
    public final CustomEditText codeInput;
    public final ImageView icon;
    public final LinearLayout optionsLayout;
    public final RadioGroup radioGroup;
    public final RecyclerView itemList;
    public final Spinner spinner;
    /**
     * The labels are numbered One to Seven only by field name. Each one holds whichever view the
     * caller passed in that position.
     */
    public final CustomTextViewRegular infoTextOne;
    public final CustomTextViewRegular infoTextTwo;
    public final CustomTextViewRegular infoTextThree;
    public final CustomTextViewRegular infoTextFour;
    public final CustomTextViewRegular infoTextFive;
    public final CustomTextViewRegular infoTextSix;
    public final CustomTextViewRegular infoTextSeven;

}
