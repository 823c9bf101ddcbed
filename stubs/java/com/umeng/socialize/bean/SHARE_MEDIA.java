/* Stand-in for the Umeng social SDK's SHARE_MEDIA: the platforms the app shares to or signs in with, and the
   app each one needs. */
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"), QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"), MORE(null);

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The app this platform shares through (none for MORE: the system chooser is not stood in for). */
    public String getPackageName() {
        return packageName;
    }
}
