package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base of ProfileBinding. Takes the views in the order that it passes them, and keeps those that it
 * or a screen reads. No variables, no observed fields.
 */
public abstract class AbstractProfileBinding extends PlainBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout mainLayout;
    public final ToolbarOnBoardingBinding toolbarOnBoarding;

    protected AbstractProfileBinding(Object bindingComponent,
            View root,
            AppBarLayout appBarLayout,
            TextView cardUserName,
            CardView cvNominee,
            ConstraintLayout mainLayout,
            RecyclerView rvBanks,
            ToolbarOnBoardingBinding toolbarOnBoarding,
            TextView tvBankLabel,
            TextView tvHoldings,
            TextView tvMobile,
            TextView tvNominee,
            TextView tvPan,
            TextView tvProfileEmail,
            TextView tvProfileId) {
        super(bindingComponent, root, 1);
        this.appBarLayout = appBarLayout;
        this.mainLayout = mainLayout;
        this.toolbarOnBoarding = toolbarOnBoarding;
    }
}
