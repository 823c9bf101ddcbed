/* Stand-in for the AdHub ad SDK's native ad tracking helper (obfuscated name b_2): a(response, container, listener)
   registers the container that shows the ad; a click on it is reported to the listener. */
package com.pelvaria.adhubsdk.internal.nativead;

import android.view.ViewGroup;

import com.pelvaria.adhubsdk.NativeAdResponse;

public class b_2 {
    public static void a(NativeAdResponse response, ViewGroup container, a_2 listener) {
        container.setOnClickListener(v -> listener.onAdWasClicked());
    }
}
