/* Stand-in for the AdHub ad SDK's NativeAdResponse: the data of one loaded native ad (the stand-in SDK never
   loads one). a() = ready-made views, f() = image URLs, g() = texts (title, description). */
package com.pelvaria.adhubsdk;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface NativeAdResponse {
    List<? extends View> a();

    List<String> f();

    List<String> g();

    String getImageUrl();

    String getCoverUrl();

    void setImage(Bitmap image);

    void setCover(Bitmap cover);

    void destroy();
}
