/*
 * Abstract base for a transaction list item binding that receives the item's views positionally
 * and keeps eleven of them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorvabex.utils.customView.CustomTextViewBold;

/**
 * Base of TransactionItemBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class OrderItemBinding extends PlainBinding {
    /**
     * Set once in the constructor, so each field always refers to the view of the item this
     * binding was made for.
     */
    public final ImageView loader;
    public final LinearLayout detailsButton;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView amountLabel;
    public final TextView investorName;
    public final TextView transactionNo;
    public final TextView remarksText;
    public final TextView schemeName;
    public final TextView statusText;
    public final TextView transactionType;

    /**
     * Nine TextView parameters sit side by side, so a subclass that passes two of them in the
     * wrong order still compiles but fills the wrong fields. llStatus, rlRemarks and
     * tvAuthenticate are taken in sequence but not stored.
     */
    protected OrderItemBinding(Object bindingComponent,
            View root,
            ImageView loader,
            LinearLayout detailsButton,
            LinearLayout llStatus,
            RelativeLayout rlRemarks,
            TextView amountText,
            CustomTextViewBold tvAuthenticate,
            TextView dateText,
            TextView amountLabel,
            TextView investorName,
            TextView transactionNo,
            TextView remarksText,
            TextView schemeName,
            TextView statusText,
            TextView transactionType) {
        // Zero observable local fields, matching PlainBinding, which ignores field changes.
        super(bindingComponent, root, 0);
        this.loader = loader;
        this.detailsButton = detailsButton;
        this.amountText = amountText;
        this.dateText = dateText;
        this.amountLabel = amountLabel;
        this.investorName = investorName;
        this.transactionNo = transactionNo;
        this.remarksText = remarksText;
        this.schemeName = schemeName;
        this.statusText = statusText;
        this.transactionType = transactionType;
    }
}
