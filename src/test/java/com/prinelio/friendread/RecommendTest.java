/*
 * Opens the recommendation screen through its ARouter path for book 1001. It checks the
 * recommended list, the shelf toggle and the frame entry the toggle adds on the server. openFor
 * waits for the adapter to hold books before returning, so each test starts with data in place.
 * Notifications are switched off in the shadow NotificationManager, so shelving brings a prompt
 * whose button opens the app notification settings.
 */
package com.prinelio.friendread;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.ToggleButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.activity.BookRecommendActivity;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "You may also like" after a book (opened by its route: no screen in the tree leads there). */
public class RecommendTest extends ServerTestBase {

    private static BookRecommendActivity openFor(String bookId) throws InterruptedException {
        // navigation() starts the activity through the router. openNext then takes the started
        // intent and builds the screen from it.
        ARouter.getInstance().build("/tingshuo/activity/book/recommend").withString("book_id", bookId).navigation();
        BookRecommendActivity screen = openNext(BookRecommendActivity.class);
        BaseBookInfoAdapter books = (BaseBookInfoAdapter) ((RecyclerView) screen.findViewById(R.id.rv_books)).getAdapter();
        assertTrue(idleUntil(() -> !books.getInfos().isEmpty()));
        return screen;
    }

    @Test
    public void showsBooksLikeItAndShelvingItWithNotificationsOffPromptsForThem() throws Exception {
        JsonObject user = login();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        BookRecommendActivity screen = openFor("1001");
        BaseBookInfoAdapter books = (BaseBookInfoAdapter) ((RecyclerView) screen.findViewById(R.id.rv_books)).getAdapter();
        assertEquals("1007", books.getInfos().get(0).getBook_id()); // same category first
        ToggleButton shelf = screen.findViewById(R.id.tb_btn);
        // The book is not on the shelf yet, so the toggle starts unchecked.
        assertFalse(shelf.isChecked());

        shelf.performClick();
        // The tap adds book 1001 to the user's frames on the server. With notifications off, a
        // dialog offering 前往设置 follows.
        assertTrue(idleUntil(() -> stubserver.State.entry(user, "frames", "1001") != null));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往设置"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往设置").performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        // A second tap takes the book off: the server entry goes away and the toggle ends
        // unchecked.
        shelf.performClick();
        assertTrue(idleUntil(() -> stubserver.State.entry(user, "frames", "1001") == null));
        assertFalse(shelf.isChecked());
    }

    @Test
    public void booksThatArriveAfterTheFirstLayoutFillTheGrid() throws Exception {
        // Delays the book-end-match answer by 600 ms so the list arrives after the grid's first
        // layout. Children showing later mean the late data still gets laid out.
        answerLate("v2/app/book/book-end-match", 600);
        RecyclerView grid = openFor("1001").findViewById(R.id.rv_books);
        assertTrue(idleUntil(() -> grid.getChildCount() > 0));
    }

    @Test
    public void aShelfChangeTheServerRefusesFlipsTheToggleBack() throws Exception {
        BookRecommendActivity screen = openFor("1001"); // not logged in: the server refuses
        ToggleButton shelf = screen.findViewById(R.id.tb_btn);
        shelf.performClick();
        // The toggle flips at once on the tap, before any answer. The server's refusal then flips
        // it back, after exactly one frame-add request.
        assertTrue(shelf.isChecked());
        assertTrue(idleUntil(() -> !shelf.isChecked()));
        assertEquals(1, server.hits("v2/app/frame/frame-add"));
    }
}
