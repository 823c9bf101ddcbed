/* Stand-in for the AdHub ad SDK's AdParams: the parameters of one ad request. */
package com.pelvaria.adhubsdk.internal;

import android.content.Context;
import android.text.TextUtils;

public class AdParams {
    private final Context context;
    private String adSpaceId;
    private int adCount;
    private AdMediaType mediaType;
    private boolean opensNativeBrowser;

    public AdParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public void setAdSpaceId(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public AdMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(AdMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public boolean getOpensNativeBrowser() {
        return opensNativeBrowser;
    }

    public boolean isReadyToLoad() {
        return context != null && !TextUtils.isEmpty(adSpaceId) && adCount > 0 && mediaType != null;
    }
}
