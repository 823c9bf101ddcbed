/*
 * Contract for ads that report show, click and finish events and expose a landing URL and report
 * identifiers.
 */
package com.prinelio.friendread.ad;

public interface BaseAd {

    void showAD();

    void clickAD();

    void finishAD();

    String getUrl();

    String getAdId();

    String getPlatformId();

    String getPosition();

    String getSdkCode();
}
