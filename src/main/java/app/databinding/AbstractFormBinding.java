/*
 * Bundles two child bindings, a FormSectionBinding and an AbstractFormInputsBinding, so code using
 * the parent form can reach both through one object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {
    @NonNull
    public final FormSectionBinding sectionBinding;

    @NonNull
    public final AbstractFormInputsBinding pagedFormBinding;

    public AbstractFormBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                  @NonNull AbstractFormInputsBinding pagedFormBinding,
                                  @NonNull FormSectionBinding sectionBinding) {
        // Unlike the other abstract bindings here, this passes 2 local fields to ViewDataBinding
        // rather than 0.
        super(_bindingComponent, _root, 2);
        this.pagedFormBinding = pagedFormBinding;
        this.sectionBinding = sectionBinding;
    }
}
