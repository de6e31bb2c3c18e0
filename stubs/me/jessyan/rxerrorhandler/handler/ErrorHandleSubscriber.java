// Stands for the rxerrorhandler library's ErrorHandleSubscriber (me.jessyan.rxerrorhandler): an Observer
// whose errors go to the RxErrorHandler.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public abstract void onNext(@NonNull T t);

    /**
     * Only forwards the error to the handler, whereas the library's subscriber prints its stack
     * trace first.
     */
    @Override
    public void onError(@NonNull Throwable t) {
        mHandler.handleError(t);
    }

    @Override
    public void onComplete() {
    }
}
