package com.prinelio.friendread.app;

import android.net.Uri;
import android.text.TextUtils;

import com.prinelio.friendread.utils.LoginCacheUtil;

/**
 * Reads links the app is opened with.
 */
public class DeepLinkParser {

    /**
     * An invite link carries the inviter's code in its "invite_code" parameter: the code is saved
     * for the tourist login. Returns whether the link had one.
     */
    public static boolean parseInviteCode(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri link = Uri.parse(uri);
        String code = link.isHierarchical() ? link.getQueryParameter("invite_code") : null;
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        LoginCacheUtil.setInviteCode(code);
        return true;
    }
}
