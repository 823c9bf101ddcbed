package com.prinelio.friendread;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.MyMessageActivity;
import com.prinelio.friendread.mvp.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Push: a custom message shows a local notification; an opened notification opens the screen its url names. */
public class PushTest extends ServerTestBase {

    /** Sends the push SDK's broadcast with the message's JSON extra, as the SDK does. */
    private static void push(String action, String extra) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The category is the app's package name and the JSON goes in the SDK's extra key, so the
        // app's receiver for that action gets it.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        // Lets the receiver and whatever it starts run before the caller looks at the results.
        idleUntil(() -> true);
    }

    /** Opens a notification whose url is this; answers the screen started. */
    private static Intent opened(String url) throws InterruptedException {
        // The url is placed directly into the JSON text, so it must not contain quotes or
        // backslashes.
        return openedWith("{\"url\":\"" + url + "\"}");
    }

    /** Opens a notification with this JSON extra; answers the screen started. */
    private static Intent openedWith(String extra) throws InterruptedException {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        // Each call takes the next started activity, so successive opens are checked one by one in
        // order.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened for " + extra, started);
        return started;
    }

    /** Receives a custom message with this JSON extra; answers the one notification it shows. */
    private static Notification notified(String extra) throws InterruptedException {
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", extra);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, so each test may call `notified` only once.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static String screen(Intent intent) {
        // Compares by class name, which lets screens outside this test's imports be named as
        // strings.
        return intent.getComponent().getClassName();
    }

    @Test
    public void customMessageShowsANotificationOpeningMainThenTheTarget() throws Exception {
        Notification shown = notified("{\"desc\":\"新书上架\",\"url\":\"prinelio://friendread/bookinfo?book_id=1002\"}");
        // The title is the message's `desc` after a fixed prefix, and the body text is the `desc`
        // alone.
        assertEquals("新消息：新书上架", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("新书上架", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent holds two intents, with Main underneath the target screen, so going
        // back from the target lands on Main.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(2, stack.length);
        assertEquals(MainActivity.class.getName(), screen(stack[0]));
        assertEquals(BookInfoActivity.class.getName(), screen(stack[1]));
        // The book id comes from the url's `book_id` query parameter and is passed as a string
        // extra.
        assertEquals("1002", stack[1].getStringExtra("book_id"));
    }

    @Test
    public void openedNotificationOpensTheScreenOfItsUrl() throws Exception {
        JsonObject user = login();
        // A plain web url opens the web page with that url unchanged.
        Intent web = opened("https://m.bookapp.example/event.html");
        assertEquals(WebViewActivity.class.getName(), screen(web));
        assertEquals("https://m.bookapp.example/event.html", web.getStringExtra("url"));
        Intent book = opened("prinelio://friendread/bookinfo?book_id=1001");
        assertEquals(BookInfoActivity.class.getName(), screen(book));
        assertEquals("1001", book.getStringExtra("book_id"));
        Intent update = opened("prinelio://friendread/updateChapter");
        assertEquals(MainActivity.class.getName(), screen(update));
        // The update-chapter path opens Main with `k_params` set to `0`; the default of `-1` shows
        // whether the extra was set at all.
        assertEquals(0, update.getIntExtra("k_params", -1));
        Intent help = opened("prinelio://friendread/help");
        assertEquals(WebViewActivity.class.getName(), screen(help));
        assertEquals("帮助中心", help.getStringExtra("title"));
        assertEquals(MyMessageActivity.class.getName(), screen(opened("prinelio://friendread/message")));
        assertEquals("com.prinelio.friendread.mvp.ui.wallet.MyWalletActivity", screen(opened("prinelio://friendread/wallet")));
        assertEquals("com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordActivity",
                screen(opened("prinelio://friendread/withdrawrecord")));
        Intent invite = opened("prinelio://friendread/invitation");
        assertEquals(WebViewActivity.class.getName(), screen(invite));
        // The invitation path builds its own url from the logged-in user's token rather than using
        // the pushed url.
        assertEquals("https://share.app.example/invite.html?tab=1&token=" + user.get("token").getAsString(), invite.getStringExtra("url"));
        // An unknown path under the app's scheme and a url of another scheme both fall back to
        // Main.
        assertEquals(MainActivity.class.getName(), screen(opened("prinelio://friendread/nowhere")));
        assertEquals(MainActivity.class.getName(), screen(opened("market://details?id=x")));
    }

    @Test
    public void aNotificationWithoutAUrlOpensTheMainScreen() throws Exception {
        // JSON with only a `desc` and no url still opens something, and it is Main.
        assertEquals(MainActivity.class.getName(), screen(openedWith("{\"desc\":\"新书上架\"}")));
    }

    @Test
    public void customMessageWithAWebLinkShowsANotificationOpeningTheWebPage() throws Exception {
        Notification shown = notified("{\"desc\":\"限时活动\",\"url\":\"https://m.bookapp.example/event.html\"}");
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        // A web link in a custom message gets the same two-intent stack as a book link, with the
        // web page on top.
        assertEquals(2, stack.length);
        assertEquals(MainActivity.class.getName(), screen(stack[0]));
        assertEquals(WebViewActivity.class.getName(), screen(stack[1]));
        assertEquals("https://m.bookapp.example/event.html", stack[1].getStringExtra("url"));
    }
}
