/*
 * Abstract holder for a bar's image button and two material buttons; a subclass constructor fills
 * them once and callers read them through the final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public static final int sdkVersion;
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final AppCompatImageButton imageButton;

    static {
        sdkVersion = 0;
    }

    public ButtonBarBinding(Object bindingComponent, View view, AppCompatImageButton imageButton, MaterialButton buttonOne, MaterialButton buttonTwo) {
        // Passes zero local field slots, so this binding tracks no observable fields.
        super(bindingComponent, view, 0);
        this.imageButton = imageButton;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
    }
}
