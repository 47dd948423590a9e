/*
 * Wraps an inflated factsheet screen layout so its views and three included sub-layouts can be
 * reached as typed fields. A static table maps each view id to a slot in one Object array that the
 * library fills by walking the view tree; the constructor then casts those slots in a fixed order
 * and hands them to the base binding. The three included bindings are linked as children, so
 * invalidating, executing or checking this binding for pending work passes on to each of them. A
 * long dirty-flag field, guarded by the binding's own lock, records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.charts.mikephil.charting.charts.LineChart;
import lorvabex.charts.mikephil.charting.charts.PieChart;

/**
 * Holds no bindable variables of its own, so its binding work consists of managing the dirty flag
 * and delegating to the included bindings.
 */
public final class FragmentFactsheetBinding extends FactsheetBinding {

    /**
     * Describes which included layouts sit inside which tagged container, and which array slot
     * each included binding occupies.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Maps a view's resource id to its index in the array that mapBindings fills; every index here
     * is between 7 and 138.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts with all bits set, so the binding counts as dirty even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // The capacity of 139 must equal the slot count passed to mapBindings, since indices 0 to
        // 138 are used; a smaller value would leave the highest ids without a slot.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(139);
        // Read as: the container in slot 1 includes toolbar_on_boarding, whose binding goes into
        // slot 4; the next two lines do the same for slots 2 to 5 and 3 to 6.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"toolbar_on_boarding"}, new int[]{4}, new int[]{com.wealthappdistributors.wealthapp.R.layout.toolbar_on_boarding});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"shimmer_factsheet"}, new int[]{5}, new int[]{com.wealthappdistributors.wealthapp.R.layout.shimmer_factsheet});
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"layout_factsheet_riskometer"}, new int[]{6}, new int[]{com.wealthappdistributors.wealthapp.R.layout.layout_factsheet_riskometer});
        // Slots 0 to 6 are left out here because they are found through layout tags and includes
        // rather than by view id.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.shimmer_view_container_fact_sheet, 7);
        VIEW_IDS.put(R.id.iv_scheme_factsheet, 8);
        VIEW_IDS.put(R.id.tv_factsheet_scheme_name, 9);
        VIEW_IDS.put(R.id.view5, 10);
        VIEW_IDS.put(R.id.textView32, 11);
        VIEW_IDS.put(R.id.textView33, 12);
        VIEW_IDS.put(R.id.textView34, 13);
        VIEW_IDS.put(R.id.iv_transact_fact_sheet, 14);
        VIEW_IDS.put(R.id.cv_1, 15);
        VIEW_IDS.put(R.id.tv_1_yr, 16);
        VIEW_IDS.put(R.id.tv_3_yr, 17);
        VIEW_IDS.put(R.id.tv_5_yr, 18);
        VIEW_IDS.put(R.id.tv_max_year, 19);
        VIEW_IDS.put(R.id.shimmer_view_container_graph, 20);
        VIEW_IDS.put(R.id.lc_scheme_comparison, 21);
        VIEW_IDS.put(R.id.cv_2, 22);
        VIEW_IDS.put(R.id.iv_scheme_profileFact, 23);
        VIEW_IDS.put(R.id.textView10Fact, 24);
        VIEW_IDS.put(R.id.v_scheme_1H, 25);
        VIEW_IDS.put(R.id.tv_date_value, 26);
        VIEW_IDS.put(R.id.tv_launch_date, 27);
        VIEW_IDS.put(R.id.tv_corpus_label1, 28);
        VIEW_IDS.put(R.id.tv_cat_label, 29);
        VIEW_IDS.put(R.id.tv_exp_ratio, 30);
        VIEW_IDS.put(R.id.tv_corpus_value, 31);
        VIEW_IDS.put(R.id.tv_cat_value, 32);
        VIEW_IDS.put(R.id.tv_exp_value, 33);
        VIEW_IDS.put(R.id.v_profile, 34);
        VIEW_IDS.put(R.id.llschemeprofile1, 35);
        VIEW_IDS.put(R.id.tv_scheme_type_label, 36);
        VIEW_IDS.put(R.id.tv_benchmark_label, 37);
        VIEW_IDS.put(R.id.llschemeprofile2, 38);
        VIEW_IDS.put(R.id.tv_scheme_type_value, 39);
        VIEW_IDS.put(R.id.tv_benchmark_value, 40);
        VIEW_IDS.put(R.id.v_profile_2Fact, 41);
        VIEW_IDS.put(R.id.textView35, 42);
        VIEW_IDS.put(R.id.tv_exit_load_value, 43);
        VIEW_IDS.put(R.id.cv_view1, 44);
        VIEW_IDS.put(R.id.iv_scheme_profileG, 45);
        VIEW_IDS.put(R.id.textView10G, 46);
        VIEW_IDS.put(R.id.v_composition_1H, 47);
        VIEW_IDS.put(R.id.tv_alpha_labelG, 48);
        VIEW_IDS.put(R.id.tv_sharp_labelG, 49);
        VIEW_IDS.put(R.id.tv_gold_labelG, 50);
        VIEW_IDS.put(R.id.tv_equity_value, 51);
        VIEW_IDS.put(R.id.tv_debt_value, 52);
        VIEW_IDS.put(R.id.tv_gold_value, 53);
        VIEW_IDS.put(R.id.tv_global_equity_labelG, 54);
        VIEW_IDS.put(R.id.tv_mean_labelG, 55);
        VIEW_IDS.put(R.id.tv_global_value, 56);
        VIEW_IDS.put(R.id.tv_other_value, 57);
        VIEW_IDS.put(R.id.cv_view2, 58);
        VIEW_IDS.put(R.id.iv_scheme_profileH, 59);
        VIEW_IDS.put(R.id.textView10H, 60);
        VIEW_IDS.put(R.id.v_volatility_1H, 61);
        VIEW_IDS.put(R.id.tv_alpha_labelH, 62);
        VIEW_IDS.put(R.id.tv_sharp_label, 63);
        VIEW_IDS.put(R.id.tv_mean_label, 64);
        VIEW_IDS.put(R.id.tv_alpha_valueH, 65);
        VIEW_IDS.put(R.id.tv_sharp_value, 66);
        VIEW_IDS.put(R.id.tv_mean_value, 67);
        VIEW_IDS.put(R.id.tv_beta_label, 68);
        VIEW_IDS.put(R.id.tv_std_dev_label, 69);
        VIEW_IDS.put(R.id.tv_std_ytm_label, 70);
        VIEW_IDS.put(R.id.tv_beta_value, 71);
        VIEW_IDS.put(R.id.tv_std_dev_value, 72);
        VIEW_IDS.put(R.id.tv_std_ytm_value, 73);
        VIEW_IDS.put(R.id.tv_modified_duration_label, 74);
        VIEW_IDS.put(R.id.tv_average_maturity_label, 75);
        VIEW_IDS.put(R.id.tv_std_modified_duration_value, 76);
        VIEW_IDS.put(R.id.tv_std_average_maturity_value, 77);
        VIEW_IDS.put(R.id.cv_view3, 78);
        VIEW_IDS.put(R.id.iv_trail_return, 79);
        VIEW_IDS.put(R.id.tv_trail_return, 80);
        VIEW_IDS.put(R.id.textView26, 81);
        VIEW_IDS.put(R.id.v_trailing_1H, 82);
        VIEW_IDS.put(R.id.tv_1_day_label, 83);
        VIEW_IDS.put(R.id.tv_30_day_label, 84);
        VIEW_IDS.put(R.id.tv_3_month_labelT, 85);
        VIEW_IDS.put(R.id.tv_1_day_value, 86);
        VIEW_IDS.put(R.id.tv_30_day_value, 87);
        VIEW_IDS.put(R.id.tv_3_month_value, 88);
        VIEW_IDS.put(R.id.v_profile_1, 89);
        VIEW_IDS.put(R.id.tv_6_month_label, 90);
        VIEW_IDS.put(R.id.tv_1_year_label, 91);
        VIEW_IDS.put(R.id.tv_2_year, 92);
        VIEW_IDS.put(R.id.tv_6_month_value, 93);
        VIEW_IDS.put(R.id.tv_1_year_value, 94);
        VIEW_IDS.put(R.id.tv_2_year_value, 95);
        VIEW_IDS.put(R.id.v_profile_2, 96);
        VIEW_IDS.put(R.id.tv_3_year_label, 97);
        VIEW_IDS.put(R.id.tv_5_year_label, 98);
        VIEW_IDS.put(R.id.tv_10_year_label, 99);
        VIEW_IDS.put(R.id.tv_3_year_value, 100);
        VIEW_IDS.put(R.id.tv_5_year_value, 101);
        VIEW_IDS.put(R.id.tv_10_year_label_value, 102);
        VIEW_IDS.put(R.id.cv_view4, 103);
        VIEW_IDS.put(R.id.iv_scheme_profileT, 104);
        VIEW_IDS.put(R.id.textView10T, 105);
        VIEW_IDS.put(R.id.v_calendar_1H, 106);
        VIEW_IDS.put(R.id.table_headers, 107);
        VIEW_IDS.put(R.id.tv_alpha_label, 108);
        VIEW_IDS.put(R.id.tv_alpha_value, 109);
        VIEW_IDS.put(R.id.rv_calendar_returns, 110);
        VIEW_IDS.put(R.id.cv_view_fund_manager, 111);
        VIEW_IDS.put(R.id.textViewFundManagerLabel, 112);
        VIEW_IDS.put(R.id.textViewFundManager, 113);
        VIEW_IDS.put(R.id.v_fund_manager_1H, 114);
        VIEW_IDS.put(R.id.table_headers_fund_manager, 115);
        VIEW_IDS.put(R.id.tv_scheme_objective_label, 116);
        VIEW_IDS.put(R.id.tv_scheme_objective, 117);
        VIEW_IDS.put(R.id.cv_view_Bar, 118);
        VIEW_IDS.put(R.id.textViewBarLabel, 119);
        VIEW_IDS.put(R.id.v_asset, 120);
        VIEW_IDS.put(R.id.table_headers_asset_allocation, 121);
        VIEW_IDS.put(R.id.animatedPieView, 122);
        VIEW_IDS.put(R.id.tv_sector_label, 123);
        VIEW_IDS.put(R.id.tv_net_asseth_label, 124);
        VIEW_IDS.put(R.id.v_sector, 125);
        VIEW_IDS.put(R.id.rv_sector_holding, 126);
        VIEW_IDS.put(R.id.tv_view_more_sector, 127);
        VIEW_IDS.put(R.id.cv_view5, 128);
        VIEW_IDS.put(R.id.iv_scheme_profile, 129);
        VIEW_IDS.put(R.id.textView10, 130);
        VIEW_IDS.put(R.id.tv_holding_date, 131);
        VIEW_IDS.put(R.id.v_top_holding_1H, 132);
        VIEW_IDS.put(R.id.tv_corpus_label, 133);
        VIEW_IDS.put(R.id.tv_3_month_label, 134);
        VIEW_IDS.put(R.id.rv_top_holding, 135);
        VIEW_IDS.put(R.id.tv_view_more, 136);
        VIEW_IDS.put(R.id.ll_footer_invest, 137);
        VIEW_IDS.put(R.id.btn_invest_now, 138);
    }

    /**
     * The shimmer include is kept as a field of this class rather than passed to the base
     * constructor, so this class links, invalidates and executes it itself.
     */
    public final ScrollViewBaseBinding shimmerFactsheet;

