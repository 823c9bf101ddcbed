/*
 * Pages through a fixed list of pre-built views. instantiateItem adds the view for a position to
 * the container and returns that same view as the page key, isViewFromObject compares by identity,
 * and destroyItem removes the view again. Optional titles are matched to pages by index.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewAdpater extends PagerAdapter {
    private List<View> views;
    private List<String> titles;

    public ViewAdpater(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the title list, or a null list, fall back to the base PagerAdapter
        // title, which is null.
        if (titles != null && position < titles.size())
            return titles.get(position);
        return super.getPageTitle(position);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
