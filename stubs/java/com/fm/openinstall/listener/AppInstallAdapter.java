/* Stand-in for the OpenInstall SDK's AppInstallAdapter (obfuscated in the app as com.fm.openinstall.g.a_2):
   receives the install parameters. */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
