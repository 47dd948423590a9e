/*
 * Abstract holder for a form screen's views and one included layout binding. A subclass
 * constructor fills it by passing 28 views and bindings by position. The constructor only assigns
 * each argument to a final field. The super call reserves one local field slot for observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomTextViewRegular;

public abstract class FormScreenBinding extends ViewDataBinding {

    public final CardView cardView;
    /**
     * Binding of the included layout, kept so that callers can reach its views through it.
     */
    public final IncludedBinding includedBinding;
    public final EditText editTextFour;
    public final EditText editTextOne;
    public final EditText editTextThree;
    public final EditText editTextTwo;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final TextView messageText;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final Button submitButton;
    public final Spinner spinnerFive;
    public final Spinner spinnerFour;
    public final Spinner spinnerOne;
    public final Spinner spinnerThree;
    public final Spinner spinnerTwo;
    public final CustomTextViewRegular subtitleText;
    public final CustomTextViewRegular textViewEight;
    public final CustomTextViewRegular textViewFive;
    public final CustomTextViewRegular textViewFour;
    public final CustomTextViewRegular textViewNine;
    public final CustomTextViewRegular textViewOne;
    public final CustomTextViewRegular textViewSeven;
    public final CustomTextViewRegular textViewSix;
    public final CustomTextViewRegular textViewThree;
    public final CustomTextViewRegular textViewTwo;
    public final CustomTextViewRegular titleText;

    /**
     * Parameters are not grouped by type. The first two text views are the title and the subtitle.
     * spinner through spinner4 become spinnerOne to spinnerFour, while spinnerFive arrives after
     * the two radio buttons. The next nine text views fill textViewOne to textViewNine in order,
     * and the button and the message TextView come last.
     */
    public FormScreenBinding(Object bindingComponent, View view, CustomTextViewRegular customTextViewRegular, CustomTextViewRegular customTextViewRegular2, CardView cardView2, IncludedBinding includedBinding2, EditText editText, EditText editText2, EditText editText3, EditText editText4, Spinner spinner, Spinner spinner2, Spinner spinner3, Spinner spinner4, LinearLayout linearLayout, LinearLayout linearLayout2, RadioButton radioButton, RadioButton radioButton2, Spinner spinner5, CustomTextViewRegular customTextViewRegular3, CustomTextViewRegular customTextViewRegular4, CustomTextViewRegular customTextViewRegular5, CustomTextViewRegular customTextViewRegular6, CustomTextViewRegular customTextViewRegular7, CustomTextViewRegular customTextViewRegular8, CustomTextViewRegular customTextViewRegular9, CustomTextViewRegular customTextViewRegular10, CustomTextViewRegular customTextViewRegular11, Button button, TextView textView) {
        // Reserves one local field slot for observed fields, where ButtonBarBinding and
        // FormContentBinding pass zero.
        super(bindingComponent, view, 1);
        this.titleText = customTextViewRegular;
        this.subtitleText = customTextViewRegular2;
        this.cardView = cardView2;
        this.includedBinding = includedBinding2;
        this.editTextOne = editText;
        this.editTextTwo = editText2;
        this.editTextThree = editText3;
        this.editTextFour = editText4;
        this.spinnerOne = spinner;
        this.spinnerTwo = spinner2;
        this.spinnerThree = spinner3;
        this.spinnerFour = spinner4;
        this.layoutOne = linearLayout;
        this.layoutTwo = linearLayout2;
        this.radioOne = radioButton;
        this.radioTwo = radioButton2;
        this.spinnerFive = spinner5;
        this.textViewOne = customTextViewRegular3;
        this.textViewTwo = customTextViewRegular4;
        this.textViewThree = customTextViewRegular5;
        this.textViewFour = customTextViewRegular6;
        this.textViewFive = customTextViewRegular7;
        this.textViewSix = customTextViewRegular8;
        this.textViewSeven = customTextViewRegular9;
        this.textViewEight = customTextViewRegular10;
        this.textViewNine = customTextViewRegular11;
        this.submitButton = button;
        this.messageText = textView;
    }
}
