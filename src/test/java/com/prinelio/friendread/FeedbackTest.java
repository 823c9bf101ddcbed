/*
 * Covers two forms: feedback reached through the settings screen, and the book report opened by
 * its ARouter path with book_id and type. openFeedback logs in, stores a phone so the form
 * prefills it, and goes from settings to FeedBackActivity. image writes small PNG files into the
 * app's files dir and returns file URIs for a faked picker result. shows waits for a text anywhere
 * in a screen's view tree. Tests check what the stub server recorded in files, suggestions and
 * reports, or, for empty input, the message shown and zero hits.
 */
package com.prinelio.friendread;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.activity.FeedBackActivity;
import com.prinelio.friendread.mvp.ui.activity.SettingActivity;
import com.prinelio.friendread.mvp.ui.activity.UserReportActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (from the settings) with text, phone and images, and the report of a book (by its route). */
public class FeedbackTest extends ServerTestBase {

    private FeedBackActivity openFeedback() throws Exception {
        login();
        LoginCacheUtil.setMobile("13800138000"); // an account with a phone
        ARouter.getInstance().build("/tingshuo/activity/setting").navigation();
        // The route starts the settings screen; openNext picks it up, and its suggestion row leads
        // to the feedback form.
        openNext(SettingActivity.class).findViewById(R.id.lv_suggest).performClick();
        return openNext(FeedBackActivity.class);
    }

    private static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A 40×30 green image; its content does not matter, only that it is a real PNG file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // try-with-resources closes the stream, so the file is fully written before its URI is
        // handed out.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static boolean shows(Activity screen, String message) throws InterruptedException {
        return idleUntil(() -> findText(screen.getWindow().getDecorView(), message) != null);
    }

    @Test
    public void feedbackWithTwoImagesReachesTheServer() throws Exception {
        FeedBackActivity feedback = openFeedback();
        assertEquals("13800138000", ((EditText) feedback.findViewById(R.id.et_phone_number)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_input_content)).setText("目录加载慢");
        RecyclerView images = feedback.findViewById(R.id.rv_images);
        // Before any image is picked, the list holds only the add tile.
        assertTrue(idleUntil(() -> images.getChildCount() == 1));
        images.getChildAt(0).performClick(); // the add tile
        // The add tile started an activity for result; its intent is kept so the result can be
        // delivered to that same request.
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        // Two items in one ClipData act as a multiple selection; the empty label is not checked.
        ClipData picked = ClipData.newRawUri("", image("a.png"));
        picked.addItem(new ClipData.Item(image("b.png")));
        Intent result = new Intent();
        result.setClipData(picked);
        // receiveResult matches the picker's intent to its request code, so the activity's
        // onActivityResult gets this result.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, result);
        feedback.findViewById(R.id.btn_commit).performClick();
        assertTrue(idleUntil(feedback::isFinishing));
        // Each picked image is uploaded as its own file.
        JsonArray files = server.state.array("files");
        assertEquals(2, files.size());
        JsonObject suggestion = server.state.array("suggestions").get(0).getAsJsonObject();
        assertEquals("目录加载慢", suggestion.get("suggest_content").getAsString());
        assertEquals("13800138000", suggestion.get("suggest_mobile").getAsString());
        Set<String> stored = new HashSet<>();
        // Builds the expected download URL for each stored key. The suggestion joins its URLs with
        // commas, and comparing as sets ignores upload order.
        for (JsonElement file : files) stored.add("http://files.friendread.example/file?key=" + file.getAsJsonObject().get("key").getAsString());
        assertEquals(stored, new HashSet<>(Arrays.asList(suggestion.get("suggest_images").getAsString().split(","))));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedBackActivity feedback = openFeedback();
        feedback.findViewById(R.id.btn_commit).performClick();
        assertTrue(shows(feedback, "反馈内容不能为空！"));
        // The empty form is refused on the device, so the suggest endpoint is never hit.
        assertEquals(0, server.hits("app/user/user-suggest"));
    }

    private UserReportActivity openReport() throws Exception {
        login();
        ARouter.getInstance().build("/tingshuo/activity/book_report").withString("book_id", "1001")
                .withString("type", "1").navigation();
        return openNext(UserReportActivity.class);
    }

    @Test
    public void reportSendsTheChosenReasons() throws Exception {
        UserReportActivity report = openReport();
        report.findViewById(R.id.tv_1).performClick();
        report.findViewById(R.id.tv_3).performClick();
        report.findViewById(R.id.btn_commit).performClick();
        assertTrue(idleUntil(report::isFinishing));
        JsonObject sent = server.state.array("reports").get(0).getAsJsonObject();
        assertEquals("1001", sent.get("book_id").getAsString());
        assertEquals("1", sent.get("book_type").getAsString());
        // The two tapped reasons, tv_1 and tv_3, are sent as one comma-joined value.
        assertEquals("1,3", sent.get("report_type").getAsString());
    }

    @Test
    public void reportWithoutReasonIsRefused() throws Exception {
        UserReportActivity report = openReport();
        report.findViewById(R.id.btn_commit).performClick();
        assertTrue(shows(report, "至少选择一项理由"));
        // With no reason chosen the report never reaches the server.
        assertEquals(0, server.hits("app/user/user-report"));
    }
}
