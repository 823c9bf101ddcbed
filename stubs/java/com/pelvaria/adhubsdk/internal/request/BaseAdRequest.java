/* Stand-in for the AdHub ad SDK's BaseAdRequest: the background task that would fetch ads from the ad server.
   There is no network here: it fetches nothing (AdController answers the request with "no ad"). */
package com.pelvaria.adhubsdk.internal.request;

import android.os.AsyncTask;

import com.pelvaria.adhubsdk.internal.AdMediaType;

public abstract class BaseAdRequest extends AsyncTask<Void, Void, Void> {
    public abstract AdMediaType getMediaType();

    public abstract boolean isReadyToStart();

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
