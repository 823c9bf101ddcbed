/*
 * Opens book 1001's details, taps the catalogue row and checks the chapter directory: the chapter
 * count, where locking begins, the reverse-order menu item, and the chapter that a row tap hands
 * to the reader. row scrolls a position into view and waits for its holder, because RecyclerView
 * binds holders only for positions that are laid out.
 */
package com.prinelio.friendread;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.BooksDirectoryActivity;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chapter directory from book details: the chapters, locked past the free ones, order, reading. */
public class DirectoryTest extends ServerTestBase {

    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailsOpenTheDirectoryWithChaptersPastTheFreeOnesLockedAndAChapterOpensTheReader() throws Exception {
        BookInfoActivity details = open(BookInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("book_id", "1001"));
        // Waits for lockInfo before tapping, as BookInfoTest does.
        assertTrue(idleUntil(() -> ReflectionHelpers.getField(details, "lockInfo") != null));
        details.findViewById(R.id.tv_catalog_update_time).performClick();
        BooksDirectoryActivity directory = openNext(BooksDirectoryActivity.class);
        RecyclerView list = directory.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 640)); // book 1001: 640 chapters, 20 free
        // startLockPosition is the first locked index, so chapters 0–19 are free.
        assertTrue(idleUntil(() -> (int) ReflectionHelpers.getField(list.getAdapter(), "startLockPosition") == 20));
        // Index 20 is the first locked chapter and 19 the last free one.
        assertEquals(View.VISIBLE, row(list, 20).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 19).findViewById(R.id.iv_lock).getVisibility());

        // No action bar shows the options menu (see the README): the menu is built as the system builds
        // it, and its order item chosen.
        RoboMenu menu = new RoboMenu(directory);
        // RoboMenu keeps the items onCreateOptionsMenu adds, so the order item can be found by its
        // id, 2.
        directory.onCreateOptionsMenu(menu);
        directory.onOptionsItemSelected(menu.findItem(2));
        // After the choice, the item's title reads "倒序" and the layout is reversed.
        assertEquals("倒序", menu.findItem(2).getTitle().toString());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).getReverseLayout());

        row(list, 0).performClick();
        // Read right after the click with no idling, so the start must happen within the click
        // itself.
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        // Reverse layout only flips the display, so adapter position 0 is still the first chapter
        // and is sent as book_part 1. The default 0 would show that the extra was missing.
        assertEquals(1, reader.getIntExtra("book_part", 0));
    }
}
