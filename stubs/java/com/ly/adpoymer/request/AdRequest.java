/* Stand-in for the adpoymer ad SDK's AdRequest: the request a loader is set up with. */
package com.ly.adpoymer.request;

import android.content.Context;

public class AdRequest {
    private final Context context;

    public AdRequest(Context context) {
        this.context = context.getApplicationContext();
    }
}
