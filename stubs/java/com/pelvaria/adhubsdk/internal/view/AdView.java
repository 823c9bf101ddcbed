/* Stand-in for the AdHub ad SDK's AdView: the view of a loaded banner-type ad (the stand-in never loads one). */
package com.pelvaria.adhubsdk.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
