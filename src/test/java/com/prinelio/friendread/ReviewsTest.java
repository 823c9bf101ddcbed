/*
 * Walks from book 1001's details to all its reviews, a comment's details and the score screen, and
 * checks each action against the server's comments state. openReviews and openDetails chain open
 * and openNext and wait until the list adapter holds data, so row() and comments() work on what
 * they return. serverComment and replyTo look into the server's comments array to confirm what the
 * app sent. After settle(), a hit count of 0 means no request was sent. The last test wraps the
 * praise route to capture its book_id before delegating.
 */
package com.prinelio.friendread;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.dialog.CommentInputDialog;
import com.prinelio.friendread.mvp.ui.activity.BookCommentDetailsActivity;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.BookReviewsActivity;
import com.prinelio.friendread.mvp.ui.activity.BookScoreActivity;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;
import com.prinelio.friendread.widget.StarBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All reviews, a comment's details with its replies, and writing a review with a score. */
public class ReviewsTest extends ServerTestBase {

    private static final String BOOK = "1001"; // reviews c2 (with reply c3) and c1

    /** Book details → "查看更多" → all reviews, once its first page shows. */
    private static BookReviewsActivity openReviews() throws InterruptedException {
        BookInfoActivity details = open(BookInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("book_id", BOOK));
        assertTrue(idleUntil(() -> findText(details.getWindow().getDecorView(), "查看更多") != null));
        findText(details.getWindow().getDecorView(), "查看更多").performClick();
        BookReviewsActivity reviews = openNext(BookReviewsActivity.class);
        assertTrue(idleUntil(() -> !comments(reviews).isEmpty()));
        return reviews;
    }

    /**
     * The reviews and details screens both keep their list under rv_content with a
     * CommentsAdapter, so one helper serves both.
     */
    private static List<BookCommentBean> comments(android.app.Activity screen) {
        return ((CommentsAdapter) ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter()).getData();
    }

