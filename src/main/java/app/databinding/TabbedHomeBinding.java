/*
 * Abstract base that keeps typed, public final references to the views of a tabbed home layout: a
 * tab strip, a custom pager, a custom progress bar, several containers and a set of text views. A
 * subclass maps the inflated layout and passes each view to the constructor, which stores each one
 * once. This class registers no observable fields and leaves the binding pass to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import lorvabex.utils.CustomProgressBar;
import lorvabex.utils.CustomViewPager;
import lorvabex.utils.customView.CustomTextViewRegular;

public abstract class TabbedHomeBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor to exactly what the subclass passed, so a field is
     * null when the subclass passed null.
     */
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout secondaryConstraintLayout;
    public final CardView cardView;
    public final ImageView imageView;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final LinearLayout thirdLinearLayout;
    public final LinearLayout fourthLinearLayout;
    public final CustomViewPager viewPager;
    public final RelativeLayout relativeLayout;
    public final CustomProgressBar progressBar;

    /**
     * Several text fields use the layout's CustomTextViewRegular type, and the rest are plain
     * TextView; a subclass must cast its views to these exact types before passing them.
     */
    public final TabLayout tabLayout;
    public final CustomTextViewRegular titleTextView;
    public final TextView textView;
    public final TextView subtitleTextView;
    public final TextView captionTextView;
    public final CustomTextViewRegular valueTextView;
    public final CustomTextViewRegular secondValueTextView;
    public final CustomTextViewRegular thirdValueTextView;
    public final CustomTextViewRegular fourthValueTextView;
    public final TextView labelTextView;
    public final CustomTextViewRegular footerTextView;
    public final TextView footerLabelTextView;

    /**
     * Arguments are positional and many share a type, so a subclass that swaps two LinearLayouts
     * or two TextViews still compiles but binds the wrong view to a field.
     */
    public TabbedHomeBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, ConstraintLayout secondaryConstraintLayout, CardView cardView, ImageView imageView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, CustomViewPager viewPager, RelativeLayout relativeLayout, CustomProgressBar progressBar, TabLayout tabLayout, CustomTextViewRegular titleTextView, TextView textView, TextView subtitleTextView, TextView captionTextView, CustomTextViewRegular valueTextView, CustomTextViewRegular secondValueTextView, CustomTextViewRegular thirdValueTextView, CustomTextViewRegular fourthValueTextView, TextView labelTextView, CustomTextViewRegular footerTextView, TextView footerLabelTextView) {
        // The 0 is the local field count, so this binding registers no observable objects whose
        // changes would mark it dirty.
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.secondaryConstraintLayout = secondaryConstraintLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.viewPager = viewPager;
        this.relativeLayout = relativeLayout;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.titleTextView = titleTextView;
        this.textView = textView;
        this.subtitleTextView = subtitleTextView;
        this.captionTextView = captionTextView;
        this.valueTextView = valueTextView;
        this.secondValueTextView = secondValueTextView;
        this.thirdValueTextView = thirdValueTextView;
        this.fourthValueTextView = fourthValueTextView;
        this.labelTextView = labelTextView;
        this.footerTextView = footerTextView;
        this.footerLabelTextView = footerLabelTextView;
    }
    public static final int defaultIndex = 0;
}
