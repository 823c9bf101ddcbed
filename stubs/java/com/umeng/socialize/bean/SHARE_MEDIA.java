/* Stand-in for the Umeng social SDK's SHARE_MEDIA: the platforms the app shares to or signs in with. */
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, MORE;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
