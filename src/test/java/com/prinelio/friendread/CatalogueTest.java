/*
 * Reaches the catalogue screens by tapping views inside the store's featured channel, then checks
 * what they list against the stub server's data. tapInStore opens MainActivity, takes channel 3
 * through StoreTest, scrolls to the given module and taps one of its views. rows reads the data of
 * BookListActivity's adapter, which mixes BookInfoBean books with AppAdBean ads. names turns those
 * rows into book names or "ad <id>" strings, so a whole list can be compared at once.
 */
package com.prinelio.friendread;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.activity.BookClassifyActivity;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.BookListActivity;
import com.prinelio.friendread.mvp.ui.activity.BookVipActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.adapter.BookWithAdListMultiAdapter;
import com.prinelio.friendread.mvp.ui.fragment.CommonBookListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The store's catalogue screens: classify tabs and genres, and book lists with the list slot's ads. */
public class CatalogueTest extends ServerTestBase {

    /** Taps a view of a featured-channel module (by adapter position) in the store. */
    static void tapInStore(int position, int viewId) throws InterruptedException {
        CommonBookListFragment featured = StoreTest.channel(open(MainActivity.class, null), 3);
        // Called before the list is read; its returned list is not needed here.
        StoreTest.shownStacks(featured);
        RecyclerView list = StoreTest.list(featured);
        // Scrolling first gets the position laid out, because a view holder for an off-screen
        // position is null.
        list.scrollToPosition(position);
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    static List<MultiItemEntity> rows(BookListActivity screen) {
        // Reads the adapter's data, not its views, so rows that are not laid out are counted too.
        return ((BookWithAdListMultiAdapter) ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter()).getData();
    }

    private static List<String> names(List<MultiItemEntity> rows) {
        List<String> names = new ArrayList<>();
        for (MultiItemEntity row : rows) {
            // Any row that is not a book is cast to AppAdBean, so a third kind of row would throw
            // ClassCastException.
            names.add(row instanceof BookInfoBean ? ((BookInfoBean) row).getBook_name() : "ad " + ((AppAdBean) row).getAds_id());
        }
        return names;
    }

    @Test
    public void classifyTileShowsTheTabsAndAGenreListsItsBooks() throws Exception {
        tapInStore(0, R.id.tv_calssify);
        BookClassifyActivity classify = openNext(BookClassifyActivity.class);
        ViewPager pager = classify.findViewById(R.id.vp_content);
        // The classify pager must have exactly two tabs before a genre is looked up in it.
        assertTrue(idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        assertNotNull(findText(classify.findViewById(R.id.tl_top_class), "女生"));
        TextView genre = findText(pager, "玄幻");
        assertNotNull(genre);
        genre.performClick();
        BookListActivity list = openNext(BookListActivity.class);
        assertTrue(idleUntil(() -> rows(list).size() == 2));
        // The genre lists exactly these two books, in this order.
        assertEquals(Arrays.asList("万古神帝归来", "星河剑尊"), names(rows(list)));
        assertNotNull(findText(list.getWindow().getDecorView(), "玄幻"));
    }

    @Test
    public void moduleMoreListsItsBooksWithTheListSlotsAdsAndABookOpensItsDetails() throws Exception {
        tapInStore(2, R.id.tv_operation); // 热门榜单: all 16 books by reads
        BookListActivity list = openNext(BookListActivity.class);
        // 16 books plus 2 ads from the list slot make 18 rows.
        assertTrue(idleUntil(() -> rows(list).size() == 18));
        List<String> names = names(rows(list));
        // Ads come after every four books: books at 0–3, an ad at 4, books at 5–8, an ad at 9.
        assertEquals("ad 131", names.get(4));
        assertEquals("ad 132", names.get(9));
        assertNotNull(findText(list.getWindow().getDecorView(), "热门榜单"));
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // Position 0 is a book, since the first ad sits at 4.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        openNext(BookInfoActivity.class);
    }

    @Test
    public void serialTileShowsTheSerialChannelsModules() throws Exception {
        tapInStore(0, R.id.tv_listener);
        BookVipActivity serial = openNext(BookVipActivity.class);
        assertNotNull(findText(serial.getWindow().getDecorView(), "连载"));
        CommonBookListFragment page = (CommonBookListFragment) serial.getSupportFragmentManager().getFragments().get(0);
        // The type argument 4 is what selects the serial channel's modules.
        assertEquals(4, page.getArguments().getInt("type"));
        assertEquals("主编力荐", StoreTest.shownStacks(page).get(0).getRecommend_name());
    }

    @Test
    public void failedFirstPageShowsTheErrorState() throws Exception {
        tapInStore(0, R.id.tv_calssify);
        BookClassifyActivity classify = openNext(BookClassifyActivity.class);
        ViewPager pager = classify.findViewById(R.id.vp_content);
        assertTrue(idleUntil(() -> pager.getAdapter() != null));
        findText(pager, "玄幻").performClick();
        // Goes offline after the genre tap and before the list opens, so the classify screen has
        // loaded but the list's first page request fails.
        goOffline();
        BookListActivity list = openNext(BookListActivity.class);
        assertTrue(idleUntil(() -> findText(list.getWindow().getDecorView(), "加载失败，点击重试") != null));
        // A failed first page adds no rows.
        assertTrue(rows(list).isEmpty());
    }
}
