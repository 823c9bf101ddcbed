/* Stand-in for the AdHub ad SDK's native ad event listener (obfuscated name a_2). */
package com.pelvaria.adhubsdk.internal.nativead;

public interface a_2 {
    void onAdWillLeaveApplication();

    void onAdWasClicked();
}
