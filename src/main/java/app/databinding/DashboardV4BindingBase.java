/*
 * Stores the child bindings of the V4 dashboard's three included layouts, as its subclass passes
 * them in one constructor call, and drops every plain view argument. Go by the field types:
 * ItOccurredErrorView holds the ContentDashboardToolbarV4Binding and MarketErrorView holds the
 * LayoutDataUpdationBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of DashboardV4Binding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class DashboardV4BindingBase extends PlainBinding {
    /**
     * Public and final, so screens read these three directly; each holds exactly the object passed
     * in, null included.
     */
    public final ContentDashboardSpecialMessageBinding SpecialMessage;
    public final ContentDashboardToolbarV4Binding ItOccurredErrorView;
    public final LayoutDataUpdationBinding MarketErrorView;

    /**
     * clPopularFund is a RelativeLayout here, where DashboardBindingBase takes a ConstraintLayout,
     * so DashboardV4Binding casts slot 34 to RelativeLayout to match.
     */
    protected DashboardV4BindingBase(Object bindingComponent,
            View root,
            TextView asOndate,
            RelativeLayout clPopularFund,
            ContentDashboardSpecialMessageBinding SpecialMessage,
            ContentDashboardToolbarV4Binding ItOccurredErrorView,
            LayoutDataUpdationBinding MarketErrorView,
            CardView cvWithLogin,
            CardView cvWithoutLogin,
            LinearLayout llFd,
            LinearLayout llLargeCap,
            LinearLayout llMidCap,
            LinearLayout llMultiCap,
            LinearLayout llSector,
            LinearLayout llTaxSaving,
            RecyclerView quickAccessRecycler,
            RecyclerView rvPopularFunds,
            TextView textView46,
            TextView tvAmountInvested,
            TextView tvInvestorName,
            TextView tvLogin,
            TextView tvNoOfClients,
            TextView tvNoOfSip,
            TextView tvSignUp,
            TextView tvSipPerMonth) {
        super(bindingComponent, root, 3);
        this.SpecialMessage = SpecialMessage;
        this.ItOccurredErrorView = ItOccurredErrorView;
        this.MarketErrorView = MarketErrorView;
    }
}
