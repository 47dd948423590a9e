/*
 * Abstract holder for an input row's icon, text field and label, which a subclass constructor
 * supplies once into final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFieldBinding extends ViewDataBinding {

    //static variable
    public static final int sdkVersion;
    //Fields
    public final ImageView imageView;
    public final TextInputEditText inputEditText;
    public final TextView labelText;

    static {
        sdkVersion = 0;
    }


    /**
     * Parameter names differ from field names: editText becomes inputEditText and textView becomes
     * labelText. Zero local field slots are reserved.
     */
    public InputFieldBinding(Object bindingComponent,View view,ImageView imageView, TextInputEditText editText, TextView textView){
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.inputEditText = editText;
        this.labelText = textView;

    }


}
