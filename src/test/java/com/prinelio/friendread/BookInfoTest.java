/*
 * Covers the read button on book details for a priced book. tapRead opens BookInfoActivity for
 * BOOK, waits until its lockInfo field is filled and taps read. buyButton returns the buy button
 * of the unlock sheet that appears, and startedScreen reports which activity, if any, was
 * launched. The inherited coupons helper sets the user's coupon balance; the first value is what
 * the stub server's record holds, as its book_coupon later shows. The tests compare the button
 * label, the server's balance and bought list, the buy endpoint's hit count, and whether
 * ReaderActivity starts.
 */
package com.prinelio.friendread;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prinelio.friendread.dialog.BookUnlockSheetDialog;
import com.prinelio.friendread.dialog.HowGetBookCouponDialog;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book details: reading a priced book goes through the unlock sheet, which buys with book coupons. */
public class BookInfoTest extends ServerTestBase {

    private static final String BOOK = "1001"; // 10 coupons; chapters from 20 on are locked

    /** Opens the book's details, waits for its lock state and taps "read". */
    private static BookInfoActivity tapRead() throws InterruptedException {
        BookInfoActivity screen = open(BookInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("book_id", BOOK));
        // Reads lockInfo by reflection and waits for it, so the tap happens only after the lock
        // state has arrived.
        assertTrue(idleUntil(() -> ReflectionHelpers.getField(screen, "lockInfo") != null));
        screen.findViewById(R.id.book_action_read).performClick();
        // The condition is always true, so this only idles once, letting the sheet or the next
        // screen appear before the caller looks.
        idleUntil(() -> true);
        return screen;
    }

    private static TextView buyButton() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The latest dialog must be the unlock sheet and must be showing; otherwise the button
        // lookup would search some other dialog.
        assertTrue(sheet instanceof BookUnlockSheetDialog && sheet.isShowing());
        return sheet.findViewById(R.id.btn_buy_book);
    }

    /** The screen started since, waiting for one if expected. */
    private static String startedScreen(boolean expected) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it polled, because locals captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the wait keeps the first non-null one.
        // When nothing is expected, a single look is taken and no waiting is done.
        if (expected) idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        else next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns the started class name, or null when nothing started.
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    @Test
    public void enoughCouponsBuyTheBookAndOpenTheReader() throws Exception {
        JsonObject user = login();
        coupons(user, 25, 25);
        tapRead();
        TextView buy = buyButton();
        assertEquals("购买本章", buy.getText().toString());
        buy.performClick();
        // 25 coupons minus the book's price of 10 leaves 15 on the server's record.
        assertTrue(idleUntil(() -> "15".equals(user.get("book_coupon").getAsString())));
        assertTrue(user.getAsJsonArray("bought_books").contains(new JsonPrimitive(BOOK)));
        assertEquals(ReaderActivity.class.getName(), startedScreen(true));
    }

    @Test
    public void tooFewCouponsShowHowToGetThemInsteadOfBuying() throws Exception {
        JsonObject user = login();
        coupons(user, 5, 5);
        BookInfoActivity screen = tapRead();
        TextView buy = buyButton();
        assertEquals("书币不足", buy.getText().toString());
        buy.performClick();
        assertTrue(idleUntil(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HowGetBookCouponDialog)));
        // No buy request went out, so the shortage is decided on the device.
        assertEquals(0, server.hits("v3/app/book/book-buy"));
        assertNull(startedScreen(false));
    }

    @Test
    public void refusedPurchaseOpensNothingAndEndsTheLoading() throws Exception {
        JsonObject user = login();
        coupons(user, 5, 25); // the local record is out of date: the server refuses
        tapRead();
        buyButton().performClick();
        // Exactly one buy request reaches the stub server, which refuses it because its balance is
        // 5.
        assertTrue(idleUntil(() -> server.hits("v3/app/book/book-buy") == 1));
        // The latest dialog closes after the refusal, which ends the loading state.
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // The refusal leaves the server's balance unchanged at 5.
        assertEquals("5", user.get("book_coupon").getAsString());
        assertNull(startedScreen(false));
    }

    @Test
    public void boughtBookOpensTheReaderWithoutTheSheet() throws Exception {
        JsonObject user = login();
        JsonArray bought = new JsonArray();
        bought.add(BOOK);
        user.add("bought_books", bought);
        tapRead();
        // A book already in bought_books skips the sheet altogether.
        assertFalse(ShadowDialog.getLatestDialog() instanceof BookUnlockSheetDialog);
        assertEquals(ReaderActivity.class.getName(), startedScreen(true));
    }

    @Test
    public void theHeaderShowsTheCoverBlurred() throws Exception {
        // A white 40×40 image with one black pixel at (20,20); any blur turns that pixel grey and
        // darkens its neighbour at (21,20).
        Bitmap cover = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.WHITE);
        cover.setPixel(20, 20, Color.BLACK);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        cover.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The stub server serves the PNG at this path, and the book's book_images is pointed at
        // it.
        server.route("covers/" + BOOK + ".png", request -> new StubServer.Raw(png.toByteArray()));
        server.state.book(BOOK).addProperty("book_images", "http://book-content.example/covers/" + BOOK + ".png");
        BookInfoActivity screen = open(BookInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("book_id", BOOK));
        ImageView header = screen.findViewById(R.id.book_cover_bg);
        // A bitmap 40 wide tells the loaded cover apart from any other drawable the header may
        // hold first.
        assertTrue(idleUntil(() -> header.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth() == 40));
        Bitmap shown = ((BitmapDrawable) header.getDrawable()).getBitmap();
        int grey = Color.red(shown.getPixel(20, 20)); // the black dot spreads into its neighbours
        // Both conditions must hold: the centre is neither black (0) nor white (255), and its
        // neighbour is below 255.
        assertTrue("not blurred: " + grey, grey > 0 && grey < 255 && Color.red(shown.getPixel(21, 20)) < 255);
    }
}
