/* Stand-in for the Umeng social SDK's UMImage: an image to share, with an optional thumbnail (no share platform
   here to hand them to). */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
