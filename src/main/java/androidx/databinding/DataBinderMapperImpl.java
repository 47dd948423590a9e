/*
 * Lets DataBindingUtil turn an inflated layout into its binding object. getDataBinder picks the
 * binding class by layout id, and getLayoutId turns a root view's tag back into that id. A layout
 * that is not listed gives null. Some binding constructors take the view first and others take the
 * component first, so each case must follow its own class.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.ClientHomeContent5Binding;
import app.databinding.ClientHomePortfolio5Binding;
import app.databinding.ClientHomeSpecialMessage5Binding;
import app.databinding.ContentNoInvProfileBinding;
import app.databinding.ClientHomeLayout5Binding;
import app.databinding.HomeInvestBinding;
import app.databinding.ActivityOrderStatusBse2Binding;
import app.databinding.FragmentLayoutBinding;
import app.databinding.InvestProfileBseBinding;
import app.databinding.LoadingIndicatorBindingImpl;
import app.databinding.NomineeBinding;
import app.databinding.PasswordRulesBinding;
import app.databinding.RegisterBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.PopupNomineeFormNseBinding;
import app.databinding.ShareDeepLinkBinding;
import app.databinding.StepIndicatorBinding;
import app.databinding.TransactionItemBinding;

import com.wealthappdistributors.wealthapp.R;
import com.wealthappdistributors.wealthapp.databinding.BrokerBseOnboradingActivityBinding;

/**
 * Maps each layout to its binding class, as the data binding compiler would generate it.
 * DataBindingUtil creates this class by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The R.layout ids are constants here, which lets them serve as switch cases. A new layout
        // needs a new case before it gets a binding.
        switch (layoutId) {
            case R.layout.activity_register: return new RegisterBinding(component, view);
            case R.layout.activity_reset_password: return new ResetPasswordBinding(component, view);
            case R.layout.content_password_rules: return new PasswordRulesBinding(component, view);
            case R.layout.activity_order_status_bse2: return new ActivityOrderStatusBse2Binding(component, view);
            case R.layout.activity_share_deep_link: return new ShareDeepLinkBinding(component, view);
            case R.layout.client_home_layout5: return new ClientHomeLayout5Binding(component, view);
            case R.layout.client_home_content5: return new ClientHomeContent5Binding(component, view);
            case R.layout.client_home_special_message5: return new ClientHomeSpecialMessage5Binding(component, view);
            case R.layout.client_home_profile5: return new HomeInvestBinding(view, component);
            case R.layout.client_home_portfolio5: return new ClientHomePortfolio5Binding(component, view);
            case R.layout.broker_bse_onborading_activity: return new BrokerBseOnboradingActivityBinding(component, view);
            case R.layout.bse_profiles_broker_activity: return new InvestProfileBseBinding(view, component);
            case R.layout.content_loading_for_pagination: return new LoadingIndicatorBindingImpl(view, component);
            case R.layout.content_no_inv_profile: return new ContentNoInvProfileBinding(view, component);
            case R.layout.content_step_indicator: return new StepIndicatorBinding(view, component);
            case R.layout.frag_bse_order_adapter: return new TransactionItemBinding(view, component);
            case R.layout.fragment_orders: return new FragmentLayoutBinding(component, view);
            case R.layout.frag_step3_nominee_client_broker_nse: return new NomineeBinding(view, component);
            case R.layout.popup_nominee_form_nse: return new PopupNomineeFormNseBinding(component, view);
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only a layout with a single root is handled, and it goes through the single-view method.
        // A layout with several roots, such as a merge layout, gets null.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    /** The root tag "layout/<name>_0" names the layout; its id is R.layout's field of that name. */
    @Override
    public int getLayoutId(String tag) {
        // A tag such as "layout/fragment_orders_0" passes. A null tag or any other shape gives 0,
        // the value used for no layout.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, so
            // "layout/fragment_orders_0" becomes "fragment_orders". It then reads the static int
            // of that name from R.layout by reflection.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no matching R.layout field also gives 0.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id is given a name; each one maps to null.
        return null;
    }
}
