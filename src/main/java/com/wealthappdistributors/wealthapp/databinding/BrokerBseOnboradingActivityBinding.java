/*
 * Looks up the onboarding screen's views once, from the inflated root passed to the constructor,
 * and groups them into toolbar, footer and reveal-anchor fields that callers reach by name.
 */
package com.wealthappdistributors.wealthapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.databinding.StepIndicatorBindingBase;
import app.databinding.ViewsByIdBinding;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of broker_bse_onborading_activity: the toolbar (back button and title), the reveal
 * anchor, and the footer whose content is the step indicator (content_step_indicator, bound by
 * StepIndicatorBinding).
 */
public final class BrokerBseOnboradingActivityBinding extends ViewsByIdBinding {

    /**
     * Nested holder so callers write toolbar.backButton and toolbar.toolbarTitle.
     */
    public static final class Toolbar {
        public final View backButton;
        public final TextView toolbarTitle;

        Toolbar(View backButton, TextView toolbarTitle) {
            this.backButton = backButton;
            this.toolbarTitle = toolbarTitle;
        }
    }

    public static final class Footer {
        public final StepIndicatorBindingBase footerContent;

        Footer(StepIndicatorBindingBase footerContent) {
            this.footerContent = footerContent;
        }
    }

    public final Toolbar toolbar;
    public final Footer footer;
    public final View revealAnchor;

    public BrokerBseOnboradingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each findViewById searches under root, so an id missing from the layout leaves its field
        // null.
        toolbar = new Toolbar(root.findViewById(R.id.iv_back_on_boarding), root.findViewById(R.id.tv_toolbar_on_boarding));
        // DataBindingUtil.bind attaches a binding to the footer view already inflated, with the
        // same component, rather than inflating a new one.
        footer = new Footer(DataBindingUtil.bind(root.findViewById(R.id.footer_content), bindingComponent));
        revealAnchor = root.findViewById(R.id.reveal_anchor);
    }
}
