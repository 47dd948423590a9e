package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of EditUserFormBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class AbstractEditUserFormBinding extends PlainBinding {

    protected AbstractEditUserFormBinding(Object bindingComponent,
            View root,
            TextInputEditText atEmail,
            TextInputEditText atMobile,
            TextInputEditText atName,
            TextInputEditText atPan,
            Button btProceed,
            ImageView ivClose,
            RadioGroup radioGroup,
            RadioButton radioModify,
            RadioButton radioNew,
            AutoCompleteTextView spUser,
            TextInputLayout userLabel) {
        super(bindingComponent, root, 0);
    }
}
