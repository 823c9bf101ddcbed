/* Stand-in for the adpoymer ad SDK's LoadTask: would ask the ad server which platform serves a goal. There is no
   network here: the request ends with "no ad" through the goal's registered listener, posted on the main thread. */
package com.ly.adpoymer.loader;

import android.content.Context;

import com.ly.adpoymer.adapter.AdAdapter;

public class LoadTask implements Runnable {
    private final BaseLoader loader;
    private final String goalId, type;

    public LoadTask(Context context, BaseLoader loader, String goalId, String type, int count) {
        this.loader = loader;
        this.goalId = goalId;
        this.type = type;
    }

    @Override
    public void run() {
        AdAdapter.postNoAd("_open".equals(type) ? loader.openListeners.get(goalId)
                : "_video".equals(type) ? loader.videoListeners.get(goalId) : loader.nativeListeners.get(goalId));
    }
}
