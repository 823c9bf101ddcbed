/*
 * A bottom sheet for entering a user name: the text is handed to a CommentInputListener when Enter
 * is pressed or OK is tapped, and the field is then cleared and the sheet hidden. Views are bound
 * by ButterKnife in the constructor, so they are ready before show(String) pre-fills the field.
 * Each show() moves focus to the field and opens the soft keyboard after a short delay.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.DeviceUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.R;

public class EditUserNameDialog extends QMUIBottomSheet {


    @BindView(R.id.et_reply_comment)
    AppCompatEditText etReplyComment;
    @BindView(R.id.layout_reply_comment)
    LinearLayout layoutReplyComment;
    /**
     * Optional receiver of the entered text; while it is null, neither Enter nor OK sends or
     * clears anything.
     */
    CommentInputListener commentInputListener;

    public EditUserNameDialog(Context context) {
        super(context);
        // The content view must be set before ButterKnife.bind, which looks up the bound views
        // inside it.
        setContentView(R.layout.dialog_input_edit_user_name);
        ButterKnife.bind(this);
        // The cast throws ClassCastException unless the sheet is built from an Activity.
        setOwnerActivity((Activity) context);
        initListener();
    }

    private void initListener() {
        etReplyComment.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter acts, so a single press sends once rather than
            // twice.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (commentInputListener != null) {
                    commentInputListener.sendReplyComment(etReplyComment.getText().toString());
                    etReplyComment.setText("");
                    hide();
                }
            }
            // Returning false leaves the key event unconsumed, so the field's own key handling
            // still runs after the text is sent.
            return false;
        });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {

        // The keyboard is hidden before either button acts, while the current focus is still
        // known.
        DeviceUtils.hideSoftKeyboard(getContext(), getCurrentFocus());
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if (commentInputListener != null) {
                    commentInputListener.sendReplyComment(etReplyComment.getText().toString());
                    etReplyComment.setText("");
                }
                // OK hides the sheet even when no listener is set, and then the typed text is
                // kept.
                hide();
                break;
        }
    }


    @Override
    public void show() {
        super.show();
        // The Handler runs on the calling thread's looper, and the 150 ms delay lets super.show()
        // put the sheet on screen before focus and the keyboard are requested.
        new Handler().postDelayed(() -> {
            etReplyComment.setFocusable(true);
            etReplyComment.setFocusableInTouchMode(true);
            etReplyComment.requestFocus();
            //获取焦点 光标出现
            DeviceUtils.showSoftKeyboard(getContext(), getCurrentFocus());
        }, 150);
    }


    public void show(String defaultName) {
        // The name is set before show(), so the focused field already holds it when the keyboard
        // opens.
        etReplyComment.setText(defaultName);
        show();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setCommentInputListener(CommentInputListener commentInputListener) {
        this.commentInputListener = commentInputListener;
    }

    public interface CommentInputListener {
        /**
         * Receives the raw field text, which may be empty.
         */
        void sendReplyComment(String content);
    }
}
