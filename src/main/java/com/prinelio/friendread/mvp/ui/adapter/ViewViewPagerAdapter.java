/*
 * Serves a fixed set of prebuilt views to a ViewPager. Each page is the view stored in the
 * SparseArray under the key equal to the page position. The view is added to the container when
 * the pager asks for the page and removed when the pager destroys it.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ViewViewPagerAdapter extends PagerAdapter {
    private SparseArray<View> mScrapItems;

    public ViewViewPagerAdapter(SparseArray<View> mScrapItems) {
        this.mScrapItems = mScrapItems;
    }

    @Override
    public int getCount() {
        return mScrapItems==null?0:mScrapItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page object is the view itself, so an identity check is enough.
        return view==o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mScrapItems.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mScrapItems.get(position));
        return mScrapItems.get(position);
    }
}
