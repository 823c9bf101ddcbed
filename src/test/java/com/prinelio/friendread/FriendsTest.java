/*
 * Creates invited users on the stub server and checks FriendsActivity, which is opened by its
 * ARouter path. invite gives the logged-in user an invite code and creates count users whose
 * invite_superior is that code. One test expects 20 friends on the first page and the other 5
 * after scrolling to the end, from two list requests. The other follows the footer to the invite
 * web page and opens the rules dialog.
 */
package com.prinelio.friendread;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinelio.friendread.dialog.WebH5Dialog;
import com.prinelio.friendread.mvp.ui.activity.FriendsActivity;
import com.prinelio.friendread.mvp.ui.activity.WebViewActivity;
import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My friends: the users who entered my invite code, two pages of them; the invite footer and the rules. */
public class FriendsTest extends ServerTestBase {

    /** Makes this many users who entered the user's invite code. */
    private void invite(JsonObject user, int count) {
        // Built from the user's id, so each user gets a different code.
        user.addProperty("invite_code", "ME" + user.get("id").getAsString());
        for (int i = 1; i <= count; i++) {
            JsonObject friend = server.state.newUser("friend-" + i);
            friend.addProperty("user_nick", "好友" + i);
            friend.addProperty("invite_superior", user.get("invite_code").getAsString());
            // The day runs from 1 to 9: i = 1 gives day 2 and i = 9 gives day 1. The fixed "0"
            // keeps the day two digits, which works because it never passes 9.
            friend.addProperty("invite_time", "2026-12-0" + (1 + i % 9) + " 10:00:00");
        }
    }

    private static FriendsActivity openFriends() throws InterruptedException {
        ARouter.getInstance().build("/tingshuo/activity/friends").navigation();
        return openNext(FriendsActivity.class);
    }

    @Test
    public void friendsComeInTwoPages() throws Exception {
        invite(login(), 25);
        FriendsActivity screen = openFriends();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        FriendAdapter adapter = (FriendAdapter) list.getAdapter();
        assertTrue(idleUntil(() -> adapter.getData().size() == 20));
        assertNotNull(findText(list, "好友1"));
        // Scrolling to the last item makes the list ask for the second page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(idleUntil(() -> adapter.getData().size() == 25));
        assertEquals(2, server.hits("v3/app/user/friend-list"));
        // Index 24 holds the 25th friend, so the list keeps the order in which the friends were
        // created.
        assertEquals("好友25", adapter.getData().get(24).getUser_nick());
    }

    @Test
    public void footerOpensTheInvitePageAndMoreTheRules() throws Exception {
        JsonObject user = login();
        invite(user, 2);
        FriendsActivity screen = openFriends();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> findText(list, "好友2") != null));
        findText(list, "邀请更多好友").performClick();
        Intent web = openNext(WebViewActivity.class).getIntent();
        // The invite page URL carries the user's token from the stub server.
        assertEquals("https://invite.example/invite.html?tab=0&token=" + user.get("token").getAsString(), web.getStringExtra("url"));

        screen.findViewById(R.id.tv_more).performClick();
        // The rules open as a WebH5Dialog on the same screen, not as a new activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebH5Dialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
