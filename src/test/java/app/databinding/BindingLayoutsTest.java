/*
 * Robolectric tests that inflate three data-binding layouts under the app theme and check, with
 * assertSame, that each generated binding field holds the very view instance that findViewById
 * finds in the inflated tree. The first two tests inflate through DataBindingUtil.inflate, and the
 * second also reaches into the nested bindings of included layouts. The third inflates with a
 * plain LayoutInflater and attaches a binding afterwards with DataBindingUtil.bind. Each test ends
 * by running the pending bindings or by reading the binding back off the view.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.wealthappdistributors.wealthapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner supplies the Android framework on the JVM, so layouts, themes and data
 * binding inflate as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    // The screens' theme, as their activities would have it
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void orderRowBindsItsViews() {
        // A null parent with attachToRoot false returns the layout's own root, so every lookup
        // below searches only this row's tree.
        OrderItemBinding row = DataBindingUtil.inflate(inflater, R.layout.frag_bse_order_adapter, null, false);
        View root = row.getRoot();
        // assertSame compares identity, so a field wired to another view of the same type still
        // fails.
        assertSame(root.findViewById(R.id.tvStatus), row.statusText);
        assertSame(root.findViewById(R.id.tvName), row.investorName);
        assertSame(root.findViewById(R.id.tvTransType), row.transactionType);
        assertSame(root.findViewById(R.id.tvSchemeName), row.schemeName);
        assertSame(root.findViewById(R.id.tvOrderNo), row.transactionNo);
        assertSame(root.findViewById(R.id.tvDate), row.dateText);
        assertSame(root.findViewById(R.id.tvRemarks), row.remarksText);
        assertSame(root.findViewById(R.id.tvAmount), row.amountText);
        assertSame(root.findViewById(R.id.tvLevel), row.amountLabel);
        assertSame(root.findViewById(R.id.llAuth), row.detailsButton);
        assertSame(root.findViewById(R.id.ivRefreshIcon), row.loader);
        // Runs the binding expressions at once with no variables set by the test; afterwards no
        // dirty flags may remain.
        row.executePendingBindings();
        assertFalse(row.hasPendingBindings());
    }

    @Test
    public void profilesScreenBindsItsIncludes() {
        AbstractInvestProfileBseBinding screen =
                DataBindingUtil.inflate(inflater, R.layout.bse_profiles_broker_activity, null, false);
        View root = screen.getRoot();
        assertSame(root.findViewById(R.id.rv_on_board_bse_profile), screen.profilesRecycler);
        assertSame(root.findViewById(R.id.shimmer_view_container_on_board_bse_profile), screen.shimmerLayout);
        assertSame(root.findViewById(R.id.iv_back_inv_profile_bse), screen.toolbarButton);
        assertSame(root.findViewById(R.id.tv_add_profile), screen.addProfileButton);
        assertSame(root.findViewById(R.id.iv_search_bse_profile), screen.secondaryButton);
        // Views of an included layout are fields of its nested binding, yet findViewById from the
        // outer root still reaches them.
        assertSame(root.findViewById(R.id.load_nfo), screen.loadMoreLayout.loadMoreShimmer);
        assertSame(screen.loadMoreLayout.loadMoreShimmer.getParent(), screen.loadMoreLayout.loadMoreContainer);
        assertSame(root.findViewById(R.id.tv_create_profile), screen.emptyState.createProfileButton);
        assertSame(root.findViewById(R.id.tv_no_inv_profile), screen.emptyState.emptyMessage);
        // The empty-state include's root must be a direct child of the screen's root view.
        assertSame(root, screen.emptyState.getRoot().getParent());
        screen.executePendingBindings();
        assertFalse(screen.hasPendingBindings());
    }

    @Test
    public void nomineeStepBindsAnInflatedView() {
        View view = inflater.inflate(R.layout.frag_step3_nominee_client_broker_nse, null);
        // bind attaches a binding to a tree that was inflated without data binding; the binding
        // class is taken from the assigned variable's type.
        FragStep3NomineeClientBrokerNseBinding step = DataBindingUtil.bind(view);
        assertSame(view, step.getRoot());
        assertSame(view.findViewById(R.id.switch_btn_nominees), step.cbNominee);
        assertSame(view.findViewById(R.id.llNomineeChoise), step.llNominee);
        assertSame(view.findViewById(R.id.rdo_group_nominees), step.rgNominee);
        // radio3 must be a direct child of the bound radio group.
        assertSame(step.rgNominee, view.findViewById(R.id.radio3).getParent());
        assertSame(view.findViewById(R.id.rvNomineeList), step.rvNominees);
        assertSame(view.findViewById(R.id.btn_next_nominee), step.btnNext);
        assertSame(view.findViewById(R.id.btn_prev_nominee), step.btnBack);
        // getBinding returns the binding that bind stored on the root view.
        assertSame(step, DataBindingUtil.getBinding(view));
    }
}
