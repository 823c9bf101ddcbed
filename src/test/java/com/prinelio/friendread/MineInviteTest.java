/*
 * Checks Mine's invite features end to end against the test server: the invite entry opens a web
 * page carrying the user's token, the entries hide when the server's `invite_switch` is `close`,
 * the save button writes the QR code both to a file and to the gallery, and the copy button puts
 * the invite text on the clipboard. A logged-out user gets no copy dialog. `openMine` sets `main`,
 * and both `mine()` and `dialog()` look things up through it. The save and copy checks can replace
 * `main` by recreating the activity while a dialog is showing, and each then asks for the dialog
 * again.
 */
package com.prinelio.friendread;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.prinelio.friendread.app.AppDirs;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.mvp.presenter.MinePresenter;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.WebViewActivity;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;
import com.prinelio.friendread.widget.dialog.CopyLinkDialog;
import com.prinelio.friendread.widget.dialog.SaveLinkDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine's invite entries: the invite pages, saving the invite QR code and copying the invite text. */
public class MineInviteTest extends ServerTestBase {

    /**
     * Set by `openMine` and replaced by `recreate`, so fragment and dialog lookups always go to
     * the activity currently on screen.
     */
    private MainActivity main;

    /** The device's media store, where the gallery finds images: keeps what is put in it. */
    public static class Gallery extends ContentProvider {
        /**
         * Holds a copy of every inserted row in insert order, so `images.get(0)` is the first
         * image the app saved.
         */
        final List<ContentValues> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            images.add(new ContentValues(values));
            // The id is the list size after adding, so the first insert answers `.../1`, which is
            // the uri `saveInviteQrCode` registers an output stream for.
            return ContentUris.withAppendedId(uri, images.size());
        }
        /**
         * Reports one changed row for any update.
         */
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    /** Opens Main on the Mine tab and waits until the ad config and (when logged in) the invite link have come. */
    private View openMine(boolean loggedIn) throws InterruptedException {
        // Opens Main with no extras; Mine is selected afterwards rather than passed in.
        main = open(MainActivity.class, null);
        main.setNavigationItemIndex(2);
        // Waits until the Mine fragment has a view and the ad config has been requested at least
        // once. When `loggedIn` is true, it also waits until the presenter, read from its private
        // `mPresenter` field, holds a user key; logged-out callers skip that part because it would
        // never become true.
        assertTrue(idleUntil(() -> mine() != null && mine().getView() != null && server.hits("v2/app/ads/get-speed") > 0
                && (!loggedIn || ReflectionHelpers.<MinePresenter>getField(mine(), "mPresenter").getUserKey() != null)));
        // An extra idle pass after the conditions hold, so views updated by the same answers are
        // settled before the caller reads them.
        idleUntil(() -> true);
        return mine().getView();
    }

