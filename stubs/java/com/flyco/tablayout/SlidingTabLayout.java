/* Stand-in for FlycoTabLayout's SlidingTabLayout: a HorizontalScrollView strip of title tabs bound to a ViewPager, with an indicator line that follows the pages, tab clicks that turn the pager, and a red dot per tab (showDot / hideMsg). */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFF333333, UNSELECTED_COLOR = 0xFF999999;

    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentTab;
    private float mOffset;

    /**
     * The tl_* XML attributes that the library reads for colors, sizes and indicator style are
     * ignored; colors are fixed or taken from the theme accent.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        mIndicatorPaint.setColor(found ? accent.data : 0xFF01D9CD);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The library throws IllegalStateException on a null pager or adapter, empty titles or a title
     * count unlike the page count; this stub checks none.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
        mViewPager = vp;
        vp.addOnPageChangeListener(this);
        mTabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) mTabs.addView(createTab(i, titles[i]));
        mCurrentTab = vp.getCurrentItem();
        mOffset = 0;
        updateTabColors();
        invalidate();
    }

    /** Pages the given fragments in the pager through a FragmentPagerAdapter of the activity's fragment manager. */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments) {
        // The library's own pager adapter gives destroyItem an empty body so fragment views are
        // kept; this plain FragmentPagerAdapter detaches pages that leave range.
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        setViewPager(vp, titles);
    }

    public void showDot(int position) {
        setDotVisible(position, true);
    }

    public void hideMsg(int position) {
        setDotVisible(position, false);
    }

    private void setDotVisible(int position, boolean visible) {
        if (position < 0 || position >= mTabs.getChildCount()) return;
        ((ViewGroup) mTabs.getChildAt(position)).getChildAt(1).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private View createTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setPadding(dp(15), 0, dp(15), 0);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(15);
        text.setSingleLine();
        tab.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        View dot = new View(getContext());
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(0xFFF6543E);
        dot.setBackground(red);
        dot.setVisibility(View.GONE);
        FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END);
        dotLp.topMargin = dp(10);
        tab.addView(dot, dotLp);
        tab.setOnClickListener(v -> {
            if (mViewPager != null && mViewPager.getCurrentItem() != position) mViewPager.setCurrentItem(position);
        });
        // Weight 1 splits spare width among tabs, which the library does only with
        // tl_tab_space_equal; by default it keeps each tab at its own width.
        tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return tab;
    }

    private void updateTabColors() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView text = (TextView) ((ViewGroup) mTabs.getChildAt(i)).getChildAt(0);
            text.setTextColor(i == mCurrentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mOffset = positionOffset;
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            int target = (int) (tab.getLeft() + positionOffset * tab.getWidth()) + tab.getWidth() / 2 - getWidth() / 2;
            scrollTo(Math.max(0, target), 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabColors();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mCurrentTab);
        if (tab == null) return;
        View text = ((ViewGroup) tab).getChildAt(0);
        float left = tab.getLeft() + text.getLeft(), right = tab.getLeft() + text.getRight();
        View next = mTabs.getChildAt(mCurrentTab + 1);
        if (next != null && mOffset > 0) {
            View nextText = ((ViewGroup) next).getChildAt(0);
            left += mOffset * (next.getLeft() + nextText.getLeft() - left);
            right += mOffset * (next.getLeft() + nextText.getRight() - right);
        }
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(mTabs.getLeft() + left, bottom - dp(2), mTabs.getLeft() + right, bottom, mIndicatorPaint);
    }
}
