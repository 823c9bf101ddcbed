/* Stand-in for the AdHub ad SDK's banner ad listener (obfuscated name b_2): callbacks that do nothing unless
   overridden. */
package com.pelvaria.adhubsdk;

public class b_2 {
    public void onAdLoaded() {
    }

    public void onAdFailed(int code) {
    }
}
