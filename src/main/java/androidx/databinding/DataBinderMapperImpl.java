package androidx.databinding;

import android.view.View;

import app.databinding.ActivityOrderStatusBse2Binding;
import app.databinding.ContentNoInvProfileBinding;
import app.databinding.FragmentLayoutBinding;
import app.databinding.InvestProfileBseBinding;
import app.databinding.LoadingIndicatorBindingImpl;
import app.databinding.NomineeBinding;
import app.databinding.ShareDeepLinkBinding;
import app.databinding.TransactionItemBinding;

import com.wealthappdistributors.wealthapp.R;

/**
 * Maps each layout to its binding class, as the data binding compiler would generate it.
 * DataBindingUtil creates this class by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_order_status_bse2: return new ActivityOrderStatusBse2Binding(component, view);
            case R.layout.activity_share_deep_link: return new ShareDeepLinkBinding(component, view);
            case R.layout.bse_profiles_broker_activity: return new InvestProfileBseBinding(view, component);
            case R.layout.content_loading_for_pagination: return new LoadingIndicatorBindingImpl(view, component);
            case R.layout.content_no_inv_profile: return new ContentNoInvProfileBinding(view, component);
            case R.layout.frag_bse_order_adapter: return new TransactionItemBinding(view, component);
            case R.layout.fragment_orders: return new FragmentLayoutBinding(component, view);
            case R.layout.frag_step3_nominee_client_broker_nse: return new NomineeBinding(view, component);
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    /** The root tag "layout/<name>_0" names the layout; its id is R.layout's field of that name. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
