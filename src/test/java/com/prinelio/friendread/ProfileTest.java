/*
 * Checks profile edits made from Mine's edit button. Each edit must reach both the server's user
 * object, kept in `user`, and the local database row for the cached user id. Name, gender and
 * birthday are each set through their own sheet or picker and must cause three update requests in
 * all. A one-character name is refused without a request. A picked image file is uploaded and
 * becomes the user's image url, and a single Enter in the name sheet saves once with no too-short
 * notice.
 */
package com.prinelio.friendread;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.UserInfoEditActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LineControllerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile from Mine: nickname, gender, birthday and avatar reach the server and the local user. */
public class ProfileTest extends ServerTestBase {

    /**
     * The server-side user from `login()`. The server updates it in place, so assertions on it see
     * what the server stored.
     */
    private JsonObject user;

    /** Logs in and opens the profile from Mine's "edit" tap. */
    private UserInfoEditActivity openProfile() throws Exception {
        // Sets `user` before opening anything, so every test here compares against this logged-in
        // user.
        user = login();
        SettingTest.mine(open(MainActivity.class, null)).getView().findViewById(R.id.btn_user_info).performClick();
        return openNext(UserInfoEditActivity.class);
    }

    private static UserInfoBean localUser() {
        // Reads the local database row for the cached user id; each call reads the row again.
        return DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
    }

    private static void typeName(UserInfoEditActivity profile, String name) throws InterruptedException {
        profile.findViewById(R.id.layout_user_name).performClick();
        idleUntil(() -> true);
        // The name sheet is taken as the newest dialog, so nothing else may open between the tap
        // and this line.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_reply_comment)).setText(name);
        sheet.findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> true);
    }

    @Test
    public void nicknameGenderAndBirthdayReachTheServerAndTheLocalUser() throws Exception {
        UserInfoEditActivity profile = openProfile();
        typeName(profile, "书虫小王");
        assertTrue(idleUntil(() -> "书虫小王".equals(localUser().getUser_nick())));
        // The server copy is checked after the local one has changed, because the wait above is on
        // the local value.
        assertEquals("书虫小王", user.get("user_nick").getAsString());

        profile.findViewById(R.id.layout_user_sex).performClick();
        idleUntil(() -> true);
        View row = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Choosing `男` is stored as sex `1`, both locally and on the server.
        assertTrue(idleUntil(() -> localUser().getUser_sex() == 1));
        assertEquals(1, user.get("user_sex").getAsInt());
        assertEquals("男", ((LineControllerView) profile.findViewById(R.id.layout_user_sex)).getContent());

        profile.findViewById(R.id.layout_user_old).performClick();
        idleUntil(() -> true);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Twenty years before the current year, so the birthday is January 1 of year Y-20 when run
        // in year Y. Month `0` is January in the picker.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 20;
        picker.updateDate(year, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> (year + "-01-01").equals(localUser().getUser_age())));
        assertEquals(year + "-01-01", user.get("user_age").getAsString());
        // The row shows an age of `20`, computed from that birthday.
        assertEquals("20岁", ((LineControllerView) profile.findViewById(R.id.layout_user_old)).getContent());
        // One update request per edited field: name, sex and birthday.
        assertEquals(3, server.hits("v3/app/user/user-update"));
    }

    @Test
    public void aOneCharacterNicknameIsRefused() throws Exception {
        UserInfoEditActivity profile = openProfile();
        String before = user.get("user_nick").getAsString();
        typeName(profile, "王");
        // The refusal shows a notice in the profile's window and sends no update request.
        assertTrue(idleUntil(() -> findText(profile.getWindow().getDecorView(), "用户名字至少为两个字符") != null));
        assertEquals(0, server.hits("v3/app/user/user-update"));
        assertEquals(before, localUser().getUser_nick());
    }

    @Test
    public void pickedAvatarIsUploadedAndBecomesTheUsersImage() throws Exception {
        UserInfoEditActivity profile = openProfile();
        // Granted before the tap, so the app can go straight to the image picker instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.layout_user_icon).performClick();
        // The picker is the next activity started for a result; without it there is no result to
        // deliver.
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // A small solid blue image, saved as PNG so the upload has real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker's own intent with the file's uri as if the user chose it.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(idleUntil(() -> localUser().getUser_img() != null));
        JsonObject stored = server.state.array("files").get(0).getAsJsonObject();
        // The image url is the file server's address plus the key the server stored for the first
        // uploaded file.
        assertEquals("http://files.friendread.example/file?key=" + stored.get("key").getAsString(), localUser().getUser_img());
        assertEquals(localUser().getUser_img(), user.get("user_img").getAsString());
        // The stored upload must be non-empty.
        assertTrue(stored.get("size").getAsInt() > 0);
        assertTrue(idleUntil(() -> server.hits("file") > 0)); // Mine loads the new avatar
    }

    @Test
    public void oneEnterInTheNameSheetSavesTheNameOnceWithoutTheTooShortNotice() throws Exception {
        UserInfoEditActivity profile = openProfile();
        answerLate("v3/app/user/user-update", 1000); // so its own (empty) notice cannot replace one
        profile.findViewById(R.id.layout_user_name).performClick();
        idleUntil(() -> true);
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.et_reply_comment);
        field.setText("书虫小王");
        // One press is a down event followed by an up event. Both are sent, so the save must
        // happen once across the pair.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idleUntil(() -> true);
        // No too-short notice may appear, although one Enter means two key events.
        assertNull(findText(profile.getWindow().getDecorView(), "用户名字至少为两个字符"));
        assertTrue(idleUntil(() -> "书虫小王".equals(localUser().getUser_nick())));
        // Exactly one update request, counted even while its answer is held back.
        assertEquals(1, server.hits("v3/app/user/user-update"));
    }
}
