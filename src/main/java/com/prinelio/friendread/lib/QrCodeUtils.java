/*
 * Encodes a URL as a black QR code of a requested size, optionally with a logo in the middle,
 * using a QR encoder library. The work runs on the RxJava IO scheduler and the results arrive on
 * the Android main thread. One path hands back the bitmap. The other writes it to a JPEG file and
 * hands back the file name. Each method returns a Disposable so the caller can cancel the work,
 * for example when its screen is destroyed.
 */
package com.prinelio.friendread.lib;

import android.graphics.Bitmap;
import android.graphics.Color;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.prinelio.friendread.app.AppDirs;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class QrCodeUtils {

    public static Disposable createQrBitmap(String url, int reqWidth, Consumer<Bitmap> successConsumer, Consumer<? super Throwable> errorConsumer){
        // The same as the logo version, with a null logo, which gives a plain code.
        return createQrBitmapWithLogo(null, url, reqWidth, successConsumer, errorConsumer);
    }

    public static Disposable createQrBitmapWithLogo(Bitmap logoBitmap, String url, int reqWidth, Consumer<Bitmap> successConsumer, Consumer<? super Throwable> errorConsumer){
        // The encoding is a blocking call, so it is run on the IO thread. The consumers then run
        // on the main thread, where they can update views.
        return Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> encodeQrBitmap(url, reqWidth, logoBitmap, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * Errors are caught and sent to onError rather than thrown. Only one value is ever sent, and
     * onComplete is never called.
     */
    private static void encodeQrBitmap(String url, int reqWidth, Bitmap logoBitmap, ObservableEmitter<Bitmap> emitter) throws Exception {
        try {
            Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(url, reqWidth, Color.BLACK, logoBitmap);
            emitter.onNext(qrBitmap);
        }catch (Exception e){
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * The success consumer gets the bare file name "invite_qr_code.jpg", not a full path. The file
     * itself lives in AppDirs.getSaveDir().
     */
    public static Disposable saveQrCode(Bitmap logoBitmap, String url, int reqWidth, Consumer<String> successConsumer, Consumer<? super Throwable> errorConsumer){
        return Observable.create((ObservableOnSubscribe<String>) emitter -> writeQrCodeFile(url, reqWidth, logoBitmap, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    private static void writeQrCodeFile(String url, int reqWidth, Bitmap logoBitmap, ObservableEmitter<String> emitter) throws Exception {
        try {
            Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(url, reqWidth, Color.BLACK, logoBitmap);
            // A fixed name means each save replaces the previous code, because FileOutputStream
            // truncates an existing file.
            File file = new File(AppDirs.getSaveDir(), "invite_qr_code.jpg");
            if(!file.exists()){
                file.createNewFile();
            }
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG quality. JPEG has no alpha channel, so any
            // transparent pixels lose their transparency.
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            // The bitmap is recycled once it has been written, because only the file name goes to
            // the consumer.
            if(!qrBitmap.isRecycled()){
                qrBitmap.recycle();
            }
            emitter.onNext("invite_qr_code.jpg");
        }catch (Exception e){
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
