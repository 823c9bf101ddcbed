/*
 * Seeds messages into the stub server's messages array, opens 我的消息 from Mine, and checks the
 * unread dots, paging, opening a message and clearing a tab. Before each test, recordRoutes
 * registers AskedRoutes with ARouter's internal Warehouse as the pretreatment service. Every
 * navigation is then recorded, so tests can check where a tap leads even when no screen serves
 * that path. Tab index 0, 1 and 2 match msg_type 1, 2 and 3 (system, comment, like), and list(tab)
 * finds the fragment whose "type" argument is tab + 1.
 */
package com.prinelio.friendread;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.MyMessageActivity;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的消息: unread dots, the three lists, opening a message and clearing a tab. */
public class MessageTest extends ServerTestBase {

    /** Records each ARouter path the app navigates to, whether or not a screen serves it yet (ARouter asks it first). */
    public static class AskedRoutes implements PretreatmentService {
        /**
         * Static, so the instance ARouter creates writes where the tests can read; paths is
         * cleared before each test, and last keeps the latest postcard with its extras.
         */
        static final List<String> paths = new ArrayList<>();
        static Postcard last;

        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            paths.add(postcard.getPath());
            last = postcard;
            // Returning true lets ARouter carry on with the navigation after recording it.
            return true;
        }

