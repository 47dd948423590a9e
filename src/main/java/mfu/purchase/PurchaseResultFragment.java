package mfu.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen 38, the result of an order. Its own code is not in this source; it shows the order's
 * status, number and message from its "resultObject" argument.
 */
public class PurchaseResultFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.activity_plain, container, false);
        try {
            JSONObject result = new JSONObject(requireArguments().getString("resultObject"));
            view.setText(result.optString("status") + " " + result.optString("orderNo") + "\n" + result.optString("message"));
        } catch (JSONException e) {
            view.setText(requireArguments().getString("resultObject"));
        }
        return view;
    }
}
