/*
 * Declares the views of a form screen so a subclass can hand them over once. These are six text
 * inputs, each with its wrapping TextInputLayout, plus a help icon, previous and next containers,
 * heading texts and an included bottom-buttons binding. The fields are final, so the references
 * stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {
    public FormInputBinding(Object bindingComponent, View root, TextView label, TextInputEditText nameInput, TextInputLayout nameLayout, TextInputEditText dobInput, TextInputLayout dobLayout, TextInputEditText panInput, TextInputLayout panLayout, TextInputEditText mobileInput, TextInputLayout mobileLayout, TextInputEditText emailInput, TextInputLayout emailLayout, TextInputEditText addressInput, TextInputLayout addressLayout, ImageView helpIcon, LinearLayout nextContainer, LinearLayout prevContainer, TextView title, TextView subtitle, TextView footer, BottomButtonsBinding buttons) {
        // Reserves one observable local-field slot in the base binding.
        super(bindingComponent, root, 1);
        this.label = label;
        // Inputs and their layouts arrive as alternating pairs of the same two types. A subclass
        // that swaps two such arguments still compiles but wires the wrong views, so keep the
        // input-then-layout order when adding a field.
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.dobInput = dobInput;
        this.dobLayout = dobLayout;
        this.panInput = panInput;
        this.panLayout = panLayout;
        this.mobileInput = mobileInput;
        this.mobileLayout = mobileLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.helpIcon = helpIcon;
        this.nextContainer = nextContainer;
        this.prevContainer = prevContainer;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.buttons = buttons;
    }

    public static final int sFlags = 0;
    public final TextView label;
    /**
     * Hints and error text belong on the matching ...Layout field, since TextInputLayout wraps the
     * edit text and draws those around it.
     */
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText dobInput;
    public final TextInputLayout dobLayout;
    public final TextInputEditText panInput;
    public final TextInputLayout panLayout;
    public final TextInputEditText mobileInput;
    public final TextInputLayout mobileLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText addressInput;
    public final TextInputLayout addressLayout;
    public final ImageView helpIcon;
    public final LinearLayout nextContainer;
    public final LinearLayout prevContainer;
    public final TextView title;
    public final TextView subtitle;
    public final TextView footer;
    public final BottomButtonsBinding buttons;
}
