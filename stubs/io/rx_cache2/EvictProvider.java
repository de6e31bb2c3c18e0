// Stands for RxCache's EvictProvider (io.rx_cache2): asks to drop a cached result. Only named as a
// type by the app.
package io.rx_cache2;

public class EvictProvider {
}
