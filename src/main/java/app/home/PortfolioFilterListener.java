package app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.wealthappdistributors.wealthapp.R;

/**
 * The period of the performance report: since inception ("SI"), or custom dates, whose row shows
 * only then.
 */
public final class PortfolioFilterListener implements RadioGroup.OnCheckedChangeListener {

    public final ClientHomeFragment fragment;
    public final LinearLayout customLayout;

    public PortfolioFilterListener(ClientHomeFragment fragment, LinearLayout customLayout) {
        this.fragment = fragment;
        this.customLayout = customLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean sinceInception = checkedId == R.id.radio0;
        fragment.portfolioFilter = sinceInception ? "SI" : "CUSTOM";
        customLayout.setVisibility(sinceInception ? View.GONE : View.VISIBLE);
    }
}
