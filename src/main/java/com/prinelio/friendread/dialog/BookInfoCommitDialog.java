/*
 * Shows a dialog that cannot be cancelled, with text fields for a book name and author, and passes
 * both values to a listener when the user commits. The constructor stores the prefill values and
 * sets the layout. onCreate binds the views and copies each non-empty value into its field.
 * commitData requires both fields to be non-empty, calls the listener if one is set, then
 * dismisses. Builder collects the same inputs and wires the listener into the dialog in build.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.prinelio.friendread.R;

public class BookInfoCommitDialog extends QMUIDialog {

    @BindView(R.id.et_book_name)
    AppCompatEditText etBookName;
    @BindView(R.id.et_book_author)
    AppCompatEditText etBookAuthor;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Prefill values. Null or empty leaves the matching field as the layout defines it.
     */
    private String mBooKName;
    private String mBookAuthor;
    /**
     * Optional. When it is null, a valid commit only dismisses the dialog.
     */
    OnBookInfoCommitListener onBookInfoCommitListener;


    public BookInfoCommitDialog(Context context, String bookName, String bookAuthor) {
        super(context);
        setContentView(R.layout.dialog_layout_bookinfo_commoit);

        this.mBooKName = bookName;
        this.mBookAuthor = bookAuthor;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, not in the constructor, so the bound fields stay null until
        // onCreate has run.
        ButterKnife.bind(this);
        // Back presses and outside touches do not close the dialog; only the two buttons do.
        setCancelable(false);

        if(!TextUtils.isEmpty(mBooKName)){
            etBookName.setText(mBooKName);
        }

        if(!TextUtils.isEmpty(mBookAuthor)){
            etBookAuthor.setText(mBookAuthor);
        }
    }

    public void setOnBookInfoCommitListener(OnBookInfoCommitListener onBookInfoCommitListener) {
        this.onBookInfoCommitListener = onBookInfoCommitListener;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_commit:
                commitData();
                break;
        }
    }

    private void commitData() {
        String bookName = etBookName.getText().toString();
        String bookAuthor = etBookAuthor.getText().toString();
        // The name is checked first. With both fields empty, only the name toast shows and the
        // listener is not called.
        if (TextUtils.isEmpty(bookName)) {
            ArmsUtils.makeText(getContext(), "书籍名称不能为空！");
            return;
        }

        if (TextUtils.isEmpty(bookAuthor)) {
            ArmsUtils.makeText(getContext(), "书籍作者不能为空！");
            return;
        }

        if (onBookInfoCommitListener != null) {
            onBookInfoCommitListener.onCommit(bookName, bookAuthor);
        }
        // This runs after a valid commit whether or not a listener is set. A failed check returns
        // earlier and leaves the dialog open.
        dismiss();
    }

    public interface OnBookInfoCommitListener {
        void onCommit(String bookName, String author);
    }

    public static class Builder {
        private String bookName;
        private String bookAuthor;
        BookInfoCommitDialog dialog;
        private Context mContext;
        OnBookInfoCommitListener onBookInfoCommitListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setBookName(String bookName) {
            this.bookName = bookName;
            return this;
        }


        public Builder setBookAuthor(String bookAuthor) {
            this.bookAuthor = bookAuthor;
            return this;
        }

        public Builder setOnBookInfoCommitListener(OnBookInfoCommitListener onBookInfoCommitListener) {
            this.onBookInfoCommitListener = onBookInfoCommitListener;
            return this;
        }

        /**
         * Each call creates a new dialog and replaces the dialog field. Values never set pass as
         * null, which leaves the fields unfilled.
         */
        public BookInfoCommitDialog build() {
            dialog = new BookInfoCommitDialog(mContext, bookName, bookAuthor);
            dialog.setOnBookInfoCommitListener(onBookInfoCommitListener);
            return dialog;
        }
    }
}
