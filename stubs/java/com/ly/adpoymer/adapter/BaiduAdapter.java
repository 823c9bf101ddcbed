/* Stand-in for the adpoymer ad SDK's BaiduAdapter: the Baidu platform adapter (no platform SDK here: answers "no ad"). */
package com.ly.adpoymer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ly.adpoymer.loader.VideoLoader;
import com.ly.adpoymer.model.AdResponse;

import java.util.List;

public class BaiduAdapter extends AdAdapter {
    public BaiduAdapter(Context context, String goalId, Object listener, String type, AdResponse.AdInfo adInfo,
                       ViewGroup container, List<AdResponse.AdInfo> adInfoList, Object extra1,
                       VideoLoader videoLoader, Object extra2, Object extra3, int count) {
        super(context, goalId, listener, type, adInfo, container, adInfoList, extra1, videoLoader, extra2, extra3, count);
    }
}
