/* Stand-in for RxErrorHandler's ResponseErrorListener: the app-wide reaction to a failed stream. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ResponseErrorListener {
    void handleResponseError(@NonNull Context context, @NonNull Throwable t);
}