    private static View row(android.app.Activity screen, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // A row's itemView exists only once it is bound to a view holder. A position that never
        // comes on screen waits the full timeout and fails the assertion.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets a request that was (wrongly) sent reach the server. */
    private static void settle() throws InterruptedException {
        // idleUntil keeps draining the main looper for one second of wall time, so responses and
        // their callbacks run before the caller checks hit counts.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static void pressEnter(EditText field) {
        // Only ACTION_DOWN is sent; the single-Enter test adds ACTION_UP itself to check the full
        // key pair.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private JsonObject serverComment(String id) {
        return stubserver.State.find(server.state.array("comments"), "id", id);
    }

    private JsonObject replyTo(String id, String content) {
        for (JsonElement c : server.state.array("comments")) {
            JsonObject comment = c.getAsJsonObject();
            // Matches a reply by the comment it answers and by its text, so the test needs no
            // knowledge of the new reply's id.
            if (id.equals(stubserver.State.str(comment, "reply_to_id")) && content.equals(stubserver.State.str(comment, "comment_content"))) return comment;
        }
        return null;
    }

    @Test
    public void allReviewsListTheCommentsAndTakePraiseAndReplies() throws Exception {
        JsonObject user = login();
        BookReviewsActivity reviews = openReviews();
        // Two reviews on book 1001, with c2 listed before c1.
        assertEquals(2, comments(reviews).size());
        assertEquals("c2", comments(reviews).get(0).getId());
        row(reviews, 0).findViewById(R.id.tv_praise).performClick();
        // The praise shows in the row's bean as a count of 1, and the server's fabulous array for
        // c2 then holds the user's id.
        assertTrue(idleUntil(() -> comments(reviews).get(0).getFabulousCount() == 1));
        assertTrue(serverComment("c2").getAsJsonArray("fabulous").contains(user.get("id")));
        row(reviews, 0).findViewById(R.id.tv_comment).performClick();
        EditText reply = reviews.findViewById(R.id.et_reply_comment);
        assertTrue(reply.isShown());
        reply.setText("同意楼上");
        pressEnter(reply);
        assertTrue(idleUntil(() -> replyTo("c2", "同意楼上") != null));
        // c2 already had one reply (c3), so the new one makes 2, which the comment button shows.
        assertTrue(idleUntil(() -> comments(reviews).get(0).getReplyCount() == 2));
        assertEquals("2", ((TextView) row(reviews, 0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void commentDetailsShowTheRepliesAndAReplyJoinsThemButAnEmptyOneIsNotSent() throws Exception {
        JsonObject user = login();
        row(openReviews(), 0).performClick();
        BookCommentDetailsActivity details = openNext(BookCommentDetailsActivity.class);
        assertTrue(idleUntil(() -> comments(details).size() == 1));
        assertEquals("c3", comments(details).get(0).getId());
        // The header shows c2's own text, while the list holds only its reply c3.
        assertEquals("前几章慢热，后面越来越好看。", ((TextView) details.findViewById(R.id.tv_comment_content)).getText().toString());
        TextView praise = details.findViewById(R.id.tv_praise);
        praise.performClick();
        assertTrue(idleUntil(() -> serverComment("c2").getAsJsonArray("fabulous").contains(user.get("id"))));
        assertEquals("1", praise.getText().toString());

        details.findViewById(R.id.tv_comment).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof CommentInputDialog && input.isShowing());
        // Enter on the still-empty field; settle() then lets the check show that no comment-reply
        // request reached the server.
        pressEnter(input.findViewById(R.id.et_reply_comment));
        settle();
        assertEquals(0, server.hits("v3/app/comment/comment-reply"));

        details.findViewById(R.id.tv_comment).performClick();
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.et_reply_comment);
        field.setText("确实越来越好");
        pressEnter(field);
        assertTrue(idleUntil(() -> comments(details).size() == 2));
        // The new reply lands at position 0, above c3.
        assertEquals("确实越来越好", comments(details).get(0).getComment_content());
    }

    @Test
    public void sendBarWritesAScoredReviewThatShowsInAllReviewsAndRefusesOneWithoutTextOrStars() throws Exception {
        login();
        openReviews().findViewById(R.id.tv_send_comment).performClick();
        BookScoreActivity score = openNext(BookScoreActivity.class);
        EditText text = score.findViewById(R.id.et_content);
        StarBar stars = score.findViewById(R.id.sb_book_star);
        text.setText("节奏很好");
        // The first send has text but no stars, and the second has stars but empty text. Neither
        // may reach comment-add.
        shadowOf(score).clickMenuItem(2); // "发送"
        stars.setStarMark(4);
        text.setText("");
        shadowOf(score).clickMenuItem(2);
        settle();
        assertEquals(0, server.hits("v3/app/comment/comment-add"));

        text.setText("节奏很好");
        shadowOf(score).clickMenuItem(2);
        // After a valid send the score screen finishes itself.
        assertTrue(idleUntil(score::isFinishing));
        // Reopens all reviews by its route, so the list is fetched again with the new review.
        ARouter.getInstance().build("/tingshuo/activity/book_ reviews").withString("book_id", BOOK).navigation();
        BookReviewsActivity reviews = openNext(BookReviewsActivity.class);
        assertTrue(idleUntil(() -> comments(reviews).size() == 3));
        assertEquals("节奏很好", comments(reviews).get(0).getComment_content());
        // setStarMark(4) is expected to come back from the server as book score "8".
        assertEquals("8", comments(reviews).get(0).getBook_score());
    }

    /** A review's details (c2 with its reply c3), once the reply shows. */
    private static BookCommentDetailsActivity openDetails() throws InterruptedException {
        row(openReviews(), 0).performClick();
        BookCommentDetailsActivity details = openNext(BookCommentDetailsActivity.class);
        assertTrue(idleUntil(() -> comments(details).size() == 1));
        return details;
    }

    @Test
    public void oneEnterInTheReplyDialogSendsTheReplyOnceWithoutAnEmptyNotice() throws Exception {
        login();
        BookCommentDetailsActivity details = openDetails();
        details.findViewById(R.id.tv_comment).performClick();
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.et_reply_comment);
        field.setText("确实越来越好");
        pressEnter(field);
        // Enter is sent as a down and an up on the same field. The pair must send one reply and
        // must not bring up the empty-content notice.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A condition that is always true runs one round of main-looper work, so a notice posted
        // by the key events would be in the view tree before the check.
        idleUntil(() -> true);
        assertNull(findText(details.getWindow().getDecorView(), "评论内容不能为空！"));
        assertTrue(idleUntil(() -> comments(details).size() == 2));
        assertEquals(1, server.hits("v3/app/comment/comment-reply"));
    }

    @Test
    public void praisingAReplySendsTheBooksId() throws Exception {
        login();
        AtomicReference<String> bookId = new AtomicReference<>();
        // Keeps the existing route and installs a wrapper that records the request's book_id. The
        // wrapper then delegates, so the app still gets the normal answer.
        StubServer.Route praise = server.route("v3/app/comment/comment-fabulous");
        server.route("v3/app/comment/comment-fabulous", request -> {
            bookId.set(request.param("book_id"));
            return praise.handle(request);
        });
        // Row 0 in details is the reply c3; praising it must still send the book's id.
        row(openDetails(), 0).findViewById(R.id.tv_praise).performClick();
        assertTrue(idleUntil(() -> bookId.get() != null));
        assertEquals(BOOK, bookId.get());
    }
}
