/* Stand-in for the AdHub ad SDK's ImageLoader3: downloads a native ad's images. There is no network here: each
   image fails, then the listener hears that all are done, posted on the main thread. */
package com.pelvaria.adhubsdk.internal.utilities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ImageLoader3 {
    private final List<ImageCallback> callbacks = new ArrayList<>();
    private ImageLoadListener listener;

    public void addImage(ImageCallback callback, String url) {
        callbacks.add(callback);
    }

    public void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ImageCallback callback : callbacks) {
                callback.onFail();
            }
            if (listener != null) {
                listener.onAllImagesDownloaded();
            }
        });
    }

    public interface ImageCallback {
        void onReceiveImage(Bitmap image);

        void onFail();
    }

    public interface ImageLoadListener {
        void onAllImagesDownloaded();
    }
}
