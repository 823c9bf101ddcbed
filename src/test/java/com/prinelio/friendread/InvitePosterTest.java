/*
 * Opens the invite-share screen with a k_params value, waits for the poster built from the
 * server's QR code, and then taps a share target. openPoster is shared by both tests and checks
 * the poster bitmap's size before it returns the screen. Sharing to a platform that is installed
 * should finish the screen with RESULT_OK and hand k_params back, while sharing to one that is not
 * installed keeps the screen open.
 */
package com.prinelio.friendread;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinelio.friendread.mvp.ui.activity.ReadInviteShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite poster: the user's QR code from the server on the poster background, shared to a platform. */
public class InvitePosterTest extends ServerTestBase {

    private static ReadInviteShareActivity openPoster() throws InterruptedException {
        // 7 is only a marker value, which the share test expects to get back unchanged in the
        // result intent.
        ARouter.getInstance().build("/tingshuo/activity/invite_share").withInt("k_params", 7).navigation();
        ReadInviteShareActivity screen = openNext(ReadInviteShareActivity.class);
        ImageView poster = screen.findViewById(R.id.iv_img);
        assertTrue("no poster shown", idleUntil(() -> poster.getDrawable() != null));
        Bitmap image = ((BitmapDrawable) poster.getDrawable()).getBitmap();
        // The poster must be rendered at 750 by 1334 pixels, not at the size of the ImageView.
        assertEquals(750, image.getWidth());
        assertEquals(1334, image.getHeight());
        return screen;
    }

    @Test
    public void posterIsSharedAndHandsTheParamsBack() throws Exception {
        login();
        // Installing the WeChat package in the shadow package manager makes that platform count as
        // installed; the QQ test installs nothing.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ReadInviteShareActivity screen = openPoster();
        // Loading the poster must take exactly one QR-code request.
        assertEquals(1, server.hits("v2/app/invite/get-q-r-code"));

        screen.findViewById(R.id.tv_share_wechat).performClick();
        assertTrue(idleUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(7, shadowOf(screen).getResultIntent().getIntExtra("k_params", 0));
    }

    @Test
    public void platformNotInstalledKeepsTheScreenOpen() throws Exception {
        login();
        ReadInviteShareActivity screen = openPoster();
        screen.findViewById(R.id.tv_share_qq).performClick();
        // The main looper is drained once, and after that the screen must still be open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }
}
