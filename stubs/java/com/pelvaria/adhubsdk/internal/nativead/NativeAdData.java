/* Stand-in for the AdHub ad SDK's NativeAdData: a native ad's data, or the ready-made views of a third-party ad. */
package com.pelvaria.adhubsdk.internal.nativead;

import android.graphics.Bitmap;
import android.view.View;

import com.pelvaria.adhubsdk.NativeAdResponse;

import java.util.ArrayList;
import java.util.List;

public class NativeAdData implements NativeAdResponse {
    private List<? extends View> views;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private String coverUrl;
    private Bitmap image, cover;
    private boolean opensNativeBrowser;

    public void setViews(List<? extends View> views) {
        this.views = views;
    }

    public void setOpensNativeBrowser(boolean opensNativeBrowser) {
        this.opensNativeBrowser = opensNativeBrowser;
    }

    @Override
    public List<? extends View> a() {
        return views;
    }

    @Override
    public List<String> f() {
        return imageUrls;
    }

    @Override
    public List<String> g() {
        return texts;
    }

    @Override
    public String getImageUrl() {
        return imageUrls.isEmpty() ? null : imageUrls.get(0);
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public void setCover(Bitmap cover) {
        this.cover = cover;
    }

    @Override
    public void destroy() {
        views = null;
        image = null;
        cover = null;
    }
}
