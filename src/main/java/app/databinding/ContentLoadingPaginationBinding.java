package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Base of LoadingIndicatorBindingImpl. Takes the views in the order that it passes them, and keeps
 * those that it or a screen reads. No variables, no observed fields.
 */
public abstract class ContentLoadingPaginationBinding extends PlainBinding {
    public final ConstraintLayout loadMoreContainer;
    public final AVLoadingIndicatorView loadMoreShimmer;

    protected ContentLoadingPaginationBinding(Object bindingComponent,
            View root,
            ConstraintLayout loadMoreContainer,
            AVLoadingIndicatorView loadMoreShimmer) {
        super(bindingComponent, root, 0);
        this.loadMoreContainer = loadMoreContainer;
        this.loadMoreShimmer = loadMoreShimmer;
    }
}
