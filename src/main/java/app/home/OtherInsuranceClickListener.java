package app.home;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

/**
 * A tap on one of the other insurances (the view's tag is its entry): the insurance screen opens
 * at that insurance's tab.
 */
public final class OtherInsuranceClickListener implements View.OnClickListener {

    public final ClientHomeFragment fragment;

    public OtherInsuranceClickListener(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("tabName", ((JSONObject) view.getTag()).optString("name"));
        fragment.activity.openFragment(21, bundle);
    }
}
