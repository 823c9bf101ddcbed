/* Stand-in for the adpoymer ad SDK's AdResponse: the ad server's answer for a goal (code 0 = ok) with the platform
   ads to choose from. */
package com.ly.adpoymer.model;

import java.util.ArrayList;
import java.util.List;

public class AdResponse {
    private int code;
    private String message;
    private List<AdInfo> adInfoList = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AdInfo> getAdInfoList() {
        return adInfoList;
    }

    public static class AdInfo {
        private String adId, platform, appId, posId;
        private int adWidth, adHeight, videoWidth, videoHeight;

        public String getAdId() {
            return adId;
        }

        public String getPlatform() {
            return platform;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public void setAdWidth(int adWidth) {
            this.adWidth = adWidth;
        }

        public void setAdHeight(int adHeight) {
            this.adHeight = adHeight;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
        }
    }
}
