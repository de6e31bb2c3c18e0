// Stands for the rxerrorhandler library's RxErrorHandler (me.jessyan.rxerrorhandler): hands every stream
// error to the one listener the application gives it.
package me.jessyan.rxerrorhandler.core;

public class RxErrorHandler {
    private final ErrorListener mErrorListener;

    public RxErrorHandler(ErrorListener errorListener) {
        this.mErrorListener = errorListener;
    }

    public void handleError(Throwable t) {
        mErrorListener.handleError(t);
    }

    public interface ErrorListener {
        void handleError(Throwable t);
    }
}
