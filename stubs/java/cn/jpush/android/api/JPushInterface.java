/* Stand-in for the JPush SDK's JPushInterface: there is no push service here; setAlias records the alias. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias last set, for tests. */
    public static String getRecordedAlias() {
        return alias;
    }
}
