/*
 * Puts reading records into the logged-in user's server state, opens the history screen from
 * Main's Mine tab, and checks the list, the reader intent a tap starts, and clearing. record()
 * must run before the screen opens, because the screen shows what the server holds when it loads.
 * openFromMine and record are package-visible statics, so other tests can use them.
 */
package com.prinelio.friendread;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.mvp.ui.activity.ReadingRecordActivity;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 浏览历史: opened from Mine, the user's records from the server; a tap opens the reader there; "清空" clears them. */
public class ReadingRecordTest extends ServerTestBase {

    /** Shows Main's Mine tab and taps one of its rows; answers the screen that row starts. */
    static <T extends Activity> T openFromMine(MainActivity main, int row, Class<T> screen) throws InterruptedException {
        // Index 2 selects the Mine tab. The loop then waits for MineFragment to have a view,
        // because the row lookup below needs it.
        main.setNavigationItemIndex(2);
        MineFragment[] mine = new MineFragment[1];
        idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) mine[0] = (MineFragment) f;
            }
            return mine[0] != null;
        });
        assertNotNull("Mine not shown", mine[0]);
        // Clears intents already queued, so openNext sees only the screen this row click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mine[0].getView().findViewById(row).performClick();
        return openNext(screen);
    }

    static void record(JsonObject user, String bookId, String name, int number, int page) {
        JsonObject record = new JsonObject();
        record.addProperty("book_id", bookId);
        record.addProperty("book_name", name);
        // Number and page go into the record as strings; the tap test expects them back as the int
        // extras book_part and book_page.
        record.addProperty("number", String.valueOf(number));
        record.addProperty("part_page", String.valueOf(page));
        record.addProperty("update_time", "2024-05-02 08:30:00");
        stubserver.State.list(user, "records").add(record);
    }

    @Test
    public void historyShowsTheRecordsAndATapOpensTheReaderAtThatPlace() throws Exception {
        JsonObject user = login();
        // Two records give the list a position 1 to wait for. The record added first (1002) is
        // expected at position 0, and the reader intent below checks that.
        record(user, "1002", "第二本书", 4, 3);
        record(user, "1001", "第一本书", 2, 1);
        ReadingRecordActivity screen = openFromMine(open(MainActivity.class, null), R.id.lv_read_history, ReadingRecordActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null));
        assertNotNull(findText(list, "第二本书"));
        assertNotNull(findText(list, "第一本书"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1002", reader.getStringExtra("book_id"));
        assertEquals(4, reader.getIntExtra("book_part", 0));
        assertEquals(3, reader.getIntExtra("book_page", 0));
    }

    @Test
    public void clearEmptiesTheHistoryOnTheServerAndOnScreen() throws Exception {
        JsonObject user = login();
        record(user, "1001", "第一本书", 2, 1);
        ReadingRecordActivity screen = openFromMine(open(MainActivity.class, null), R.id.lv_read_history, ReadingRecordActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> findText(list, "第一本书") != null));

        // Menu item id 2 is the clear action. The server then sees a second get-records hit after
        // the list's first load; after that the list empties and the user's records become an
        // empty array.
        shadowOf(screen).clickMenuItem(2);
        assertTrue(idleUntil(() -> server.hits("app/book/get-records") == 2));
        assertTrue(idleUntil(() -> findText(list, "第一本书") == null));
        assertEquals(new JsonArray(), user.get("records"));
    }
}