        @Override
        public void init(Context context) {
        }
    }

    @Before
    public void recordRoutes() throws Exception {
        AskedRoutes.paths.clear();
        // AskedRoutes is described as a provider at "/test/asked" in group "test"; this meta is
        // what the reflective entries below point to.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, AskedRoutes.class, "/test/asked", "test", null, -1, Integer.MIN_VALUE);
        // Writes into ARouter's Warehouse by reflection. The providersIndex entry, keyed by
        // PretreatmentService's class name, makes ARouter's lookup of that service land on
        // AskedRoutes, and the routes entry lets its path resolve. Re-running it replaces the same
        // keys.
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        ReflectionHelpers.<Map<String, RouteMeta>>getStaticField(warehouse, "providersIndex").put(PretreatmentService.class.getName(), meta);
        ReflectionHelpers.<Map<String, RouteMeta>>getStaticField(warehouse, "routes").put("/test/asked", meta);
    }

    /**
     * JUnit 4 makes a new instance for each test, so ids start again at m1 in every test.
     */
    private int nextId = 1;

    /** A message for the user on the server: type 1 system (tag, title), 2 comment, 3 like (nick). */
    private JsonObject message(JsonObject user, int type, String text, boolean read) {
        JsonObject m = new JsonObject();
        // nextId is used for the id and then increased at the create_time line, so the first
        // message is m1 at 08:01, the second m2 at 08:02, and each later message is newer.
        m.addProperty("id", "m" + nextId);
        m.add("user_id", user.get("id"));
        m.addProperty("msg_type", type);
        m.addProperty("msg_title", text);
        m.addProperty("msg_content", "内容" + text);
        // The same text is used as title, nick and, with a prefix, as content, so a row can be
        // found by that text whichever field its type shows; every message points at book 1001 and
        // comment c1.
        m.addProperty("user_nick", text);
        m.addProperty("msg_source_book_id", "1001");
        m.addProperty("msg_source_comment_id", "c1");
        m.addProperty("create_time", String.format("2024-05-02 08:%02d:00", nextId++));
        m.addProperty("is_read", read ? 1 : 0);
        server.state.array("messages").add(m);
        return m;
    }

    private static boolean dotShown(SlidingTabLayout tabs, int tab) {
        // The tab strip is the layout's first child, and in each tab view the second child is the
        // unread dot.
        return ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** The list of a tab, once it has loaded. */
    private static RecyclerView list(MyMessageActivity screen, int tab) throws InterruptedException {
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(tab);
        // A one-element array lets the lambda hand the fragment it finds back out.
        MessagesFragment[] page = new MessagesFragment[1];
        idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only the page whose "type" is tab + 1 and whose view exists counts, and its list
                // must also have an adapter set.
                if (f instanceof MessagesFragment && f.getArguments().getInt("type") == tab + 1 && f.getView() != null) page[0] = (MessagesFragment) f;
            }
            return page[0] != null && ((RecyclerView) page[0].getView().findViewById(R.id.rv_content)).getAdapter() != null;
        });
        // The idleUntil result above is not asserted, so this check is where a missing page fails,
        // with the tab named.
        assertNotNull("no list for tab " + tab, page[0]);
        return page[0].getView().findViewById(R.id.rv_content);
    }

    private static void tapRow(RecyclerView list, int row) throws InterruptedException {
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The condition already holds; the call is used only for the idling it does after the
        // click.
        idleUntil(() -> true);
    }

    @Test
    public void unreadCountsDotTheTabsAndMinesMessageRow() throws Exception {
        JsonObject user = login();
        // Two unread system messages, one read comment and one unread like give dots on tabs 0 and
        // 2 only, and a stored total of 3.
        message(user, 1, "通知一", false);
        message(user, 1, "通知二", false);
        message(user, 2, "评论", true);
        message(user, 3, "点赞", false);
        MainActivity main = open(MainActivity.class, null);
        MyMessageActivity screen = ReadingRecordTest.openFromMine(main, R.id.lv_message_center, MyMessageActivity.class);
        SlidingTabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertTrue(idleUntil(() -> dotShown(tabs, 0)));
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(dotShown(tabs, 0), dotShown(tabs, 1), dotShown(tabs, 2)));
        // The unread total is read from the "mmkv.default" preferences, where -1 would mean it was
        // never written.
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("mmkv.default", 0).getInt("unread_message_count", -1));
        ViewGroup row = main.findViewById(R.id.lv_message_center);
        // The last child of Mine's message row is its dot.
        assertEquals(View.VISIBLE, row.getChildAt(row.getChildCount() - 1).getVisibility());
    }

    @Test
    public void minesMessageRowIsDottedOnOpeningWhileMessagesAreUnread() throws Exception {
        JsonObject user = login();
        message(user, 1, "通知一", false);
        message(user, 1, "通知二", false);
        MainActivity main = open(MainActivity.class, null);
        // Index 2 is expected to show Mine, which must make exactly one msg-list request before
        // its message row exists.
        main.setNavigationItemIndex(2);
        assertTrue(idleUntil(() -> server.hits("app/msg/msg-list") == 1 && main.findViewById(R.id.lv_message_center) != null));
        ViewGroup row = main.findViewById(R.id.lv_message_center);
        assertTrue(idleUntil(() -> row.getChildAt(row.getChildCount() - 1).getVisibility() == View.VISIBLE));
    }

    @Test
    public void eachTabPagesThroughItsOwnMessages() throws Exception {
        JsonObject user = login();
        // Twenty-five read system messages are more than the first load returns, so scrolling to
        // the end must bring a second msg-system request; "通知25" is the newest.
        for (int i = 1; i <= 25; i++) message(user, 1, "通知" + i, true);
        message(user, 2, "评论者", false);
        MyMessageActivity screen = ReadingRecordTest.openFromMine(open(MainActivity.class, null), R.id.lv_message_center, MyMessageActivity.class);
        RecyclerView system = list(screen, 0);
        assertTrue(idleUntil(() -> findText(system, "通知25") != null));
        system.scrollToPosition(system.getAdapter().getItemCount() - 1);
        assertTrue(idleUntil(() -> server.hits("app/msg/msg-system") == 2));
        assertTrue(idleUntil(() -> system.getAdapter().getItemCount() >= 25));
        RecyclerView comments = list(screen, 1);
        assertTrue(idleUntil(() -> findText(comments, "评论者") != null));
        // The third tab was never shown, so no msg-fabulous request has been made.
        assertEquals(0, server.hits("app/msg/msg-fabulous"));
    }

    @Test
    public void openingASystemMessageMarksItReadAndAsksForItsScreen() throws Exception {
        JsonObject user = login();
        // The withdraw message is read and older (08:01), while the wallet message is unread and
        // newer (08:02), so the newest-first list puts wallet at row 0.
        JsonObject withdraw = message(user, 1, "提现", true);
        withdraw.addProperty("msg_tag", "withdraw");
        JsonObject wallet = message(user, 1, "到账", false);
        wallet.addProperty("msg_tag", "wallet");
        MyMessageActivity screen = ReadingRecordTest.openFromMine(open(MainActivity.class, null), R.id.lv_message_center, MyMessageActivity.class);
        SlidingTabLayout tabs = screen.findViewById(R.id.tab_layout);
        RecyclerView system = list(screen, 0);
        assertTrue(idleUntil(() -> dotShown(tabs, 0)));

        tapRow(system, 0);
        // Tapping the unread wallet row must mark it read on the server and clear tab 0's dot.
        assertTrue(idleUntil(() -> wallet.get("is_read").getAsInt() == 1));
        assertTrue(idleUntil(() -> !dotShown(tabs, 0)));
        assertEquals("/tingshuo/activity/user_my_wallet", AskedRoutes.last.getPath());
        tapRow(system, 1);
        assertEquals("/tingshuo/activity/user_wallet_withdraw_record", AskedRoutes.last.getPath());
    }

    @Test
    public void openingALikeAsksForTheCommentDetails() throws Exception {
        JsonObject user = login();
        message(user, 3, "点赞者", false);
        MyMessageActivity screen = ReadingRecordTest.openFromMine(open(MainActivity.class, null), R.id.lv_message_center, MyMessageActivity.class);
        tapRow(list(screen, 2), 0);
        // Opening the like makes one msg-already request, even before it navigates.
        assertTrue(idleUntil(() -> server.hits("app/msg/msg-already") == 1));
        // The expected path is compared exactly as written, character for character.
        assertEquals("/tingshuo/activity/book_ review_details", AskedRoutes.last.getPath());
        assertEquals(3, AskedRoutes.last.getExtras().getInt("type"));
        // The comment handed to the details screen carries the id taken from
        // msg_source_comment_id.
        BookCommentBean comment = AskedRoutes.last.getExtras().getParcelable("book_comment");
        assertEquals("c1", comment.getId());
    }

    @Test
    public void clearingATabDeletesItsMessages() throws Exception {
        JsonObject user = login();
        message(user, 1, "通知", false);
        message(user, 2, "评论者", false);
        MyMessageActivity screen = ReadingRecordTest.openFromMine(open(MainActivity.class, null), R.id.lv_message_center, MyMessageActivity.class);
        RecyclerView system = list(screen, 0);
        assertTrue(idleUntil(() -> findText(system, "通知") != null));

        // The menu item with id 2 is expected to open a confirmation dialog, whose delete button
        // is then tapped.
        shadowOf(screen).clickMenuItem(2);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.delete)).performClick();
        assertTrue(idleUntil(() -> findText(system, "通知") == null));
        // One delete request, which leaves only the comment message, so clearing tab 0 removed
        // system messages alone.
        assertEquals(1, server.hits("app/msg/msg-delete"));
        List<Integer> left = new ArrayList<>();
        for (JsonElement m : server.state.array("messages")) left.add(m.getAsJsonObject().get("msg_type").getAsInt());
        assertEquals(Arrays.asList(2), left);
    }
}
