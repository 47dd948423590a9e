package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

import lorvabex.activity.AppApplication;
import lorvabex.utils.BaseFragment;

/**
 * One tab of the home's chart card: the client's current value split by what the "type" argument
 * names (tab1 asset class, tab2 category, tab3 investor, tab4 fund), from the all-assets answer.
 */
public class HomeTabFragment extends BaseFragment {

    private static final String[] GROUPS = {"product", "assetClass", "category", "investor", "scheme"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView rows = new TextView(requireContext());
        rows.setPadding(24, 24, 24, 24);
        String type = requireArguments().getString("type", "tab0");
        JSONObject result = new JSONObject();
        try {
            result = new JSONObject(AppApplication.allAssetsResponse).getJSONObject("result");
        } catch (Exception notYet) {
            // the assets have not come yet; the tab is built again when they do
        }
        JSONArray groups = result.optJSONArray(GROUPS[Integer.parseInt(type.substring(3))]);
        StringBuilder text = new StringBuilder();
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            text.append(String.format(Locale.US, "%s  %.2f%%\n", group.optString("name"), group.optDouble("percent")));
        }
        rows.setText(text.toString().trim());
        return rows;
    }
}
