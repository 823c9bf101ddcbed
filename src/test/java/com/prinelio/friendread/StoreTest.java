/*
 * Robolectric tests of the store tab, run against the stub server. channel() shows the store tab
 * and finds the list fragment for a channel type among the BoutiqueFragment's children.
 * shownStacks() waits for that list's modules and returns the adapter's data, which names() and
 * bookIds() reduce for comparison. The tests check each channel's modules and styles and the "换一换"
 * paging. They also check CommonBookListModel's cached answer offline and the error state when
 * nothing is cached.
 */
package com.prinelio.friendread;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.model.CommonBookListModel;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.fragment.BoutiqueFragment;
import com.prinelio.friendread.mvp.ui.fragment.CommonBookListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The store: each channel's recommendation modules, "换一换" paging, the cached list and the error state. */
public class StoreTest extends ServerTestBase {

    /** The store list of a channel (3 精选, 1 男生, 2 女生): the store tab is chosen in the main screen. */
    static CommonBookListFragment channel(MainActivity main, int type) throws InterruptedException {
        // Index 1 is the store tab. Its child fragments appear later, so they are polled for.
        main.setNavigationItemIndex(1);
        CommonBookListFragment[] found = new CommonBookListFragment[1];
        idleUntil(() -> {
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (!(page instanceof BoutiqueFragment)) continue;
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    // Each child is told apart by its "type" argument and must have a view.
                    if (child.getArguments().getInt("type") == type && child.getView() != null) {
                        found[0] = (CommonBookListFragment) child;
                    }
                }
            }
            return found[0] != null;
        });
        assertNotNull("no store list of type " + type, found[0]);
        return found[0];
    }

    static RecyclerView list(CommonBookListFragment channel) {
        return channel.getView().findViewById(R.id.rv_content);
    }

    static List<BookStackBean> shownStacks(CommonBookListFragment channel) throws InterruptedException {
        RecyclerView list = list(channel);
        // The adapter is empty until the modules arrive.
        assertTrue("no modules shown", idleUntil(() -> list.getAdapter().getItemCount() > 0));
        return ((com.prinelio.friendread.mvp.ui.adapter.BookStackAdapter) list.getAdapter()).getData();
    }

    private static List<String> names(List<BookStackBean> stacks) {
        List<String> names = new ArrayList<>();
        for (BookStackBean stack : stacks) names.add(stack.getRecommend_name());
        return names;
    }

    private static List<String> bookIds(BookStackBean stack) {
        List<String> ids = new ArrayList<>();
        for (BookInfoBean book : stack.getBookInfoBeans()) ids.add(book.getBook_id());
        return ids;
    }

    @Test
    public void eachChannelShowsItsModulesAndBannerModulesTakeTheChannelsBannerStyle() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        List<BookStackBean> featured = shownStacks(channel(main, 3));
        // Featured shows seven modules. The first three take styles 8, 1 and 3, and the banner
        // module holds 3 books. In the boys' channel the banner module takes style 7 instead.
        assertEquals(Arrays.asList("精选推荐", "主编力荐", "热门榜单", "最近更新", "人气必读", "长篇巨著", "猜你喜欢"), names(featured));
        assertEquals(Arrays.asList(8, 1, 3), Arrays.asList(featured.get(0).getRecommend_style(),
                featured.get(1).getRecommend_style(), featured.get(2).getRecommend_style()));
        assertEquals(3, featured.get(0).getBookInfoBeans().size());
        List<BookStackBean> boys = shownStacks(channel(main, 1));
        assertEquals("精选推荐", boys.get(0).getRecommend_name());
        assertEquals(7, boys.get(0).getRecommend_style());
    }

    @Test
    public void exchangeTurnsThePagesAndWrapsBackToTheFirst() throws Exception {
        CommonBookListFragment featured = channel(open(MainActivity.class, null), 3);
        // The module at data index 1 is drawn at adapter position 1, whose row carries the "换一换"
        // button.
        BookStackBean stack = shownStacks(featured).get(1);
        assertEquals("换一换", ((android.widget.TextView) list(featured).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_operation)).getText().toString());
        List<List<String>> pages = new ArrayList<>();
        pages.add(bookIds(stack));
        // 16 books, 5 a page: pages 2, 3, 4, then the server starts over at 1, and the next is 2 again.
        for (int expected : new int[]{2, 3, 4, 1, 2}) {
            // Each answer rebinds the row, so the holder is waited for again.
            idleUntil(() -> list(featured).findViewHolderForAdapterPosition(1) != null);
            list(featured).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_operation).performClick();
            assertTrue("no page " + expected, idleUntil(() -> stack.getPageIndex() == expected));
            pages.add(bookIds(stack));
        }
        // pages holds pages 1, 2, 3, 4, 1, 2 in order, so entries 0 and 4, and entries 1 and 5,
        // must match.
        assertEquals(pages.get(0), pages.get(4));
        assertEquals(pages.get(1), pages.get(5));
        assertTrue(!pages.get(1).equals(pages.get(0)) && !pages.get(2).equals(pages.get(1)));
        // Five clicks send five exchange requests.
        assertEquals(5, server.hits("v1/app/recommend/recommend-exchange"));
    }

    @Test
    public void unreachableServerAnswersTheChannelsCachedList() throws Exception {
        // Builds the model on the app component's repository manager, without the UI.
        CommonBookListModel model = new CommonBookListModel(((TsApplication) RuntimeEnvironment.getApplication())
                .getAppComponent().repositoryManager());
        // Loading channel 2 online leaves a cached answer for it.
        List<String> online = names(model.getRecommendBooks(2).blockingFirst());
        goOffline();
        assertEquals(online, names(model.getRecommendBooks(2).blockingFirst()));
        try {
            // blockingFirst rethrows the request's error as a RuntimeException.
            model.getRecommendBooks(1).blockingFirst();
            fail("a channel never loaded has nothing cached");
        } catch (RuntimeException expected) {
            // the request's own failure
        }
    }

    @Test
    public void unreachableServerWithNothingCachedShowsTheErrorState() throws Exception {
        // Going offline before the store opens leaves nothing cached, so the list stays empty and
        // the retry text shows.
        goOffline();
        CommonBookListFragment featured = channel(open(MainActivity.class, null), 3);
        assertTrue(idleUntil(() -> findText(featured.getView(), "加载失败，点击重试") != null));
        assertEquals(0, list(featured).getAdapter().getItemCount());
    }
}
