package adapter;

import android.content.Context;

import com.wealthappdistributors.wealthapp.R;

/**
 * The home's quick reports: valuation, performance and the report screens.
 */
public class QuickReportAdapter extends TileAdapter {

    public interface Listener {
        void onItemClick(int position);
    }

    public QuickReportAdapter(Context context, Listener listener) {
        super(context, R.array.home_quick_reports, listener::onItemClick);
    }
}
