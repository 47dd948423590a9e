package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListRecyclerBinding extends ViewDataBinding {
    public static final int layoutFlags;
    public final LinearLayout listLayout;
    public final RecyclerView recyclerView;
    public final TextView secondText;
    public final TextView textView2;

    static {
        layoutFlags = 0;
    }

    public ListRecyclerBinding(Object _bindingComponent, View _root, LinearLayout listLayout, RecyclerView list, TextView secondText, TextView textView2) {
        // The count of local observable fields is zero, so nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.listLayout = listLayout;
        // The constructor parameter named list is stored in the field recyclerView.
        this.recyclerView = list;
        this.secondText = secondText;
        this.textView2 = textView2;
    }
}
