/*
 * Provides a bottom-sheet text box for writing a reply. When shown, it focuses the box and opens
 * the soft keyboard after a short delay. Pressing Enter hands the text to the registered
 * CommentInputListener, clears the box and hides the sheet. Hiding and dismissing both close the
 * keyboard first.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.utils.DeviceUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.R;

public class CommentInputDialog extends QMUIBottomSheet {
    public interface CommentInputListener {
        void sendReplyComment(String replyText);
    }

    @BindView(R.id.et_reply_comment)
    AppCompatEditText etReplyComment;
    @BindView(R.id.layout_reply_comment)
    LinearLayout layoutReplyComment;
    CommentInputListener commentInputListener;

    public CommentInputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_comment_input);
        ButterKnife.bind(this);
        // The context must be an Activity, or the cast throws.
        setOwnerActivity((Activity) context);
        initListener();
    }

    private void initListener() {
        etReplyComment.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the key-down of Enter, so one press sends once. Without a listener,
            // Enter does nothing here.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (commentInputListener != null) {
                    commentInputListener.sendReplyComment(etReplyComment.getText().toString());
                    // The text is read and sent before it is cleared, so the listener receives the
                    // typed string, which may be empty.
                    etReplyComment.setText("");
                    hide();
                }
            }
            // Returning false leaves the key unconsumed, so the edit text still handles it as
            // usual.
            return false;
        });
    }

    @Override
    public void show() {
        super.show();
        // Focus and the keyboard are requested 150 ms after show(). getCurrentFocus() is read at
        // that point, after requestFocus() has run.
        new Handler().postDelayed(() -> {
            etReplyComment.setFocusable(true);
            etReplyComment.setFocusableInTouchMode(true);
            etReplyComment.requestFocus();
            DeviceUtils.showSoftKeyboard(getContext(), getCurrentFocus());
        }, 150);
    }

    /**
     * The hint is set before showing, so it is visible when the sheet appears.
     */
    public void show(String replyHint) {
        etReplyComment.setHint(replyHint);
        show();
    }

    @Override
    public void hide() {
        // The keyboard is hidden before super.hide(), while getCurrentFocus() can still return the
        // focused view.
        DeviceUtils.hideSoftKeyboard(getContext(), getCurrentFocus());
        super.hide();
    }

    @Override
    public void dismiss() {
        DeviceUtils.hideSoftKeyboard(getContext(), getCurrentFocus());
        super.dismiss();
    }

    public void setCommentInputListener(CommentInputListener commentInputListener) {
        this.commentInputListener = commentInputListener;
    }
}
