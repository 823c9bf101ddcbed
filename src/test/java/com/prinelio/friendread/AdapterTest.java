/*
 * Two tests of adapters on the main screen. The first shelves one book, checks that the shelf data
 * ends with a null placeholder drawn as the add cell, and follows that cell through its dialog to
 * page 1 of the main pager. The second replaces the shown modules of one store channel with one
 * module per style value, all reusing the books of a module already shown. It then checks which
 * holder class the adapter creates for each style and that the module name is bound.
 */
package com.prinelio.friendread;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.adapter.BookStackAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;
import com.prinelio.friendread.mvp.ui.fragment.CommonBookListFragment;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackA1Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackA2Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackAHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackAdHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackDefHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackE1Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG2Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG3Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG4Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackHHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackVHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shelf grid's trailing "add" cell and the store feed's module styles. */
public class AdapterTest extends ServerTestBase {

    @Test
    public void shelfEndsWithTheAddCellWhichLeadsToTheStore() throws Exception {
        // The user from login() gets one shelved book before the screen opens, so the shelf starts
        // non-empty.
        ShelfTest.shelve(login(), "1001", 1, 0);
        MainActivity main = open(MainActivity.class, null);
        CollBookAdapter adapter = ShelfTest.openShelf(main);
        // Two entries: the shelved book, then the null placeholder that stands for the add cell.
        assertEquals(2, adapter.getData().size());
        assertNull(adapter.getData().get(1));
        RecyclerView grid = main.findViewById(R.id.main_book_rv_content);
        // The placeholder is at data index 1 but at adapter position 2, so this grid's positions
        // run one ahead of getData indexes. The wait's result is not asserted, so a missing holder
        // fails on the following lines instead.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(2) != null);
        BaseViewHolder addCell = (BaseViewHolder) grid.findViewHolderForAdapterPosition(2);
        assertEquals("添加书籍", ((TextView) addCell.getView(R.id.tv_book_name)).getText().toString());
        addCell.itemView.performClick();
        // The option is looked up by its text in the view tree of the latest dialog.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去书城添加").performClick();
        // The pager switch may not be immediate, so the test waits until page 1 is current.
        assertTrue(idleUntil(() -> ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem() == 1));
    }

    @Test
    public void eachModuleStyleGetsItsHolderAndIsFilled() throws Exception {
        // Styles and expected holders line up by index: 7 to 10 share the ad holder, 12, 18 and 24
        // get their own holders, and 11, listed last, expects the default holder.
        int[] styles = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 18, 24, 11};
        Class<?>[] holders = {TypeBookStackAHolder.class, TypeBookStackVHolder.class, TypeBookStackHHolder.class,
                TypeBookStackG2Holder.class, TypeBookStackG3Holder.class, TypeBookStackG4Holder.class,
                TypeBookStackAdHolder.class, TypeBookStackAdHolder.class, TypeBookStackAdHolder.class,
                TypeBookStackAdHolder.class, TypeBookStackA1Holder.class, TypeBookStackA2Holder.class,
                TypeBookStackE1Holder.class, TypeBookStackDefHolder.class};
        // Opens the main screen and takes the channel fragment at index 3. Its second shown module
        // then lends real books to every test module.
        CommonBookListFragment featured = StoreTest.channel(open(MainActivity.class, null), 3);
        List<BookStackBean> shown = StoreTest.shownStacks(featured);
        List<BookInfoBean> books = shown.get(1).getBookInfoBeans();
        List<BookStackBean> stacks = new ArrayList<>();
        for (int style : styles) {
            BookStackBean stack = new BookStackBean();
            // The id and style are both set to the style value, and the name ends in it, which
            // ties each row back to its style.
            stack.setRecommend_id(style);
            stack.setRecommend_style(style);
            stack.setRecommend_name("模块" + style);
            stack.setBookInfoBeans(books);
            stacks.add(stack);
        }
        // The list is edited in place, so shownStacks must be the adapter's own backing list for
        // the change to take effect after notifyDataSetChanged.
        shown.clear();
        shown.addAll(stacks);
        StoreTest.list(featured).getAdapter().notifyDataSetChanged();
        RecyclerView parent = StoreTest.list(featured);
        BookStackAdapter adapter = (BookStackAdapter) parent.getAdapter();
        for (int i = 0; i < styles.length; i++) {
            // Holders are created and bound directly rather than through layout, so every style is
            // checked even when its row would be off screen.
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            // The message carries the style value, so a mismatch names the style that failed.
            assertEquals("style " + styles[i], holders[i], holder.getClass());
            adapter.onBindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            // Only holders whose layout has tv_title are checked for the bound name. The others
            // are checked by class alone.
            if (title != null) assertEquals("模块" + styles[i], title.getText().toString());
        }
    }
}
