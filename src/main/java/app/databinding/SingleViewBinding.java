/*
 * Abstract holder that keeps one child view, either a TextView or a RelativeLayout, in the public
 * root field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    //Fields
    public final View root;

    /**
     * Both constructors store their third argument in root rather than the view given to super, so
     * root can differ from getRoot(). The only difference between the two constructors is the type
     * they store.
     */
    public SingleViewBinding(Object bindingComponent,View view,TextView textView){
        super(bindingComponent, view, 0);
        this.root = textView;
    }

    public SingleViewBinding(Object bindingComponent, View view, RelativeLayout relativeLayout){
        super(bindingComponent, view, 0);
        this.root = relativeLayout;
    }
}
