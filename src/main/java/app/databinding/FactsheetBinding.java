/*
 * Receives every view of the factsheet screen from its subclass in one constructor call and keeps
 * three: the app bar and the bindings of the riskometer and toolbar includes. The charts, shimmer
 * containers, recycler views and the long run of return and ratio text views are accepted and
 * dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import lorvabex.charts.mikephil.charting.charts.LineChart;
import lorvabex.charts.mikephil.charting.charts.PieChart;

/**
 * Base of FragmentFactsheetBinding. Takes the views in the order that it passes them, and keeps
 * those that it or a screen reads. No variables, no observed fields.
 */
public abstract class FactsheetBinding extends PlainBinding {
    /**
     * The only plain view kept; the other two fields are bindings of included layouts.
     */
    public final AppBarLayout appBar;
    /**
     * This include binding and toolbar arrive mixed in among the view arguments, at positions 8
     * and 17 after root.
     */
    public final LayoutFactsheetRiskometerBinding llfactsheetRiskometer;
    public final ToolbarOnBoardingBinding toolbar;

    /**
     * The parameters run in ASCII order of their names, capitals first. For example,
     * llFooterInvest comes before llfactsheetRiskometer ('F' before 'f'), and tv10YearLabelValue
     * comes before tv1DayValue ('0' before 'D'). A subclass must pass them in that order, and a
     * swap between neighbours of the same type, such as the TextViews, would still compile.
     */
    protected FactsheetBinding(Object bindingComponent,
            View root,
            PieChart animatedPieView,
            AppBarLayout appBar,
            Button btnInvestNow,
            CardView cvViewFundManager,
            ImageView ivSchemeFactsheet,
            LineChart lcSchemeComparison,
            LinearLayout llFooterInvest,
            LayoutFactsheetRiskometerBinding llfactsheetRiskometer,
            RecyclerView rvCalendarReturns,
            RecyclerView rvSectorHolding,
            RecyclerView rvTopHolding,
            ShimmerFrameLayout shimmerViewContainerFactSheet,
            ShimmerFrameLayout shimmerViewContainerGraph,
            TextView textView32,
            TextView textView34,
            TextView textViewFundManager,
            ToolbarOnBoardingBinding toolbar,
            TextView tv10YearLabelValue,
            TextView tv1DayValue,
            TextView tv1YearValue,
            TextView tv1Yr,
            TextView tv2YearValue,
            TextView tv30DayValue,
            TextView tv3MonthValue,
            TextView tv3YearValue,
            TextView tv3Yr,
            TextView tv5YearValue,
            TextView tv5Yr,
            TextView tv6MonthValue,
            TextView tvAlphaValueH,
            TextView tvBenchmarkValue,
            TextView tvBetaValue,
            TextView tvCatValue,
            TextView tvCorpusValue,
            TextView tvDateValue,
            TextView tvDebtValue,
            TextView tvEquityValue,
            TextView tvExitLoadValue,
            TextView tvExpValue,
            TextView tvFactsheetSchemeName,
            TextView tvGlobalValue,
            TextView tvGoldValue,
            TextView tvHoldingDate,
            TextView tvMaxYear,
            TextView tvMeanValue,
            TextView tvOtherValue,
            TextView tvSchemeObjective,
            TextView tvSchemeTypeValue,
            TextView tvSharpValue,
            TextView tvStdAverageMaturityValue,
            TextView tvStdDevValue,
            TextView tvStdModifiedDurationValue,
            TextView tvStdYtmValue,
            TextView tvViewMore,
            TextView tvViewMoreSector) {
        super(bindingComponent, root, 2);
        this.appBar = appBar;
        this.llfactsheetRiskometer = llfactsheetRiskometer;
        this.toolbar = toolbar;
    }
}
