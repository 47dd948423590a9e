package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base of WatchListBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class AbstractWatchListBinding extends PlainBinding {
    public final AppBarLayout appBarLayout;
    public final ContentNoDataLayoutBinding contentNoDataLayout;
    public final LinearLayout headerLayout;
    public final ToolbarOnBoardingBinding toolbarOnBoarding;

    protected AbstractWatchListBinding(Object bindingComponent,
            View root,
            AppBarLayout appBarLayout,
            ContentNoDataLayoutBinding contentNoDataLayout,
            LinearLayout llReturn,
            LinearLayout llScheme,
            RecyclerView rvWatchList,
            ShimmerFrameLayout shimmerViewContainerWatch,
            LinearLayout headerLayout,
            ToolbarOnBoardingBinding toolbarOnBoarding) {
        super(bindingComponent, root, 2);
        this.appBarLayout = appBarLayout;
        this.contentNoDataLayout = contentNoDataLayout;
        this.headerLayout = headerLayout;
        this.toolbarOnBoarding = toolbarOnBoarding;
    }
}
