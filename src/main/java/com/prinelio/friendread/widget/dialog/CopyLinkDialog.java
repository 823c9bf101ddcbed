/*
 * A dialog that shows two lines of text. Its copy button puts both lines on the clipboard joined
 * by a newline, shows a toast and closes the dialog. The texts come from the chained setters
 * called before showing, and they survive recreation because onSaveInstanceState stores them and
 * initView reads them back.
 */
package com.prinelio.friendread.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prinelio.friendread.R;
import com.prinelio.friendread.utils.ClipboardHelper;
import com.prinelio.friendread.widget.click.ClickFilter;

/**
 * 复制链接弹窗
 */
public class CopyLinkDialog extends BaseDialog {
    private String topContent;
    private String bottomContent;
    private TextView topContentView;
    private TextView bottomContentView;

    public CopyLinkDialog setTopContent(String content) {
        this.topContent = content;
        return this;
    }

    public CopyLinkDialog setBottomContent(String content) {
        this.bottomContent = content;
        return this;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A dialog restored with its screen (after a rotation) takes its content from the saved state.
        if (savedInstanceState != null) {
            topContent = savedInstanceState.getString("topContent");
            bottomContent = savedInstanceState.getString("bottomContent");
        }
        topContentView = findViewById(R.id.copy_link_top_content_tv);
        bottomContentView = findViewById(R.id.copy_link_bottom_content_tv);
        topContentView.setText(topContent);
        bottomContentView.setText(bottomContent);
        findViewById(R.id.mine_create_invite_link_btn).setOnClickListener(this::onCopyClick);
    }

    /**
     * 把上下两段内容复制到剪贴板
     */
    private void onCopyClick(View view) {
        if (ClickFilter.isValidClick(view)) {
            // StringBuffer appends a null part as the text null. A top of A and a bottom of B give
            // A, a newline, then B.
            String result = new StringBuffer()
                    .append(topContent).append("\n")
                    .append(bottomContent).toString();
            ClipboardHelper.create(getContext()).setText(result).copyToClipboard();
            // The toast uses the application context, so it does not depend on the dialog that is
            // dismissed on the next line.
            Toast.makeText(getContext().getApplicationContext(), "复制成功", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in initView.
        outState.putString("topContent", topContent);
        outState.putString("bottomContent", bottomContent);
    }

    @Override
    protected int getDialogWidth() {
        // The width is fixed at 268 dp, and the height keeps the base default of wrap content.
        return com.jess.arms.utils.ArmsUtils.dip2px(getContext(), 268f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_copy_link;
    }
}
