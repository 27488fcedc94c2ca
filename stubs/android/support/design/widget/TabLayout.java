// Stand-in for the design library's TabLayout: a tab per page, titled by the adapter; a tap shows its page,
// the shown page's tab looks chosen.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout here, where the design library's TabLayout is a HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tabs are made only once here; the real one also follows changes to the adapter's data.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        for (int page = 0; page < viewPager.getAdapter().getCount(); page++) {
            final int position = page;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(page));
            tab.setOnClickListener(view -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        choose(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                choose(position);
            }
        });
    }

    private void choose(int position) {
        for (int page = 0; page < getChildCount(); page++) {
            TextView tab = (TextView) getChildAt(page);
            tab.setBackgroundColor(page == position ? 0xFF1565C0 : 0xFFE0E0E0);
            tab.setTextColor(page == position ? Color.WHITE : Color.BLACK);
        }
    }
}
