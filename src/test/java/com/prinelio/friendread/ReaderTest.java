/*
 * Opens ReaderActivity for one book through an Intent and checks reading, ad pings, text-size
 * steps, caching and the chapter lock against the server's state. read() is the common entry: it
 * stores the screen and its PageView in fields that the later helpers and assertions use, so it
 * must run before buyBarShown, assertLocked or cacheNext50. The large text size set before each
 * test makes one chapter span several pages, which the page-count and page-turning checks rely on.
 * Server hit counters and the server's JSON state show what the app asked for and changed.
 */
package com.prinelio.friendread;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelio.friendread.dialog.DownLoadDialog;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.utils.ReadSettings;
import com.zchu.reader.PageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reader: chapters come from the book's catalog on the content host; from part_limit on they stay locked until the book is bought. */
public class ReaderTest extends ServerTestBase {

    private static final String BOOK = "1010"; // 190 chapters, the first 10 free, 8 coupons
    private static final String CONTENT_HOST = "http://book-content.example/";

    private ReaderActivity screen;
    private PageView pages;

    @Before
    public void largePrint() {
        ReadSettings.getInstance().setTextSize(60); // a chapter runs over several pages
    }

    /** Opens the book at a chapter and waits for its text and the book's lock state. */
    private void read(int chapter) throws InterruptedException {
        screen = open(ReaderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", BOOK).putExtra("book_part", chapter));
        pages = screen.findViewById(R.id.pv_read);
        // A chapter number and page count are not enough on their own: the lock state comes in a
        // separate answer, and assertLocked and the buy bar depend on it, so the private lockInfo
        // field must be set too.
        assertTrue(idleUntil(() -> pages.getCurrentSection() == chapter && pages.getPageCount() > 0
                && ReflectionHelpers.getField(screen, "lockInfo") != null));
    }

    private boolean buyBarShown() {
        return screen.findViewById(R.id.layout_bottom_buy).isShown();
    }

    /** A chapter shown locked: its first page only, no turning on, the buy bar up. */
    private void assertLocked(int chapter) {
        assertEquals(chapter, pages.getCurrentSection());
        // A locked chapter lays out only one page, and nextPage() returning false means the view
        // refused to turn past it.
        assertEquals(1, pages.getPageCount());
        assertFalse(pages.nextPage());
        assertTrue(buyBarShown());
    }

    private static JsonElement fetch(String url) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in);
        }
    }

    // ---- reading ----

    @Test
    public void openingABookShowsItsFirstChapterFromTheServer() throws Exception {
        login();
        read(1);
        assertEquals(1, server.hits("v3/app/book/book-catalog-url"));
        assertEquals(1, server.hits("book/catalog")); // (before the test asks it itself)
        JsonObject first = fetch(CONTENT_HOST + "book/catalog?book_id=" + BOOK).getAsJsonArray().get(0).getAsJsonObject();
        // The catalog's content value is a path under the content host, and its answer is one JSON
        // string. Newlines are removed so the drawn lines, joined, can be compared as a prefix.
        String text = fetch(CONTENT_HOST + first.get("content").getAsString()).getAsString().replace("\n", "");
        List<String> drawn = new ArrayList<>(); // title, page number, then the page's lines
        // Overriding drawText turns a real draw into the list of strings PageView paints, in paint
        // order. The bitmap only gives the canvas the view's size.
        pages.draw(new Canvas(Bitmap.createBitmap(pages.getWidth(), pages.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                drawn.add(s);
            }
        });
        assertEquals(first.get("title").getAsString(), drawn.get(0));
        String page = String.join("", drawn.subList(2, drawn.size()));
        // The first page must be a non-empty prefix of the whole chapter text, and there must be
        // more pages after it. The joined page is passed as the failure message.
        assertTrue(page, !page.isEmpty() && text.startsWith(page) && pages.getPageCount() > 1);
    }

    @Test
    public void ownFootAdShownIsReported() throws Exception {
        JsonObject ads = server.state.data.getAsJsonObject("ads");
        // Copies the second own ad and adds it back with position page_foot, so the reader has a
        // foot ad to show. pinged() looks for ads_id 102, so this test depends on that id being in
        // the ad list.
        JsonObject foot = ads.getAsJsonArray("own").get(1).getAsJsonObject().deepCopy();
        foot.addProperty("position", "page_foot");
        ads.getAsJsonArray("own").add(foot);
        login();
        read(1);
        // A show ping must arrive while no click ping does, since nothing here taps the ad.
        assertTrue(idleUntil(() -> pinged("event=show")));
        assertFalse(pinged("event=click"));
    }

    private boolean pinged(String event) {
        // Each ping in the server's ads state has ads_id and event. The event is prefixed with
        // "event=" before the comparison, so pinged("event=show") matches event "show".
        for (JsonElement ping : server.state.data.getAsJsonObject("ads").getAsJsonArray("pings")) {
            if (ping.getAsJsonObject().get("ads_id").getAsString().equals("102")
                    && ("event=" + ping.getAsJsonObject().get("event").getAsString()).equals(event)) return true;
        }
        return false;
    }

    @Test
    public void smallerTakesBackWhatBiggerAdds() throws Exception {
        ReadSettings.getInstance().setTextSize(20); // within the menu's 12..32 sp
        login();
        read(1);
        int before = ReadSettings.getInstance().getTextSize();
        screen.findViewById(R.id.read_tv_setting).performClick();
        // The settings button shows a dialog; the first ListView in its decor view is the menu
        // whose items 0 and 1 change the size.
        ListView menu = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        menu.performItemClick(null, 0, 0); // 字号 A+
        assertTrue(ReadSettings.getInstance().getTextSize() > before);
        menu.performItemClick(null, 1, 1); // 字号 A-
        // Equality shows that A- took back exactly the step A+ added, which needs both steps
        // inside the menu's size range. That is why the test starts at 20.
        assertEquals(before, ReadSettings.getInstance().getTextSize());
    }

    private static ListView findList(View root) {
        if (root instanceof ListView) return (ListView) root;
        // Depth-first search: the loop condition also checks for ViewGroup, so on a leaf the loop
        // never runs and null comes back; the first ListView in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    // ---- cache ----

    /** "缓存" in the menu, then "后面50章". */
    private void cacheNext50() throws InterruptedException {
        screen.findViewById(R.id.btn_download).performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        // Row 0 has no view holder until the RecyclerView has laid it out, so this waits for
        // layout before the click.
        idleUntil(() -> sheet.findViewHolderForAdapterPosition(0) != null);
        sheet.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void aCacheWithNothingLeftAfterTheLastChapterLetsALaterOneDownload() throws Exception {
        login();
        read(190); // the last chapter
        cacheNext50();
        // The download dialog closing by itself shows that the cache started at the last chapter
        // has finished with nothing after it.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DownLoadDialog
                && !ShadowDialog.getLatestDialog().isShowing()));
        screen.findViewById(R.id.read_tv_category).performClick();
        RecyclerView catalog = screen.findViewById(R.id.read_rv_section);
        catalog.scrollToPosition(0); // up to the first chapter
        assertTrue(idleUntil(() -> catalog.findViewHolderForAdapterPosition(0) != null));
        catalog.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(idleUntil(() -> pages.getCurrentSection() == 1 && pages.getPageCount() > 0));
        // The chapter fetch count is taken after chapter 1 is shown, so the check below counts
        // only requests made by the second cache.
        int fetched = server.hits("book/chapter");
        cacheNext50();
        // At least 10 new chapter requests show that the second cache really downloaded, instead
        // of being held back by the first one.
        assertTrue(idleUntil(() -> server.hits("book/chapter") >= fetched + 10));
    }

    // ---- chapter lock ----

    @Test
    public void chaptersFromThePartLimitOnStayLockedUntilTheBookIsBought() throws Exception {
        JsonObject user = login();
        // The server starts at 25 coupons and the local record agrees. The purchase below leaves
        // 17 on the server, the 8 coupons noted for BOOK.
        coupons(user, 25, 25);
        read(11); // list index 10 = part_limit
        assertLocked(11);
        // prePage() may need the previous chapter loaded first, so idleUntil retries it until it
        // turns.
        assertTrue(idleUntil(pages::prePage)); // back into chapter 10, the last free one, at its last page
        // A page index above 0 shows the turn back landed at chapter 10's end, not its start, and
        // a free chapter hides the buy bar.
        assertTrue(pages.getCurrentSection() == 10 && pages.getCurrentPage() > 0 && !buyBarShown());
        // Turning forward from the last free page lands on the locked chapter again.
        assertTrue(pages.nextPage());
        assertLocked(11);
        screen.findViewById(R.id.btn_buy_book).performClick();
        assertTrue(idleUntil(() -> !buyBarShown()));
        // user is the server's own record, so this reads the server's coupon count after the
        // purchase: 25 - 8 = 17.
        assertEquals("17", user.get("book_coupon").getAsString());
        int[] turns = {0};
        assertTrue(idleUntil(() -> { // through chapter 11 into 12, once the next chapter's text is in
            while (pages.getCurrentSection() == 11 && pages.nextPage()) turns[0]++;
            return pages.getCurrentSection() == 12;
        }));
        // More than one turn shows chapter 11 now lays out several pages, not the single locked
        // page.
        assertTrue(turns[0] > 1);
    }

    @Test
    public void refusedPurchaseKeepsTheChapterLocked() throws Exception {
        JsonObject user = login();
        coupons(user, 5, 25); // the local record is out of date: the server refuses
        read(11);
        screen.findViewById(R.id.btn_buy_book).performClick();
        // The private loadingDialog is read so the wait below can also tell when the app has
        // finished handling the buy answer.
        Dialog loading = ReflectionHelpers.getField(screen, "loadingDialog");
        assertTrue(idleUntil(() -> server.hits("v3/app/book/book-buy") == 1 && !loading.isShowing()));
        // The server's count is still 5: the refused purchase took nothing.
        assertEquals("5", user.get("book_coupon").getAsString());
        assertLocked(11);
    }
}
