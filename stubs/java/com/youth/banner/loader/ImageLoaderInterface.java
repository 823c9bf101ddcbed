/* Stand-in for the youth Banner library's ImageLoaderInterface: makes the view of one banner page and shows an item in it. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
