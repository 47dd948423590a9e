/*
 * Builds a view binding for a dashboard layout whose root is a DrawerLayout, looking every view up
 * by id once at construction. The top-level class holds the drawer menu and toolbar views. It
 * groups the rest into nested holders: Content, which in turn owns SpecialMessage and FoliosInfo,
 * and Calculators. Each holder is created from the same root and searches the whole tree, so ids
 * must be unique across the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wealthappdistributors.wealthapp.R;

/**
 * View binding of fragment_dashboard: the toolbar and drawer, the content (with its special
 * message and folios info) and the calculator panel.
 */
public final class FragmentDashboardBinding implements ViewBinding {

    /**
     * Root of the inflated layout; getRoot returns it, so whatever hosts this binding receives the
     * drawer itself.
     */
    public final DrawerLayout drawerLayout;
    public final RecyclerView rvMenu;
    public final Toolbar toolbar;
    public final FrameLayout flNotifications;
    public final ImageView ivNotification, ivLogo, ivRightIcon, ivNavDrawer;
    public final Content content;
    public final Calculators calculators;

    /**
     * Private, so a binding only comes from inflate, which ensures root is the layout's own top
     * view.
     */
    private FragmentDashboardBinding(DrawerLayout root) {
        drawerLayout = root;
        rvMenu = root.findViewById(R.id.rvMenu);
        toolbar = root.findViewById(R.id.toolbar);
        flNotifications = root.findViewById(R.id.fl_notifications);
        ivNotification = root.findViewById(R.id.iv_notification);
        ivLogo = root.findViewById(R.id.ivLogo);
        ivRightIcon = root.findViewById(R.id.iv_right_icon);
        ivNavDrawer = root.findViewById(R.id.iv_nav_drawer);
        // Content and Calculators receive the drawer root rather than their own container, so each
        // findViewById in them walks the full tree; a missing id leaves that field null instead of
        // failing.
        content = new Content(root);
        calculators = new Calculators(root);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes LayoutInflater return the layout's own top
        // view instead of parent, which the DrawerLayout cast below needs; with true it would
        // return parent.
        View view = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        // Attaching by hand afterwards keeps that result; parent must be non-null when
        // attachToParent is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // Throws ClassCastException if the top element of fragment_dashboard is not a
        // DrawerLayout.
        return new FragmentDashboardBinding((DrawerLayout) view);
    }

    /**
     * Narrows the return type to DrawerLayout, so callers can open or close the drawer without
     * casting.
     */
    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * Holder for the dashboard's main content. findViewById casts each lookup to the declared
     * field type, so a layout view of another class fails at construction with ClassCastException.
     */
    public static final class Content {
        public final LinearLayout llBrokerSummary, llGuest, llQuickActions, llTopFunds;
        public final TextView tvAsOnDate, tvInvite, tvViewAll, tvRequestCall, textView46, tvLogin, tvSignUp;
        public final TextView tvTotalAum, tvInvestors, tvSipCount, tvSipAmount, tvSummaryDate;
        public final RecyclerView rvQuickActions, rvPopularFunds;
        public final ImageView imageView23, imageView24, imageView25, ivTaxSaving, ivHighReturn, ivFd;
        public final SpecialMessage specialMessage;
        public final FoliosInfo foliosInfo;

        Content(View root) {
            llBrokerSummary = root.findViewById(R.id.llBrokerSummary);
            llGuest = root.findViewById(R.id.llGuest);
            llQuickActions = root.findViewById(R.id.llQuickActions);
            llTopFunds = root.findViewById(R.id.llTopFunds);
            tvAsOnDate = root.findViewById(R.id.tvAsOnDate);
            tvInvite = root.findViewById(R.id.tvInvite);
            tvViewAll = root.findViewById(R.id.tvViewAll);
            tvRequestCall = root.findViewById(R.id.tv_request_call);
            textView46 = root.findViewById(R.id.textView46);
            tvLogin = root.findViewById(R.id.tv_login);
            tvSignUp = root.findViewById(R.id.tv_sign_up);
            tvTotalAum = root.findViewById(R.id.tvTotalAum);
            tvInvestors = root.findViewById(R.id.tvInvestors);
            tvSipCount = root.findViewById(R.id.tvSipCount);
            tvSipAmount = root.findViewById(R.id.tvSipAmount);
            tvSummaryDate = root.findViewById(R.id.tvSummaryDate);
            rvQuickActions = root.findViewById(R.id.rvQuickActions);
            rvPopularFunds = root.findViewById(R.id.rvPopularFunds);
            imageView23 = root.findViewById(R.id.imageView23);
            imageView24 = root.findViewById(R.id.imageView24);
            imageView25 = root.findViewById(R.id.imageView25);
            ivTaxSaving = root.findViewById(R.id.iv_tax_saving);
            ivHighReturn = root.findViewById(R.id.iv_high_return);
            ivFd = root.findViewById(R.id.iv_fd);
            // Both sub-holders get the same full root, not a view inside the content area.
            specialMessage = new SpecialMessage(root);
            foliosInfo = new FoliosInfo(root);
        }
    }

    public static final class SpecialMessage {
        public final LinearLayout llSpecialMessage;
        public final TextView tvMessage, tvReadMore;
        public final ImageView ivCross;

        SpecialMessage(View root) {
            llSpecialMessage = root.findViewById(R.id.llSpecialMessage);
            tvMessage = root.findViewById(R.id.tvMessage);
            tvReadMore = root.findViewById(R.id.tvReadMore);
            ivCross = root.findViewById(R.id.ivCross);
        }
    }

    public static final class FoliosInfo {
        public final TextView tvFoliosUnderProcess;

        FoliosInfo(View root) {
            tvFoliosUnderProcess = root.findViewById(R.id.tvFoliosUnderProcess);
        }
    }

    /**
     * Holder for the calculator panel's views; like the other holders, it reads from the whole
     * tree.
     */
    public static final class Calculators {
        public final LinearLayout revealLayout;
        public final ImageView icClose;
        public final TextView sipCal, lumpsumCal, costCal, educationCal, marriageCal, retirementCal, tvEmiCal,
                tvSwpPlanner, tvStpPlanner, sipTenure, tvSipPlanner, tvStepUpCal;

        Calculators(View root) {
            revealLayout = root.findViewById(R.id.revealLayout);
            icClose = root.findViewById(R.id.icClose);
            sipCal = root.findViewById(R.id.sip_cal);
            lumpsumCal = root.findViewById(R.id.lumpsum_cal);
            costCal = root.findViewById(R.id.cost_cal);
            educationCal = root.findViewById(R.id.education_cal);
            marriageCal = root.findViewById(R.id.marriage_cal);
            retirementCal = root.findViewById(R.id.retirement_cal);
            tvEmiCal = root.findViewById(R.id.tvEmiCal);
            tvSwpPlanner = root.findViewById(R.id.tvSwpPlanner);
            tvStpPlanner = root.findViewById(R.id.tvStpPlanner);
            sipTenure = root.findViewById(R.id.sip_tenure);
            tvSipPlanner = root.findViewById(R.id.tvSipPlanner);
            tvStepUpCal = root.findViewById(R.id.tvStepUpCal);
        }
    }
}
