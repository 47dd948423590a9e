package mfu.purchase;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the UPI / NEFT field, under the option's name, when one of those pay-now options is picked.
 */
public final class PayNowOptionSelectedListener implements AdapterView.OnItemSelectedListener {

    private final AdditionalPurchaseFragment fragment;

    public PayNowOptionSelectedListener(AdditionalPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String option = parent.getItemAtPosition(position).toString();
        boolean needsField = option.equals("UPI") || option.equals("NEFT/RTGS");
        fragment.upiNeftLabel.setText(option);
        fragment.upiNeftLayout.setVisibility(needsField ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