    public FragmentFactsheetBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view hierarchy and returns an Object[139] in which each
        // found view or included binding sits at the index given by the two tables above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 139, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private FragmentFactsheetBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast argument must line up with the base constructor's parameter order and with the
        // slot the tables assign; for example slot 122 is animatedPieView, passed first as the
        // PieChart, and slot 138 is btn_invest_now, passed as the Button.
        super(bindingComponent, root, (PieChart) bindings[122], (AppBarLayout) bindings[1], (Button) bindings[138], (CardView) bindings[111], (ImageView) bindings[8], (LineChart) bindings[21], (LinearLayout) bindings[137], (LayoutFactsheetRiskometerBinding) bindings[6], (RecyclerView) bindings[110], (RecyclerView) bindings[126], (RecyclerView) bindings[135], (ShimmerFrameLayout) bindings[7], (ShimmerFrameLayout) bindings[20], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[113], (ToolbarOnBoardingBinding) bindings[4], (TextView) bindings[102], (TextView) bindings[86], (TextView) bindings[94], (TextView) bindings[16], (TextView) bindings[95], (TextView) bindings[87], (TextView) bindings[88], (TextView) bindings[100], (TextView) bindings[17], (TextView) bindings[101], (TextView) bindings[18], (TextView) bindings[93], (TextView) bindings[65], (TextView) bindings[40], (TextView) bindings[71], (TextView) bindings[32], (TextView) bindings[31], (TextView) bindings[26], (TextView) bindings[52], (TextView) bindings[51], (TextView) bindings[43], (TextView) bindings[33], (TextView) bindings[9], (TextView) bindings[56], (TextView) bindings[53], (TextView) bindings[131], (TextView) bindings[19], (TextView) bindings[67], (TextView) bindings[57], (TextView) bindings[117], (TextView) bindings[39], (TextView) bindings[66], (TextView) bindings[77], (TextView) bindings[72], (TextView) bindings[76], (TextView) bindings[73], (TextView) bindings[136], (TextView) bindings[127]);
        // Clears the layout tag that mapBindings used to find this container, so the view's tag is
        // free for other code.
        this.appBar.setTag(null);
        // Included bindings point back to this containing binding
        if (this.toolbar != null) {
            // Registers the toolbar include as a child of this binding, so it follows this
            // binding's lifecycle.
            setContainedBinding(this.toolbar);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Slot 5 holds the binding created for the shimmer_factsheet include.
        shimmerFactsheet = (ScrollViewBaseBinding) bindings[5];
        if (shimmerFactsheet != null) {
            setContainedBinding(shimmerFactsheet);
        }
        ((ConstraintLayout) bindings[3]).setTag(null);
        if (this.llfactsheetRiskometer != null) {
            setContainedBinding(this.llfactsheetRiskometer);
        }
        // Stores this binding on the root view under the data binding tag, which is where
        // DataBindingUtil.getBinding looks it up later.
        root.setTag(R.id.dataBinding, this);
        // Marks this binding and its includes dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the flag under the same lock that invalidateAll uses, so a flag set during the
        // clear is not lost halfway.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // There are no expressions to evaluate here, so executing amounts to running each included
        // binding's own pending work.
        executeBindingsOn(this.llfactsheetRiskometer);
        executeBindingsOn(shimmerFactsheet);
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means work is pending, which is all that hasPendingBindings
            // checks.
            this.mDirtyFlags = 4L;
        }
        // Each included binding is invalidated too, so a full refresh reaches the riskometer,
        // shimmer and toolbar views.
        this.llfactsheetRiskometer.invalidateAll();
        shimmerFactsheet.invalidateAll();
        this.toolbar.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it at once, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A dirty flag on this binding answers true straight away, before any included binding
            // is asked.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Evaluates left to right and stops at the first included binding that still has pending
        // work.
        return this.llfactsheetRiskometer.hasPendingBindings() || shimmerFactsheet.hasPendingBindings() || this.toolbar.hasPendingBindings();
    }
}
