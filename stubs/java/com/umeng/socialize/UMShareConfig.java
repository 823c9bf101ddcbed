/* Stand-in for the Umeng social SDK's UMShareConfig: sign-in settings; with no sign-in platform here none applies. */
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
