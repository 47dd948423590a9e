/*
 * Collects the child bindings of a dashboard's three included layouts for a subclass, which fills
 * them in one constructor call. The special message, toolbar and data update bindings are stored;
 * the other 22 view arguments are accepted and dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base of DashboardBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class DashboardBindingBase extends PlainBinding {
    /**
     * Stored exactly as the subclass passes it, so a null argument leaves this field null.
     */
    public final ContentDashboardSpecialMessageBinding specialMessage;
    public final ContentDashboardToolbarBinding toolbarContent;
    public final LayoutDataUpdationBinding dataUpdation;

    /**
     * Several parameters share a type, such as the TextViews and ImageViews, so only their order
     * tells them apart. None of those is stored, so a swap among them changes nothing here.
     */
    protected DashboardBindingBase(Object bindingComponent,
            View root,
            TextView asOndate,
            ConstraintLayout clPopularFund,
            ContentDashboardSpecialMessageBinding specialMessage,
            ContentDashboardToolbarBinding toolbarContent,
            LayoutDataUpdationBinding dataUpdation,
            CardView cvWithLogin,
            CardView cvWithoutLogin,
            FloatingActionButton fabChatAnonymous,
            ImageView imageView23,
            ImageView imageView24,
            ImageView imageView25,
            ImageView ivFd,
            ImageView ivHighReturn,
            ImageView ivTaxSaving,
            LinearLayout llQuickAccess,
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
        super(bindingComponent, root, 2);
        this.specialMessage = specialMessage;
        this.toolbarContent = toolbarContent;
        this.dataUpdation = dataUpdation;
    }
}
