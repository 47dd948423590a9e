/*
 * A ViewPager for layouts that adds no behaviour beyond ViewPager's own.
 */
package lorvabex.client.fragments.amcscheme;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class EnhancedWrapContentViewPager extends ViewPager {
    public EnhancedWrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
