/*
 * Abstract holder for a form's views: one check box, a plain EditText, four custom edit texts, two
 * groups, five custom text views and the root ConstraintLayout. A subclass passes them by
 * position. The constructor copies each one into a final field and reserves zero observable field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomEditText;
import lorvabex.utils.customView.CustomTextViewRegular;

public abstract class FormContentBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final EditText editText;
    public final CustomEditText editTextFour;
    public final CustomEditText editTextOne;
    public final CustomEditText editTextThree;
    public final CustomEditText editTextTwo;
    public final Group groupOne;
    public final Group groupTwo;
    public final ConstraintLayout rootLayout;
    public final CustomTextViewRegular textViewFive;
    public final CustomTextViewRegular textViewFour;
    public final CustomTextViewRegular textViewOne;
    public final CustomTextViewRegular textViewThree;
    public final CustomTextViewRegular textViewTwo;

    /**
     * Argument order differs from field order. The second argument becomes rootLayout, the four
     * CustomEditText arguments become editTextOne to editTextFour in turn, and the five
     * CustomTextViewRegular arguments become textViewOne to textViewFive. Swapping two arguments
     * of the same type in a subclass still compiles but wires the wrong view.
     */
    public FormContentBinding(Object bindingComponent, View view, CheckBox checkBox, ConstraintLayout constraintLayout, EditText editText, CustomEditText customEditText, CustomEditText customEditText2, CustomEditText customEditText3, CustomEditText customEditText4, Group group, Group group2, CustomTextViewRegular customTextViewRegular, CustomTextViewRegular customTextViewRegular2, CustomTextViewRegular customTextViewRegular3, CustomTextViewRegular customTextViewRegular4, CustomTextViewRegular customTextViewRegular5) {
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.rootLayout = constraintLayout;
        this.editText = editText;
        this.editTextOne = customEditText;
        this.editTextTwo = customEditText2;
        this.editTextThree = customEditText3;
        this.editTextFour = customEditText4;
        this.groupOne = group;
        this.groupTwo = group2;
        this.textViewOne = customTextViewRegular;
        this.textViewTwo = customTextViewRegular2;
        this.textViewThree = customTextViewRegular3;
        this.textViewFour = customTextViewRegular4;
        this.textViewFive = customTextViewRegular5;
    }
}
