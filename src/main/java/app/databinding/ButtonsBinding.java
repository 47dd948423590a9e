/*
 * Holds final references to seven views of one layout: two custom buttons, three image views, a
 * text view and a linear layout. The class is abstract, so it is built only through a subclass
 * that passes in views it has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomButton;

public abstract class ButtonsBinding extends ViewDataBinding {

    public ButtonsBinding(Object _bindingComponent, View _root
    , CustomButton primaryButton
    , CustomButton secondaryButton
    , ImageView leftIcon
    , LinearLayout actionsContainer
    , ImageView rightIcon
    , ImageView closeIcon
    , TextView messageText
    ) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        // Each argument is stored in the final field of the same name. The two CustomButton
        // parameters share a type, and so do the three ImageView parameters, so only their
        // position decides which view lands in which field.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftIcon = leftIcon;
        this.actionsContainer = actionsContainer;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
    }
    public final CustomButton primaryButton;
    public final CustomButton secondaryButton;
    public final ImageView leftIcon;
    public final LinearLayout actionsContainer;
    public final ImageView rightIcon;
    public final ImageView closeIcon;
    public final TextView messageText;

}
