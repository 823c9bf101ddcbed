/* Stand-in for the MVP framework's RxLifecycleUtils: ends a stream when the view's Activity/Fragment is
   destroyed (Observable: completes; Single: fails with CancellationException). */
package com.jess.arms.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * Where the framework throws IllegalArgumentException for a view that isn't Lifecycleable,
     * this stub passes the stream through untouched; otherwise it ends only at ON_DESTROY, while
     * the framework ends at the event opposite the current one, such as ON_PAUSE after ON_RESUME.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Lifecycle lifecycle = view instanceof LifecycleOwner ? ((LifecycleOwner) view).getLifecycle() : null;
        return new LifecycleTransformer<>(lifecycle == null ? null : destroyed(lifecycle));
    }

    /** Emits once when the lifecycle reaches ON_DESTROY (at once if it already has). */
    private static Observable<Object> destroyed(final Lifecycle lifecycle) {
        return Observable.create(emitter -> {
            final GenericLifecycleObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            onMain(() -> {
                if (emitter.isDisposed()) {
                    return;
                }
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                } else {
                    lifecycle.addObserver(observer);
                }
            });
            emitter.setCancellable(() -> onMain(() -> lifecycle.removeObserver(observer)));
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {
        private final Observable<Object> destroyed;

        LifecycleTransformer(Observable<Object> destroyed) {
            this.destroyed = destroyed;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return destroyed == null ? upstream : upstream.takeUntil(destroyed);
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return destroyed == null ? upstream : upstream.takeUntil(destroyed.firstOrError());
        }
    }
}
