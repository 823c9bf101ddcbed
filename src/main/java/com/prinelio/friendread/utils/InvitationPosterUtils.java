/*
 * Composes an invitation poster bitmap from a background image in assets and a QR code loaded by
 * URL. When the logged-in user is found in the local database, it also draws that user's avatar,
 * nickname and a caption. Glide loads block the calling thread for up to five seconds each, and
 * all positions and sizes are fixed pixel values in the background's coordinates.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 邀请海报生成
 */

public final class InvitationPosterUtils {

    /**
     * 创建邀请函
     */
    public static Bitmap createInvitationPoster(Context context, String imageUrl) throws IOException, InterruptedException, ExecutionException, TimeoutException {

        //二维码
        Bitmap qrcodeBitmap = GlideArms.with(context).asBitmap()
                .load(imageUrl)
                .submit(312, 312).get(5, TimeUnit.SECONDS);

        //背景图
        InputStream inputStream = context.getAssets().open("bg_invitation_qrcode.jpg");
        // Decodes the background and closes the asset stream even if decoding throws.
        Bitmap bgBitmap;
        try {
            bgBitmap = BitmapFactory.decodeStream(inputStream);
        } finally {
            inputStream.close();
        }


        // The poster has the background's exact size and uses ARGB_4444, which stores 2 bytes per
        // pixel.
        Bitmap poster = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(poster);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bgBitmap, matrix, paint);
        // The QR code, requested at 312×312, goes at left 211, top 667; a timeout or failure in
        // its load has already propagated to the caller.
        canvas.drawBitmap(qrcodeBitmap, 211, 667, paint);

        //头像获取逻辑


        UserInfoBean userInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        if (userInfo != null) {
            Bitmap userIconBitmap;
            try {
                // A failed avatar load, including a timeout, falls back to the bundled default
                // icon.
                userIconBitmap = GlideArms.with(context).asBitmap()
                        .error(R.mipmap.ic_user_icon_default)
                        .load(userInfo.getUser_img())
                        .submit(88, 88).get(5, TimeUnit.SECONDS);
            } catch (Exception exception) {
                userIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_user_icon_default);
            }
            if (userIconBitmap != null) {
                // Takes the top-left 88×88 region with no rounding mask, so the icon must be at
                // least 88 pixels on each side or createBitmap throws; it is drawn at (48, 48).
                Bitmap circleBitmap = Bitmap.createBitmap(userIconBitmap, 0, 0, 88, 88);
                canvas.drawBitmap(circleBitmap, 48, 48, paint);
            }

            String user_nick = userInfo.getUser_nick();
            drawUserName(user_nick, canvas);
        }

        return poster;
    }

    /**
     * Draws the nickname in bold white 34 px at x 144, baseline 109, then the caption in 28 px
     * starting 10 px past the name's width, so a 100 px name puts the caption at x 254. A null or
     * empty nickname draws nothing.
     */
    private static void drawUserName(String user_nick, Canvas canvas) {
        if (TextUtils.isEmpty(user_nick)) {
            return;
        }
        //绘制加粗用户名称
        Paint userNamePaint = new Paint();
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);// 加粗
        userNamePaint.setColor(Color.WHITE);
        userNamePaint.setTypeface(typeface);
        userNamePaint.setTextSize(34);
        canvas.drawText(user_nick, 144, 105 + 4, userNamePaint);

        float userNameWidth = measureTextWidth(userNamePaint, user_nick);

        //绘制标题
        Paint titleTextPaint = new Paint();
        titleTextPaint.setColor(Color.WHITE);
        titleTextPaint.setTextSize(28);

        canvas.drawText("邀请你加入", userNameWidth + 144 + 10, 102 + 4, titleTextPaint);
    }

    /**
     * 获取文本的宽度
     */
    public static float measureTextWidth(Paint paint, String text) {
        float width = paint.measureText(text);
        return width;
    }

}
