/*
 * Radio-group check listener attached to the folio group on the insurance home screen, holding the
 * root view it was built with.
 */
package insurance;

import android.view.View;
import android.widget.RadioGroup;

class FolioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final View view;

    FolioCheckedChangeListener(View view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
    }
}
