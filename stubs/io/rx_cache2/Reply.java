// Stands for RxCache's Reply (io.rx_cache2): a cached result. Only named as a type by the app.
package io.rx_cache2;

public class Reply<T> {
}