    private MineFragment mine() {
        // Returns null until Main has added the fragment; `openMine`'s wait depends on that null
        // rather than an exception.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return (MineFragment) fragment;
        }
        return null;
    }

    private <T extends DialogFragment> T dialog(Class<T> type) throws InterruptedException {
        // A one-element array lets the lambda hand the found fragment back, since a lambda cannot
        // assign a local variable.
        Object[] found = new Object[1];
        // Dialogs are found by a tag equal to their class's simple name. The wait also needs
        // `getDialog()` to be non-null, so the returned fragment already has a window whose views
        // can be clicked. If neither happens, the assertion fails.
        assertTrue(idleUntil(() -> (found[0] = main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName())) != null
                && ((DialogFragment) found[0]).getDialog() != null));
        return type.cast(found[0]);
    }

    @Test
    public void invitePageOpensWithTheUsersToken() throws Exception {
        JsonObject user = login();
        View mine = openMine(true);
        // The entry's visibility follows the ad config, so the click waits until the entry is
        // actually shown.
        assertTrue(idleUntil(() -> mine.findViewById(R.id.lv_invite_c2c).isShown()));
        mine.findViewById(R.id.lv_invite_c2c).performClick();
        Intent web = openNext(WebViewActivity.class).getIntent();
        // The expected url ends with the token of the user `login()` returned, so the page
        // receives that exact user.
        assertEquals("https://invite.example/invite.html?tab=1&token=" + user.get("token").getAsString(), web.getStringExtra("url"));
    }

    @Test
    public void inviteEntriesStayHiddenWhenTheSwitchIsOff() throws Exception {
        // The server's config is changed before Main opens, so the first ad-config answer already
        // says `close`.
        server.state.data.getAsJsonObject("speed_configs").getAsJsonObject("ads_speed").addProperty("invite_switch", "close");
        View mine = openMine(false);
        // Both the entry and `layout_1` must be `GONE`, not just invisible.
        assertEquals(View.GONE, mine.findViewById(R.id.lv_invite_c2c).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.layout_1).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the saved file with ImageDecoder
    public void inviteQrCodeIsSavedToTheGallery() throws Exception {
        saveInviteQrCode(false);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteQrCodeIsStillSavedAfterMainIsRecreated() throws Exception {
        saveInviteQrCode(true);
    }

    /**
     * Shared by the plain and recreated variants; `recreate` decides whether the save tap goes to
     * a dialog restored into a new activity.
     */
    private void saveInviteQrCode(boolean recreate) throws Exception {
        login();
        // Registers `Gallery` under the media store's authority, so the app's gallery insert lands
        // in `gallery.images`.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream galleryImage = new ByteArrayOutputStream();
        // Bytes the app writes to image id 1 are collected here. The id matches the uri
        // `Gallery.insert` returns for its first row.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), galleryImage);
        openMine(true).findViewById(R.id.mine_save_invite_link_btn).performClick();
        // Waits for the dialog on the first activity before any recreate, so it is the restored
        // dialog that gets tapped.
        dialog(SaveLinkDialog.class);
        if (recreate) main = recreate(main);
        SaveLinkDialog save = dialog(SaveLinkDialog.class);
        save.getDialog().findViewById(R.id.save_invite_link_btn).performClick();
        // The save counts as finished once a media-scanner broadcast has been sent; the file
        // checks below run only after that.
        assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()))));
        // The image must exist in three places: a non-empty file in the save directory, a gallery
        // row named after that file, and non-empty bytes written through the gallery uri.
        assertTrue(new File(AppDirs.getSaveDir(), "invite_qr_code.jpg").length() > 0);
        assertEquals("invite_qr_code.jpg", gallery.images.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(galleryImage.size() > 0);
    }

    @Test
    public void inviteTextIsCopied() throws Exception {
        copyInviteText(false);
    }

    @Test
    public void inviteTextIsStillCopiedAfterMainIsRecreated() throws Exception {
        copyInviteText(true);
    }

    private void copyInviteText(boolean recreate) throws Exception {
        JsonObject user = login();
        // Set on the server's user before Mine opens, so the user-info answer carries this invite
        // code.
        user.addProperty("invite_code", "ME42");
        View mine = openMine(true);
        // the user info comes with its own request, which may answer after the user key
        assertTrue(idleUntil(() -> "ME42".equals(ReflectionHelpers.<UserInfoBean>getField(mine(), "userInfo").getInvite_code())));
        mine.findViewById(R.id.mine_create_invite_link_btn).performClick();
        dialog(CopyLinkDialog.class);
        if (recreate) main = recreate(main);
        CopyLinkDialog copy = dialog(CopyLinkDialog.class);
        // The dialog's copy button reuses the id of Mine's button, but it is looked up in the
        // dialog's own window.
        copy.getDialog().findViewById(R.id.mine_create_invite_link_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is read. A missing clip would fail here with an exception, not
        // an assertion.
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The text must name the app, include the invite-code line and end with the invite url
        // built from the code; the full text is the failure message.
        assertTrue(text, text.contains(main.getString(R.string.app_name)) && text.contains("我的邀请码:ME42")
                && text.endsWith("https://invite.example/invite.html?code=ME42"));
    }

    @Test
    public void inviteTextTappedBeforeAnyUserIsKnownOpensNothing() throws Exception {
        View mine = openMine(false); // not logged in: the user-info request is refused and no user is stored
        assertTrue(mine.findViewById(R.id.mine_create_invite_link_btn).isShown());
        mine.findViewById(R.id.mine_create_invite_link_btn).performClick();
        // Gives any dialog a chance to appear before the check that none did.
        idleUntil(() -> true);
        // The lookup uses the same tag convention as `dialog()`, so a null here means no copy
        // dialog was added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CopyLinkDialog.class.getSimpleName()));
    }
}
