/*
 * Robolectric tests of the shelf on the main screen, run against the stub server. shelve() writes
 * frames into the user's server record. saveLocal() stores books in the local database. The main
 * screen then merges both into the adapter's list, which ends with a null entry. openShelf() waits
 * for that null as the sign a load finished. bookMenu() and removeThroughMenu() drive the
 * long-press menu and its confirmation dialog. The tests then check the merged order and reading
 * place, pins that survive a reload, books dropped from the server shelf, offline fallback, and
 * removal with or without the server.
 */
package com.prinelio.friendread;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shelf: the server's shelf merged with the local one, and removing a book. */
public class ShelfTest extends ServerTestBase {

    /** Puts a book on the user's server shelf at a reading place, as frame-add keeps it. */
    static void shelve(JsonObject user, String bookId, int number, int page) {
        // The frames array is created on the first shelved book. Later books are appended, so the
        // insertion order is kept.
        if (!user.has("frames")) user.add("frames", new JsonArray());
        JsonObject frame = new JsonObject();
        frame.addProperty("book_id", bookId);
        frame.addProperty("number", number);
        frame.addProperty("part_page", page);
        user.getAsJsonArray("frames").add(frame);
    }

    /** A book in the local database (type null: a net book). */
    static CollBookBean saveLocal(String bookId, String type, String isTop, int part, int page) {
        // The local name "本地" + id differs from the server's book name, so a test can tell which
        // data survived the merge. Only isTop, part, page and type are set; the rest is null or 0.
        CollBookBean book = new CollBookBean(bookId, null, "本地" + bookId, null, null, null, null, null,
                null, isTop, part, page, type, null, 0, null, null);
        DBManger.getInstance().saveCollBook(book);
        return book;
    }

