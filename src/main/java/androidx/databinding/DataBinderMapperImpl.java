package androidx.databinding;

import android.view.View;

import app.databinding.ShareDeepLinkBinding;

import com.wealthappdistributors.wealthapp.R;

/**
 * Maps each layout to its binding class, as the data binding compiler would generate it.
 * DataBindingUtil creates this class by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_share_deep_link) {
            return new ShareDeepLinkBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
