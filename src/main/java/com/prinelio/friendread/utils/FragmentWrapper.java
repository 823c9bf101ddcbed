/*
 * Pairs a fragment with a title, building both by reflection from a fragment class.
 */
package com.prinelio.friendread.utils;

import android.support.v4.app.Fragment;

public class FragmentWrapper<T extends Fragment> {
    private T fragment;
    private String title;

    private FragmentWrapper() {}

    public T getFragment() {
        return fragment;
    }

    public FragmentWrapper<T> setFragment(T fragment) {
        this.fragment = fragment;
        return this;
    }

    public FragmentWrapper<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Uses the class's no-argument constructor and its simple name as the title; on failure it
     * returns a wrapper with a null fragment and null title.
     */
    public static <T extends Fragment> FragmentWrapper<T> create(Class<?> clazz) {
        FragmentWrapper<T> fragmentFragmentWrapper = new FragmentWrapper<>();
        try {
            fragmentFragmentWrapper
                    .setFragment((T) (clazz.newInstance()))
                    .setTitle(clazz.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentFragmentWrapper;
    }
}
