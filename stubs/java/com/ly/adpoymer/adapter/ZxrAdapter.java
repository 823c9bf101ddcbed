/* Stand-in for the adpoymer ad SDK's ZxrAdapter: the Zxr platform adapter (no platform SDK here: answers "no ad"). */
package com.ly.adpoymer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ly.adpoymer.loader.VideoLoader;
import com.ly.adpoymer.model.AdResponse;

import java.util.List;

public class ZxrAdapter extends AdAdapter {
    public ZxrAdapter(Context context, String goalId, Object listener, String type, AdResponse.AdInfo adInfo,
                       ViewGroup container, List<AdResponse.AdInfo> adInfoList, Object extra1,
                       VideoLoader videoLoader, Object extra2, Object extra3, int count) {
        super(context, goalId, listener, type, adInfo, container, adInfoList, extra1, videoLoader, extra2, extra3, count);
    }
}
