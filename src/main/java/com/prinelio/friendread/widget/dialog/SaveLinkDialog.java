/*
 * A dialog that shows an invite code, a promotional line with the app name and a QR code of that
 * invite code. The save button saves a larger QR image that carries the app icon. The code is set
 * with setInviteCode before showing and is kept through onSaveInstanceState. Both QR tasks report
 * back through method references: the preview goes to showQrCode or onQrError, and the saved file
 * goes to onSaved or onSaveError.
 */
package com.prinelio.friendread.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zchu.reader.utils.ToastUtils;
import com.prinelio.friendread.R;
import com.prinelio.friendread.app.AppDirs;
import com.prinelio.friendread.lib.QrCodeUtils;
import com.prinelio.friendread.utils.AppIconUtils;
import com.prinelio.friendread.utils.AppInfoUtils;
import com.prinelio.friendread.utils.MediaUtils;
import com.prinelio.friendread.widget.click.ClickFilter;

/**
 * 保存邀请码提示
 */
public class SaveLinkDialog extends BaseDialog {

    private final String tag = SaveLinkDialog.class.getSimpleName();
    private String inviteCode;
    private ImageView qrImageView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A dialog restored with its screen (after a rotation) takes its code from the saved state.
        if (savedInstanceState != null) {
            inviteCode = savedInstanceState.getString("inviteCode");
        }
        TextView codeView = findViewById(R.id.save_link_invite_code_tv);
        codeView.setText(inviteCode);
        qrImageView = findViewById(R.id.save_link_show_iv);
        // The invite code itself is the QR content. The save lambda captures the value read here,
        // so a later setInviteCode call does not change what gets saved.
        String link = inviteCode;
        String content = new StringBuffer()
                .append("快下载").append(AppInfoUtils.getAppName(getContext())).append("\n")
                .append("这里有你想看的一切好书").toString();
        TextView tip2View = findViewById(R.id.save_link_tip_2_tv);
        tip2View.setText(content);
        findViewById(R.id.save_invite_link_btn).setOnClickListener(v -> onSaveClick(link, v));
        // The preview is built at 99 dp. qrImageView is assigned above because showQrCode writes
        // into it.
        QrCodeUtils.createQrBitmap(link, com.jess.arms.utils.ArmsUtils.dip2px(getContext(), 99f),
                this::showQrCode, this::onQrError);
    }

    /**
     * 保存二维码图片
     */
    private void onSaveClick(String link, View view) {
        if (ClickFilter.isValidClick(view)) {
            generateQrCode(link);
        }
    }

    /**
     * 显示二维码图片
     */
    private void showQrCode(Bitmap bitmap) throws Exception {
        qrImageView.setImageBitmap(bitmap);
    }

    /**
     * 处理二维码图片生成失败
     */
    private void onQrError(Throwable throwable) throws Exception {
        ToastUtils.show(getContext(), "生成二维码图片失败");
    }

    /**
     * 生成图片
     */
    private void generateQrCode(String downloadUrl) {
        Log.i(tag, " content :" + downloadUrl);
        // The saved image is 200 dp and carries the app icon, unlike the 99 dp preview.
        QrCodeUtils.saveQrCode(AppIconUtils.getAppIcon(getContext()), downloadUrl,
                com.jess.arms.utils.ArmsUtils.dip2px(getContext(), 200f),
                this::onSaved, this::onSaveError);
    }

    /**
     * 保存成功
     */
    private void onSaved(String filePath) throws Exception {
        // filePath is resolved as a child of AppDirs.getSaveDir. Both the full path and the bare
        // name go to the gallery helper, then the dialog closes and a toast confirms the save.
        MediaUtils.saveImageToGallery(getContext(), new java.io.File(AppDirs.getSaveDir(), filePath).getPath(), filePath);
        dismiss();
        ToastUtils.show(getContext().getApplicationContext(), "保存成功,打开图库即可查看");
    }

    /**
     * 保存失败
     */
    private void onSaveError(Throwable throwable) throws Exception {
        // The throwable's message is appended after "code:", so the toast shows the cause.
        ToastUtils.show(getContext().getApplicationContext(), "保存二维码图片失败 code:" + throwable.getMessage());
    }

    public SaveLinkDialog setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("inviteCode", inviteCode);
    }

    @Override
    protected int getDialogWidth() {
        return com.jess.arms.utils.ArmsUtils.dip2px(getContext(), 268f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_save_link;
    }
}
