/*
 * Shows the home_calculators string array as tiles through TileAdapter, passing each tapped tile's
 * position to the listener's onItemClick.
 */
package adapter;

import android.content.Context;

import com.wealthappdistributors.wealthapp.R;

/**
 * The home's calculators: education, marriage, retirement and EMI.
 */
public class CalculatorAdapter extends TileAdapter {

    public interface Listener {
        void onItemClick(int position);
    }

    public CalculatorAdapter(Context context, Listener listener) {
        super(context, R.array.home_calculators, listener::onItemClick);
    }
}
