/* Stand-in for RxErrorHandler's RxErrorHandler: the shared error handler that ErrorHandleSubscriber reports to. */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.support.annotation.NonNull;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(@NonNull Context context, @NonNull ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void handleError(@NonNull Throwable t) {
        mListener.handleResponseError(mContext, t);
    }
}
