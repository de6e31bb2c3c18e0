package com.valvatia.louyi.common.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Rx 工具
 */
public class RxUtils {

    /**
     * Ends the subscription (upstream disposed, downstream completed) when the view's Activity or
     * Fragment is destroyed. The view must be a LifecycleOwner (support FragmentActivity or
     * Fragment).
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't an Activity or Fragment: " + view);
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return upstream -> upstream.takeUntil(destroyed(lifecycle));
    }

    /**
     * Emits once when the lifecycle reaches ON_DESTROY, or at once if it already has.
     */
    private static Observable<Object> destroyed(Lifecycle lifecycle) {
        return Observable.create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(lifecycle);
                return;
            }
            LifecycleObserver observer = new DestroyObserver(() -> emitter.onNext(lifecycle));
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        });
    }

    static class DestroyObserver implements LifecycleObserver {
        private final Runnable onDestroy;

        DestroyObserver(Runnable onDestroy) {
            this.onDestroy = onDestroy;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy() {
            onDestroy.run();
        }
    }
}
