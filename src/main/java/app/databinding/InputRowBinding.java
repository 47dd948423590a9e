/*
 * Pairs a content view with its linear layout container, taking the content as either a view group
 * or an edit text.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputRowBinding extends ViewDataBinding {

    public InputRowBinding(Object _bindingComponent, View _root
    , ViewGroup content
    , LinearLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.content = content;
        this.container = container;
    }

    public InputRowBinding(Object _bindingComponent, View _root
    , EditText content
    , LinearLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.content = content;
        this.container = container;
    }
    /**
     * Typed as View so both constructors can fill it. Callers must cast to use EditText or
     * ViewGroup members, and a bare null argument makes the constructor call ambiguous.
     */
    public final View content;
    public final LinearLayout container;

}