    /** Opens the main screen and waits for its shelf to be shown. */
    static CollBookAdapter openShelf(MainActivity main) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.main_book_rv_content);
        CollBookAdapter adapter = (CollBookAdapter) list.getAdapter();
        // Every expected list ends with null, so a null in the data means a load has finished.
        assertTrue("no shelf shown", idleUntil(() -> adapter.getData().contains(null)));
        return adapter;
    }

    static List<String> ids(List<CollBookBean> books) {
        List<String> ids = new ArrayList<>();
        // Nulls are kept so that comparisons also check the trailing entry.
        for (CollBookBean book : books) ids.add(book == null ? null : book.getBook_id());
        return ids;
    }

    /** Long-press on a book and choose an entry of its menu (0 "置顶", 1 "删除"). */
    static void bookMenu(RecyclerView list, int index, int entry) throws InterruptedException {
        // Adapter positions run one ahead of the data index. The holder is waited for because it
        // only exists once bound.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1 + index) != null);
        list.findViewHolderForAdapterPosition(1 + index).itemView.performLongClick();
        // The menu is the list inside the latest dialog.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        idleUntil(() -> menu.findViewHolderForAdapterPosition(entry) != null);
        menu.findViewHolderForAdapterPosition(entry).itemView.performClick();
    }

    /** "删除" in a book's menu, then "删除" in the confirmation. */
    static void removeThroughMenu(RecyclerView list, int index) throws InterruptedException {
        bookMenu(list, index, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation button is found by the R.string.delete text.
        findText(confirm.getWindow().getDecorView(), list.getContext().getString(R.string.delete)).performClick();
    }

    @Test
    public void todaysMinutesFromTheLoginShowOnTheShelfTitleAndOnMine() throws Exception {
        // The first login returns the record, and read_time of 900 seconds is set on it. The
        // second login reports it: 900 / 60 = 15 minutes on the shelf title and on Mine.
        login().addProperty("read_time", 900);
        login();
        MainActivity main = open(MainActivity.class, null);
        openShelf(main);
        assertEquals("今日阅读 15 分钟", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        main.setNavigationItemIndex(2);
        // Mine's view exists only after the tab is shown, so the lookup is polled.
        assertTrue(idleUntil(() -> main.findViewById(R.id.tv_my_read_time) != null));
        assertEquals("15", ((TextView) main.findViewById(R.id.tv_my_read_time)).getText().toString());
    }

    @Test
    public void loadedShelfKeepsLocalPinAndFurtherPlaceWithTheServersBookData() throws Exception {
        JsonObject user = login();
        // The server has 1002 then 1001, at chapter 3 page 2. Locally, 1001 is pinned and further
        // on, at chapter 5 page 7. The merge puts 1001 first, keeps the local pin and place, and
        // takes the server's name.
        shelve(user, "1002", 1, 0);
        shelve(user, "1001", 3, 2);
        saveLocal("1001", null, "1700000000000", 5, 7);
        List<CollBookBean> shelf = openShelf(open(MainActivity.class, null)).getData();
        assertEquals(Arrays.asList("1001", "1002", null), ids(shelf));
        CollBookBean pinned = shelf.get(0);
        assertEquals("1700000000000", pinned.getIs_top());
        assertEquals(5, pinned.getPart_id());
        assertEquals(7, pinned.getPart_page());
        assertEquals("星河剑尊", pinned.getBook_name());
        assertEquals(1, shelf.get(1).getPart_id());
    }

    @Test
    public void sameChapterKeepsTheLaterLocalPageAndAServerPlaceFurtherOnWins() throws Exception {
        JsonObject user = login();
        // For 1001 both places are in chapter 5, so the later local page 8 beats page 2. For 1002
        // the server's chapter 4 is past local chapter 2, so 4/1 wins even though the local page 9
        // is higher.
        shelve(user, "1001", 5, 2);
        shelve(user, "1002", 4, 1);
        saveLocal("1001", null, "2", 5, 8);
        saveLocal("1002", null, "1", 2, 9);
        List<CollBookBean> shelf = openShelf(open(MainActivity.class, null)).getData();
        assertEquals(Arrays.asList("1001", "1002", null), ids(shelf));
        assertEquals(Arrays.asList(5, 8), Arrays.asList(shelf.get(0).getPart_id(), shelf.get(0).getPart_page()));
        assertEquals(Arrays.asList(4, 1), Arrays.asList(shelf.get(1).getPart_id(), shelf.get(1).getPart_page()));
    }

    @Test
    public void pinnedBookComesFirstAndStaysFirstWhenTheShelfReloads() throws Exception {
        JsonObject user = login();
        shelve(user, "1001", 1, 0);
        shelve(user, "1002", 1, 0);
        MainActivity main = open(MainActivity.class, null);
        CollBookAdapter adapter = openShelf(main);
        // This is the second book. Menu entry 0 pins it, and it moves to the top.
        String last = adapter.getData().get(1).getBook_id();
        bookMenu(main.findViewById(R.id.main_book_rv_content), 1, 0);
        assertEquals(last, adapter.getData().get(0).getBook_id());
        // Clearing the adapter and starting a fresh database session means the pin can only come
        // back from storage.
        adapter.getData().clear();
        DBManger.getInstance().loginOrOut(); // a fresh session reads what was stored, as after a restart
        shadowOf(main).clickMenuItem(R.id.home_action_refresh);
        // Two frame-list requests: one when the screen opened and one from the refresh.
        assertTrue(idleUntil(() -> server.hits("v2/app/frame/frame-list") == 2 && adapter.getData().contains(null)));
        assertEquals(last, adapter.getData().get(0).getBook_id());
    }

    @Test
    public void bookGoneFromTheServerShelfLeavesTheLocalShelfButLocalFilesStay() throws Exception {
        login();
        // 1003 is a net book the server shelf lacks, so it leaves both the list and the database.
        // The local-type book stays.
        saveLocal("1003", null, null, 2, 1);
        saveLocal("local-1", CollBookBean.TYPE_BOOK_LOCAL, null, 0, 0);
        assertEquals(Arrays.asList("local-1", null), ids(openShelf(open(MainActivity.class, null)).getData()));
        assertNull(DBManger.getInstance().loadCollBookBean("1003"));
    }

    @Test
    public void unreachableServerShowsTheLocalShelf() throws Exception {
        login();
        saveLocal("1003", null, null, 2, 1);
        // With no server shelf to compare against, the local net book 1003 stays.
        goOffline();
        assertEquals(Arrays.asList("1003", null), ids(openShelf(open(MainActivity.class, null)).getData()));
    }

    @Test
    public void removedBookLeavesTheListTheDatabaseAndTheServerShelf() throws Exception {
        JsonObject user = login();
        shelve(user, "1001", 1, 0);
        shelve(user, "1002", 1, 0);
        MainActivity main = open(MainActivity.class, null);
        CollBookAdapter adapter = openShelf(main);
        // The index is looked up because the merged order is not fixed by this setup.
        int index = ids(adapter.getData()).indexOf("1001");
        removeThroughMenu(main.findViewById(R.id.main_book_rv_content), index);
        assertTrue(idleUntil(() -> !ids(adapter.getData()).contains("1001")));
        assertEquals(Arrays.asList("1002", null), ids(adapter.getData()));
        assertNull(DBManger.getInstance().loadCollBookBean("1001"));
        assertEquals(1, user.getAsJsonArray("frames").size());
        assertEquals("1002", user.getAsJsonArray("frames").get(0).getAsJsonObject().get("book_id").getAsString());
    }

    @Test
    public void aRemovalTheServerRefusesKeepsTheBookOnTheShelfAndInTheDatabase() throws Exception {
        shelve(login(), "1001", 1, 0);
        MainActivity main = open(MainActivity.class, null);
        CollBookAdapter adapter = openShelf(main);
        // From now on, deleting a frame fails with an API error whose message is shown to the
        // user.
        server.route("app/frame/frame-delete", request -> {
            throw new StubServer.ApiError(500, "删除失败");
        });
        removeThroughMenu(main.findViewById(R.id.main_book_rv_content), 0);
        assertTrue(idleUntil(() -> findText(main.getWindow().getDecorView(), "删除失败") != null));
        assertEquals(Arrays.asList("1001", null), ids(adapter.getData()));
        assertNotNull(DBManger.getInstance().loadCollBookBean("1001"));
    }

    @Test
    public void removedLocalBookLeavesWithoutAskingTheServer() throws Exception {
        login();
        saveLocal("local-1", CollBookBean.TYPE_BOOK_LOCAL, null, 0, 0);
        MainActivity main = open(MainActivity.class, null);
        CollBookAdapter adapter = openShelf(main);
        removeThroughMenu(main.findViewById(R.id.main_book_rv_content), 0);
        // Only the trailing null remains.
        assertEquals(Arrays.asList((String) null), ids(adapter.getData()));
        assertNull(DBManger.getInstance().loadCollBookBean("local-1"));
        // A local-type book is removed without any delete request.
        assertEquals(0, server.hits("app/frame/frame-delete"));
    }
}
