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

    public static Builder builder() {
        return new Builder();
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mListener;
    }

    public void handleError(@NonNull Throwable t) {
        mListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        public Builder with(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(@NonNull ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null || listener == null) {
                throw new IllegalStateException("context and responseErrorListener are required");
            }
            return new RxErrorHandler(context, listener);
        }
    }
}
