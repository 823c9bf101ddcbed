/* Stand-in for RxErrorHandler's ErrorHandleSubscriber: an Observer whose errors go to the shared handler. */
package me.jessyan.rxerrorhandler.handler;

import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable t) {
        // With a null handler this stub only logs, whereas the library's constructor fails on
        // null.
        if (mHandler != null) {
            mHandler.handleError(t);
        } else {
            Log.w("ErrorHandleSubscriber", "no RxErrorHandler", t);
        }
    }
}
