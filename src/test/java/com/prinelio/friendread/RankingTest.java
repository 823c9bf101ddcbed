/*
 * Drives the ranking screen from the store's ranking tile and checks it against the server's data.
 * shownPage finds the ranking page now on screen, and firstThree reads its top three book names
 * from the list adapter. One test switches to a second ranking inside the same page and expects
 * its order to replace the first. The other takes the server away before the screen opens and
 * expects the status layout's empty text.
 */
package com.prinelio.friendread;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.activity.RankingListActivity;
import com.prinelio.friendread.mvp.ui.adapter.BookRankListAdapter;
import com.prinelio.friendread.mvp.ui.fragment.RankingListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rankings: a tab per channel, each ranking's books best first. */
public class RankingTest extends ServerTestBase {

    /**
     * Several RankingListFragment views can exist at once; only the fragment whose user-visible
     * hint is set is the page on screen. The one-element array lets the lambda hand back the view
     * it found.
     */
    private static View shownPage(RankingListActivity screen) throws InterruptedException {
        View[] page = new View[1];
        idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof RankingListFragment && f.getView() != null && f.getUserVisibleHint()) page[0] = f.getView();
            }
            return page[0] != null;
        });
        assertNotNull("no ranking page", page[0]);
        return page[0];
    }

    private static List<String> firstThree(View page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.rv_content);
        // Waits until at least three books are bound; with fewer, subList(0, 3) below would throw
        // IndexOutOfBoundsException.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() >= 3));
        List<String> names = new ArrayList<>();
        for (BookInfoBean book : ((BookRankListAdapter) list.getAdapter()).getData().subList(0, 3)) names.add(book.getBook_name());
        return names;
    }

    @Test
    public void rankingTileShowsTheTabsAndEachRankingsBooks() throws Exception {
        CatalogueTest.tapInStore(0, R.id.tv_ranking_list);
        RankingListActivity screen = openNext(RankingListActivity.class);
        View page = shownPage(screen);
        assertNotNull(findText(screen.findViewById(R.id.tablayout), "女生"));
        assertEquals(Arrays.asList("万古神帝归来", "问道长生", "星河剑尊"), firstThree(page));
        assertNotNull(findText(page, "TOP.1万古神帝归来"));
        findText(page, "好评榜").performClick();
        assertTrue(idleUntil(() -> findText(page, "TOP.1星河剑尊") != null));
        assertEquals(Arrays.asList("星河剑尊", "问道长生", "深空回响"), firstThree(page));
    }

    @Test
    public void unreachableServerShowsTheEmptyState() throws Exception {
        CatalogueTest.tapInStore(0, R.id.tv_ranking_list);
        // The server goes away after the tap but before openNext builds the screen, so the
        // screen's own requests find no server.
        goOffline();
        RankingListActivity screen = openNext(RankingListActivity.class);
        assertTrue(idleUntil(() -> findText(screen.findViewById(R.id.layout_status), "暂无内容") != null));
    }
}
