/*
 * Holds four CustomTextViewRegular views as public final fields, stored in the order a concrete
 * subclass passes them to the constructor; the class keeps no other state and defines no binding
 * logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomTextViewRegular;

public abstract class RegularTextViewsBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextViewRegular firstTextView;
    @NonNull
    public final CustomTextViewRegular secondTextView;
    @NonNull
    public final CustomTextViewRegular thirdTextView;
    @NonNull
    public final CustomTextViewRegular fourthTextView;

    public RegularTextViewsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                      @NonNull CustomTextViewRegular firstTextView,
                                      @NonNull CustomTextViewRegular secondTextView,
                                      @NonNull CustomTextViewRegular thirdTextView,
                                      @NonNull CustomTextViewRegular fourthTextView) {
        // 0 local fields: ViewDataBinding sets up no observed objects, so the four text views
        // change only when callers set them directly.
        super(_bindingComponent, _root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
