/* Stand-in for the JPush SDK's JPushInterface: there is no push service here, so setting an alias does nothing. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
