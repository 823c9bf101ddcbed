/*
 * Shows a modal dialog that cannot be cancelled, with a progress bar counting finished chapters as
 * "done/total", a stop button and a button that only closes the dialog. Views are bound in
 * onCreate, which runs on the first show(). For this reason showLoading calls show() before it
 * writes progress, and refreshData(int) does nothing unless the dialog is showing. The stop button
 * runs the optional stop listener and then dismisses.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

import java.text.MessageFormat;

public class DownLoadDialog extends QMUIDialog {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress_bar_text)
    TextView tvProgressBarText;
    @BindView(R.id.btn_stop)
    QMUIRoundButton btnStop;
    @BindView(R.id.btn_small)
    ImageView btnSmall;
    View.OnClickListener stopListener;

    public DownLoadDialog(Context context) {
        super(context);
        // Binding waits until onCreate, so the view fields stay null until the dialog is first
        // shown.
        setContentView(R.layout.dialog_layout_down_load);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // Back presses and outside taps do not close the dialog; only its two buttons do.
        setCancelable(false);
    }

    private void initViews() {
        btnStop.setOnClickListener(v -> {
            if (stopListener != null){
                stopListener.onClick(v);
            }
            // The dialog is dismissed after the listener, whether or not a listener is set.
            dismiss();
        });
        btnSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Calling show() first triggers onCreate, which binds progressBar before refreshData uses it.
     */
    public void showLoading(int progress, int max) {
        show();
        refreshData(progress, max);
    }

    private void refreshData(int progress, int max) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        tvProgressBarText.setText(MessageFormat.format("已完成 {0}/{1} 章节", progress, max));
    }

    /**
     * The argument counts the chapters still to go. For example, with max 10 and an argument of 3,
     * the bar and the text show 7/10.
     */
    public void refreshData(int progress) {
        if (isShowing()){
            int data = progressBar.getMax() - progress;
            progressBar.setProgress(data);
            tvProgressBarText.setText(MessageFormat.format("已完成 {0}/{1} 章节", data, progressBar.getMax()));
        }
    }

    public View.OnClickListener getStopListener() {
        return stopListener;
    }

    public void setStopListener(View.OnClickListener stopListener) {
        this.stopListener = stopListener;
    }
}
