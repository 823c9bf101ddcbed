/* Stand-in for the MVP framework's generated Glide entry GlideArms: hands on to Glide. */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class GlideArms {
    private GlideArms() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // Returns a plain RequestManager; the generated GlideArms returns GlideRequests.
        return Glide.with(context);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }
}
