/*
 * Binds one NFO scheme panel. mapBindings walks the root into ten slots: slot 0 is the
 * LinearLayout panel and slots 1 to 9 are the views from sViewsWithIds. Eight slots become
 * NfoSchemeBaseBinding fields and slot 2 is only type-checked. The panel's marker tag is cleared
 * before the binding registers itself on the root. Refresh comes down to setting and clearing
 * mDirtyFlags under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomTextViewBold;
import lorvabex.utils.customView.CustomTextViewRegular;

public final class NfoSchemeBinding extends NfoSchemeBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_nfo_scheme, 1);
        sViewsWithIds.put(R.id.imageView13, 2);
        sViewsWithIds.put(R.id.tv_scheme_group_name, 3);
        sViewsWithIds.put(R.id.textView18, 4);
        sViewsWithIds.put(R.id.textView24, 5);
        sViewsWithIds.put(R.id.textView25, 6);
        sViewsWithIds.put(R.id.tv_min_amount, 7);
        sViewsWithIds.put(R.id.tv_nfo_open_date, 8);
        sViewsWithIds.put(R.id.tv_nfo_close_date, 9);
    }

    // variables
    public long mDirtyFlags = -1;


    public NfoSchemeBinding(View root, DataBindingComponent bindingComponent){
        // Ten slots cover index 0 for the panel plus the nine id entries.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NfoSchemeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings){
        // Slot 9 (tv_nfo_close_date) is passed ahead of slot 8 (tv_nfo_open_date), and slot 3 goes
        // last as the bold text view. Both dates are CustomTextViewRegular, so swapping them would
        // still compile.
        super(bindingComponent, root, (ImageView) bindings[1], (CustomTextViewRegular) bindings[4],
                (CustomTextViewRegular) bindings[5], (CustomTextViewRegular) bindings[6],
                (CustomTextViewRegular) bindings[7], (CustomTextViewRegular) bindings[9],
                (CustomTextViewRegular) bindings[8], (CustomTextViewBold) bindings[3]);
        // type-checks the mapped view that is not kept in a field
        final ImageView imageView13 = (ImageView) bindings[2];
        final LinearLayout llNfoSchemePanel = (LinearLayout) bindings[0];
        llNfoSchemePanel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, in which executeBindings only clears the flag.
        invalidateAll();

    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
